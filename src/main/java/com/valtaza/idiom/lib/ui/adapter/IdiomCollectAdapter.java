/*
 * Shows the collected idioms by querying IdiomDbHelper.queryByIds with the ids set through
 * setIdList. It reuses the parent's load, so the result replaces the whole list.
 */
package com.valtaza.idiom.lib.ui.adapter;

import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;

import java.util.List;
import java.util.concurrent.Callable;

import stark.common.basic.inf.IRetCallback;

public class IdiomCollectAdapter extends IdiomDicAdapter {

    private List<Integer> mIdList;

    public void setIdList(List<Integer> idList) {
        mIdList = idList;
    }

    /** Loads the idioms of the id list (the caller passes no callback). */
    public void reqFirstPageData(IRetCallback<List<Idiom>> callback) {
        load(new Callable<List<Idiom>>() {
            @Override
            public List<Idiom> call() {
                // mIdList is read when the query runs, not when it is built, so setIdList must
                // come before reqFirstPageData.
                return IdiomDbHelper.queryByIds(mIdList);
            }
        });
    }

    public int getRealDataCount() {
        return getData().size();
    }
}
