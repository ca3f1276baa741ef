/*
 * Fills item_recommend rows from resource items through one provider of view type 1. Each bind
 * loads the thumbnail into a RoundImageView with Glide, shows the name, and shows a hot count
 * formatted by R.string.hot_name.
 */
package app.ui.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.defg.dfg.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.MathUtil;
import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

/**
 * 推荐Adapter
 */
public class RecommendAdapter extends StkProviderMultiAdapter<StkResBean> {

    public RecommendAdapter() {
        addItemProvider(new RecommendProvider());
    }

    /**
     * 具体实现
     */
    public class RecommendProvider extends BaseItemProvider<StkResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recommend;
        }

        @Override
        public void convert(BaseViewHolder helper, StkResBean item) {
            RoundImageView ivRecommendImage = helper.getView(R.id.ivRecommendImage);
            //使用Glide加载图片
            Glide.with(context).load(item.getThumbUrl()).into(ivRecommendImage);
            //helper.setText(视图id,设置文本内容)
            helper.setText(R.id.tvRecommendContent, item.getName());
            // The count comes from MathUtil.randomInt(500, 30000) and is drawn again on every
            // bind, so it carries nothing from the item and can change as rows are recycled.
            int hotNum = MathUtil.randomInt(500, 30000);
            helper.setText(R.id.tvRecommendIndex, context.getString(R.string.hot_name, hotNum));
        }
    }
}
