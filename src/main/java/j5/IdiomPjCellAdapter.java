package j5;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.defg.dfg.R;
import com.valtaza.idiom.lib.model.bean.IdiomPj;
import com.valtaza.idiom.lib.model.bean.IdiomPjCell;

import java.util.List;

/**
 * The grid of a fill-in round. Empty cells are hidden and shown characters can't be tapped; a blank shows the
 * word placed in it, and the selected blank (mSelPos, -1 for none) is marked.
 */
public class IdiomPjCellAdapter extends BaseQuickAdapter<IdiomPjCell, BaseViewHolder> {

    public int mSelPos = -1;

    public IdiomPjCellAdapter() {
        super(R.layout.item_idiom_pj_cell);
    }

    /**
     * Shows the round's grid with its first blank selected.
     */
    public void setIdiomPj(IdiomPj idiomPj) {
        List<IdiomPjCell> cells = idiomPj.getCells();
        mSelPos = -1;
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).isWait2FillWord()) {
                mSelPos = i;
                break;
            }
        }
        setNewInstance(cells);
    }

    @Override
    protected void convert(BaseViewHolder holder, IdiomPjCell cell) {
        boolean blank = cell.isWait2FillWord() || cell.getSelWordCell() != null;
        holder.itemView.setVisibility(cell.isEmptyCell() ? View.INVISIBLE : View.VISIBLE);
        holder.itemView.setEnabled(blank);
        if (!blank) {
            holder.setText(R.id.tvChar, cell.getWord());
            holder.setBackgroundResource(R.id.tvChar, R.color.idiom_cell_normal);
            return;
        }
        holder.setText(R.id.tvChar, cell.getSelWordCell() == null ? "" : cell.getSelWordCell().getWord());
        holder.setBackgroundResource(R.id.tvChar, holder.getLayoutPosition() == mSelPos ? R.color.idiom_cell_sel
                : R.color.idiom_cell_blank);
    }
}
