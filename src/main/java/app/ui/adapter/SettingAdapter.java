/*
 * Shows a list of Integer values in item_setting rows through data binding, writing each number
 * into tvValue.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.defg.dfg.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

import databinding.ItemSettingBinding;

/**
 * 设置Adapter
 */
public class SettingAdapter extends BaseDBRVAdapter<Integer, ItemSettingBinding> {

    public SettingAdapter() {
        super(R.layout.item_setting, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemSettingBinding> holder, Integer item) {
        super.convert(holder, item);
        ItemSettingBinding dataBinding = holder.getDataBinding();
        // Joining with a string turns the Integer into text, so 5 shows as "5 " with a trailing
        // space.
        dataBinding.tvValue.setText(item + " ");
    }
}
