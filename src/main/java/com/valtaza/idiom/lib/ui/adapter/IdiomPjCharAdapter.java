/*
 * Lists the round's word cells as candidates. A selected one is made invisible rather than
 * removed, so positions stay aligned with the round's list and the cell can show again once it is
 * unselected.
 */
package com.valtaza.idiom.lib.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.defg.dfg.R;
import com.valtaza.idiom.lib.model.bean.IdiomPj;
import com.valtaza.idiom.lib.model.bean.IdiomPjCell;

/**
 * The candidate words of a fill-in round; a placed (selected) one is hidden.
 */
public class IdiomPjCharAdapter extends BaseQuickAdapter<IdiomPjCell, BaseViewHolder> {

    public IdiomPjCharAdapter() {
        super(R.layout.item_idiom_char);
    }

    public void setIdiomPj(IdiomPj idiomPj) {
        setNewInstance(idiomPj.getWordCells());
    }

    @Override
    protected void convert(BaseViewHolder holder, IdiomPjCell cell) {
        holder.setText(R.id.tvChar, cell.getWord());
        // Visibility is reapplied on every bind, because recycled views would otherwise keep
        // another cell's state.
        holder.itemView.setVisibility(cell.isSelected() ? View.INVISIBLE : View.VISIBLE);
    }
}
