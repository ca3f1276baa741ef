/*
 * Holds the remove round's answer slots. mSelPosition is the next slot to fill and is managed by
 * the caller, except in setTipPosition. concatItemsToIdiom joins the slots into the string that is
 * checked against the round's idioms.
 */
package com.valtaza.idiom.lib.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.defg.dfg.R;

import java.util.List;

/**
 * The slots of a remove round ("" when empty), filled in order from the selection position.
 */
public class IdiomRmSelCharAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int mSelPosition;

    public IdiomRmSelCharAdapter() {
        super(R.layout.item_idiom_char);
    }

    public int getSelPosition() {
        return mSelPosition;
    }

    public void setSelPosition(int selPosition) {
        mSelPosition = selPosition;
    }

    public int getRealDataCount() {
        return getData().size();
    }

    public String concatItemsToIdiom() {
        // Empty slots add nothing, so the result is shorter than the slot count until every slot
        // is filled.
        return TextUtils.join("", getData());
    }

    /** Keeps the slots before tipPosition (the right start), empties the rest and fills on from there. */
    public void setTipPosition(int tipPosition) {
        List<String> data = getData();
        // For example, tipPosition 2 on four slots empties slots 2 and 3 and makes slot 2 the next
        // one to fill.
        for (int i = tipPosition; i < data.size(); i++) {
            data.set(i, "");
        }
        mSelPosition = tipPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String ch) {
        holder.setText(R.id.tvChar, ch);
        // An empty slot shows the blank colour, and a filled one the normal colour.
        holder.setBackgroundResource(R.id.tvChar, ch.isEmpty() ? R.color.idiom_cell_blank : R.color.idiom_cell_normal);
    }
}
