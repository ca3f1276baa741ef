/*
 * Keeps the answer and the set of picked options. convert colours an unpicked option normal and a
 * picked one right or wrong by comparing it with the answer.
 */
package com.valtaza.idiom.lib.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.defg.dfg.R;
import com.valtaza.idiom.lib.model.bean.Idiom;

import java.util.HashSet;
import java.util.Set;

/**
 * The options of a guess round; a picked option shows whether it is the answer.
 */
public class IdiomGuessAdapter extends BaseQuickAdapter<Idiom, BaseViewHolder> {

    private Idiom mAnswerIdiom;
    private final Set<Idiom> mPicked = new HashSet<>();

    public IdiomGuessAdapter() {
        super(R.layout.item_idiom_char);
    }

    public void setAnswerIdiom(Idiom idiom) {
        mAnswerIdiom = idiom;
        // Clearing the picks here means a new answer always starts with no option marked.
        mPicked.clear();
    }

    public void onClick(int pos) {
        // A set means a second tap on the same option adds nothing, and only that one row is
        // redrawn.
        mPicked.add(getItem(pos));
        notifyItemChanged(pos);
    }

    @Override
    protected void convert(BaseViewHolder holder, Idiom idiom) {
        holder.setText(R.id.tvChar, idiom.getWord());
        // Picks are matched through Idiom's equals and hashCode, and the answer through equals.
        holder.setBackgroundResource(R.id.tvChar, !mPicked.contains(idiom) ? R.color.idiom_cell_normal
                : idiom.equals(mAnswerIdiom) ? R.color.idiom_cell_right : R.color.idiom_cell_err);
    }
}
