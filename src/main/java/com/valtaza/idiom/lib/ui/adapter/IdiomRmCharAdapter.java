/*
 * Shows a remove round's mixed characters. mHidePos lists the picked positions in slot order, so
 * slot n was filled from mHidePos.get(n). onTip trims that list back to the correct start and
 * marks a visible copy of the tipped character. reset clears both picks and tip for a new round.
 */
package com.valtaza.idiom.lib.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.defg.dfg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The mixed characters of a remove round. A picked one is hidden; a tip marks the character to pick next.
 */
public class IdiomRmCharAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /** Hidden positions in the order of the slots they fill. */
    private final List<Integer> mHidePos = new ArrayList<>();
    private int mTipPos = -1;

    public IdiomRmCharAdapter() {
        super(R.layout.item_idiom_char);
    }

    public void addHidePos(int pos) {
        // This only records the position; the caller must redraw.
        mHidePos.add(pos);
    }

    public void reset() {
        mHidePos.clear();
        mTipPos = -1;
        notifyDataSetChanged();
    }

    /** The slots now hold sel: the later picks show again and a shown tipChar is marked. */
    public void onTip(String sel, String tipChar) {
        // Keeps only the first sel.length() hidden positions. For example, picks at 5, 2 and 7
        // with a sel of length 1 keep only 5 hidden, so 2 and 7 show again.
        mHidePos.subList(sel.length(), mHidePos.size()).clear();
        List<String> data = getData();
        for (int i = 0; i < data.size(); i++) {
            // Skipping hidden positions picks a shown copy when the character appears more than
            // once. If no copy is shown, mTipPos keeps its previous value.
            if (data.get(i).equals(tipChar) && !mHidePos.contains(i)) {
                mTipPos = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String ch) {
        int pos = holder.getLayoutPosition();
        holder.setText(R.id.tvChar, ch);
        holder.setBackgroundResource(R.id.tvChar, pos == mTipPos ? R.color.idiom_cell_sel : R.color.idiom_cell_normal);
        // Hidden cells stay in place as invisible views, so the positions of the other characters
        // do not shift.
        holder.itemView.setVisibility(mHidePos.contains(pos) ? View.INVISIBLE : View.VISIBLE);
    }
}
