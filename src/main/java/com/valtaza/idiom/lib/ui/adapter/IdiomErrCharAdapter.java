/*
 * Splits a wrong-character round's word into one IdiomErrChar per char and colours each cell by
 * its status: right, wrong or normal.
 */
package com.valtaza.idiom.lib.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.defg.dfg.R;
import com.valtaza.idiom.lib.model.bean.IdiomErr;
import com.valtaza.idiom.lib.ui.bean.IdiomErrChar;

import java.util.ArrayList;
import java.util.List;

/**
 * The characters of a wrong-character round, marked right or wrong once picked.
 */
public class IdiomErrCharAdapter extends BaseQuickAdapter<IdiomErrChar, BaseViewHolder> {

    public IdiomErrCharAdapter() {
        super(R.layout.item_idiom_char);
    }

    public void setIdiomErr(IdiomErr idiomErr) {
        // A fresh list is built on each call, so the statuses from the previous round never carry
        // over.
        List<IdiomErrChar> chars = new ArrayList<>();
        for (char c : idiomErr.getWord().toCharArray()) {
            chars.add(new IdiomErrChar(String.valueOf(c)));
        }
        setNewInstance(chars);
    }

    @Override
    protected void convert(BaseViewHolder holder, IdiomErrChar item) {
        holder.setText(R.id.tvChar, item.getWord());
        // Any status other than RIGHT or ERR, including that of a cell just created, takes the
        // normal colour.
        holder.setBackgroundResource(R.id.tvChar, item.getStatus() == IdiomErrChar.Status.RIGHT ? R.color.idiom_cell_right
                : item.getStatus() == IdiomErrChar.Status.ERR ? R.color.idiom_cell_err : R.color.idiom_cell_normal);
    }
}
