package com.valtaza.idiom.lib.ui.adapter;

import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stark.common.basic.inf.IRetCallback;

/**
 * The collected idioms, shown like the dictionary's; the ids are set first, then the list is requested.
 */
public class IdiomCollectAdapter extends IdiomDicAdapter {

    private List<Integer> mIdList = new ArrayList<>();

    public void setIdList(List<Integer> idList) {
        // A copy: the query reads it off the main thread.
        mIdList = new ArrayList<>(idList);
    }

    /**
     * Loads the idioms of the id list (one page holds them all); callback, when not null, gets them too.
     */
    public void reqFirstPageData(IRetCallback<List<Idiom>> callback) {
        final List<Integer> ids = mIdList;
        load(new Callable<List<Idiom>>() {
            @Override
            public List<Idiom> call() {
                return IdiomDbHelper.queryByIds(ids);
            }
        }, callback);
    }

    public int getRealDataCount() {
        return getData().size();
    }
}
