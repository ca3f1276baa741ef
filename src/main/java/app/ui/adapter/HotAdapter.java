/*
 * Lists resources in item_hot rows through one provider of view type 1, which fills each
 * StkResBean's thumbnail, name and description.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.defg.dfg.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBean;

/**
 * 最热Adapter
 */
public class HotAdapter extends StkProviderMultiAdapter<StkResBean> {

    public HotAdapter() {
        addItemProvider(new HotAdapter.HotProvider());
    }

    /**
     * 具体实现
     */
    public class HotProvider extends BaseItemProvider<StkResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_hot;
        }

        @Override
        public void convert(BaseViewHolder helper, StkResBean item) {
            // Glide's into replaces any earlier request on this recycled ImageView, so a thumbnail
            // still loading for a previous row does not overwrite this one.
            ImageView ivHotImage = helper.getView(R.id.ivHotImage);
            //使用Glide加载图片
            Glide.with(context).load(item.getThumbUrl()).into(ivHotImage);
            // Name and description come straight from the bean, with no fallback for empty values.
            helper.setText(R.id.tvHotName, item.getName());
            //helper.setText(视图id,设置文本内容)
            helper.setText(R.id.tvHotDesc, item.getDesc());
        }
    }
}
