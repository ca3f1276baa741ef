/*
 * Each query method wraps an IdiomDbHelper call in a Callable and passes it to load. load runs the
 * Callable through RxUtil.get and hands the result to setNewInstance, which replaces the whole
 * list. Subclasses add their own queries by calling load.
 */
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
        // Word and pinyin share one text view, shown on two lines.
        holder.setText(R.id.tvWord, idiom.getWord() + "\n" + idiom.getPinyin());
    }

    public void queryByKeyWord(final String keyword) {
        load(new Callable<List<Idiom>>() {
            @Override
            public List<Idiom> call() {
                return IdiomDbHelper.queryByKeyword(keyword);
            }
        });
    }

    public void queryByFirstLetter(final String letter) {
        load(new Callable<List<Idiom>>() {
            @Override
            public List<Idiom> call() {
                return IdiomDbHelper.queryByFirstLetter(letter);
            }
        });
    }

    /**
     * Protected so that subclasses such as IdiomCollectAdapter run their queries through the same
     * path.
     */
    protected void load(Callable<List<Idiom>> query) {
        RxUtil.get(new IRetCallback<List<Idiom>>() {
            @Override
            public void onResult(List<Idiom> data) {
                // The list is swapped rather than appended to, so a new query drops the results of
                // the previous one.
                setNewInstance(data);
            }
        }, query);
    }
}
