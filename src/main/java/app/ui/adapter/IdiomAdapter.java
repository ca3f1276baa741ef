/*
 * Renders idiom text cells with data binding: each IdiomImgBean sets tvText, and its selected flag
 * shows or hides the viewUnselected overlay.
 */
package app.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.defg.dfg.R;

import flc.ast.bean.IdiomImgBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

import databinding.ItemIdiomBinding;

/**
 * 成语文字Adapter
 */
public class IdiomAdapter extends BaseDBRVAdapter<IdiomImgBean, ItemIdiomBinding> {

    public IdiomAdapter() {
        super(R.layout.item_ktccy, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemIdiomBinding> holder, IdiomImgBean item) {
        super.convert(holder, item);
        ItemIdiomBinding dataBinding = holder.getDataBinding();
        dataBinding.tvText.setText(item.getText());
        boolean isSelect = item.isSelected();
        // Selected items hide the overlay with INVISIBLE rather than GONE, so the cell keeps the
        // same layout size either way.
        dataBinding.viewUnselected.setVisibility(isSelect ? View.INVISIBLE : View.VISIBLE);
    }
}
