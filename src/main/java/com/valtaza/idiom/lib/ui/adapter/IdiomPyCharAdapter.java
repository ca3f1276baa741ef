/*
 * Records each tapped position together with whether the tap was right, and colours that cell to
 * match. The record is cleared whenever a new list is set.
 */
package com.valtaza.idiom.lib.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.defg.dfg.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The candidate characters of a pinyin round; a tapped one shows right or wrong.
 */
public class IdiomPyCharAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /** Tapped positions: true when the tap was right. */
    private final Map<Integer, Boolean> mClicked = new HashMap<>();

    public IdiomPyCharAdapter() {
        super(R.layout.item_idiom_char);
    }

    @Override
    public void setNewInstance(List<String> list) {
        // The recorded positions refer to the old list, so they are dropped before the new one is
        // shown.
        mClicked.clear();
        super.setNewInstance(list);
    }

    public boolean isRightClickedView(View view) {
        // Untapped and wrongly tapped positions both give false, since only Boolean.TRUE matches.
        return Boolean.TRUE.equals(mClicked.get(getRecyclerView().getChildAdapterPosition(view)));
    }

    public void onClickChar(View view, boolean isRight) {
        // The view's adapter position is the key, which matches getLayoutPosition in convert while
        // no items move.
        int pos = getRecyclerView().getChildAdapterPosition(view);
        mClicked.put(pos, isRight);
        notifyItemChanged(pos);
    }

    @Override
    protected void convert(BaseViewHolder holder, String ch) {
        // null means the cell has not been tapped yet.
        Boolean right = mClicked.get(holder.getLayoutPosition());
        holder.setText(R.id.tvChar, ch);
        holder.setBackgroundResource(R.id.tvChar, right == null ? R.color.idiom_cell_normal
                : right ? R.color.idiom_cell_right : R.color.idiom_cell_err);
    }
}
