package com.valtaza.idiom.lib.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.defg.dfg.R;
import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;

import java.util.List;
import java.util.concurrent.Callable;

import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.RxUtil;

/**
 * Idioms (word and pinyin) found by keyword or by first letter; each query replaces the list.
 */
public class IdiomDicAdapter extends BaseQuickAdapter<Idiom, BaseViewHolder> {

    public IdiomDicAdapter() {
        super(R.layout.item_idiom_word);
    }

    @Override
    protected void convert(BaseViewHolder holder, Idiom idiom) {
        holder.setText(R.id.tvWord, idiom.getWord());
        holder.setText(R.id.tvPinyin, idiom.getPinyin());
    }

    /**
     * Idioms containing keyword; an empty one lists all.
     */
    public void queryByKeyWord(final String keyword) {
        load(new Callable<List<Idiom>>() {
            @Override
            public List<Idiom> call() {
                return IdiomDbHelper.queryByKeyword(keyword);
            }
        }, null);
    }

    /**
     * Idioms whose pinyin starts with letter; an empty one lists all.
     */
    public void queryByFirstLetter(final String letter) {
        load(new Callable<List<Idiom>>() {
            @Override
            public List<Idiom> call() {
                return IdiomDbHelper.queryByFirstLetter(letter);
            }
        }, null);
    }

    /**
     * Runs the query off the main thread, shows its result, then hands it to callback (when not null).
     */
    protected void load(Callable<List<Idiom>> query, final IRetCallback<List<Idiom>> callback) {
        RxUtil.get(new IRetCallback<List<Idiom>>() {
            @Override
            public void onResult(List<Idiom> data) {
                setNewInstance(data);
                if (callback != null) {
                    callback.onResult(data);
                }
            }
        }, query);
    }
}
