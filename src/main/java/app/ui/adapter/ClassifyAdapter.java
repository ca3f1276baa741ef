/*
 * Shows tag resources as image-only rows. The adapter registers one provider whose view type 1
 * inflates item_classify, and each bind loads the item's URL into ivClassifyImage with Glide.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.defg.dfg.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkTagResBean;

/**
 * 分类Adapter
 */
public class ClassifyAdapter extends StkProviderMultiAdapter<StkTagResBean> {

    public ClassifyAdapter() {
        super(3);
        addItemProvider(new ClassifyAdapter.ClassifyProvider());
    }

    /**
     * 具体实现
     */
    public class ClassifyProvider extends BaseItemProvider<StkTagResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_classify;
        }

        @Override
        public void convert(BaseViewHolder helper, StkTagResBean item) {

            // Glide's into replaces any earlier request on this recycled ImageView, so a load
            // started for a previous row does not land in this one.
            ImageView ivClassifyImage = helper.getView(R.id.ivClassifyImage);
            //使用Glide加载图片
            Glide.with(context).load(item.getUrl()).into(ivClassifyImage);

        }
    }
}
