/*
 * Shows a fill-in round's grid of cells. setIdiomPj selects the first blank, and the caller may
 * move mSelPos directly because the field is public. convert hides empty cells, enables only
 * blanks, and shows each blank's placed word with the selection colour on mSelPos.
 */
package com.valtaza.idiom.lib.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.defg.dfg.R;
import com.valtaza.idiom.lib.model.bean.IdiomPj;
import com.valtaza.idiom.lib.model.bean.IdiomPjCell;

import java.util.List;

/**
 * The grid of a fill-in round; only blanks can be tapped, the selected one (mSelPos, -1 for none) is marked.
 */
public class IdiomPjCellAdapter extends BaseQuickAdapter<IdiomPjCell, BaseViewHolder> {

    public int mSelPos = -1;

    public IdiomPjCellAdapter() {
        super(R.layout.item_idiom_pj_cell);
    }

    /** Shows the round's grid with its first blank selected. */
    public void setIdiomPj(IdiomPj idiomPj) {
        List<IdiomPjCell> cells = idiomPj.getCells();
        mSelPos = -1;
        // The loop stops at the first blank. With no blank, mSelPos stays -1 and no cell is
        // marked.
        for (int i = 0; i < cells.size() && mSelPos < 0; i++) {
            if (cells.get(i).isWait2FillWord()) {
                mSelPos = i;
            }
        }
        setNewInstance(cells);
    }

    @Override
    protected void convert(BaseViewHolder holder, IdiomPjCell cell) {
        IdiomPjCell placed = cell.getSelWordCell();
        // A cell counts as a blank while it awaits a word or holds one placed from the candidates,
        // so a filled blank can still be tapped and shows the placed word.
        boolean blank = cell.isWait2FillWord() || placed != null;
        // Empty cells stay in the grid as invisible spacers, so the positions of the other cells
        // do not shift.
        holder.itemView.setVisibility(cell.isEmptyCell() ? View.INVISIBLE : View.VISIBLE);
        holder.itemView.setEnabled(blank);
        holder.setText(R.id.tvChar, !blank ? cell.getWord() : placed == null ? "" : placed.getWord());
        // Only blanks take the selection or blank colour; fixed cells always keep the normal
        // colour.
        holder.setBackgroundResource(R.id.tvChar, !blank ? R.color.idiom_cell_normal
                : holder.getLayoutPosition() == mSelPos ? R.color.idiom_cell_sel : R.color.idiom_cell_blank);
    }
}
