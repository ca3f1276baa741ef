/*
 * Builds a ranked list in item_news rows through one provider of view type 1. Each bind loads the
 * thumbnail into a RoundImageView with Glide and sets the title and description. The first three
 * positions also get the jp_1, jp_2 and jp_3 badge drawables.
 */
package app.ui.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.defg.dfg.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

/**
 * 最新Adapter
 */
public class NewsAdapter extends StkProviderMultiAdapter<StkResBean> {

    public NewsAdapter() {
        addItemProvider(new NewsProvider());
    }


    /**
     * 具体实现
     */
    public class NewsProvider extends BaseItemProvider<StkResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_news;
        }

        @Override
        public void convert(BaseViewHolder helper, StkResBean item) {
            RoundImageView ivNewsImage = helper.getView(R.id.ivNewsImage);
            //使用Glide加载图片
            Glide.with(context).load(item.getThumbUrl()).into(ivNewsImage);

            // The badge comes from the bound position, not from the item. Position 0 gets jp_1, 1
            // gets jp_2 and 2 gets jp_3, and any later position hides ivNewsIcon.
            int index = helper.getBindingAdapterPosition();
            //根据条目位置，设置图片，
            switch (index) {
                case 0:
                    helper.setImageResource(R.id.ivNewsIcon, R.drawable.jp_1);
                    // Each badge case also clears the gone flag, because a recycled view from
                    // position 3 or later arrives with the icon hidden.
                    helper.setGone(R.id.ivNewsIcon, false);
                    break;
                case 1:
                    helper.setImageResource(R.id.ivNewsIcon, R.drawable.jp_2);
                    helper.setGone(R.id.ivNewsIcon, false);
                    break;
                case 2:
                    helper.setImageResource(R.id.ivNewsIcon, R.drawable.jp_3);
                    helper.setGone(R.id.ivNewsIcon, false);
                    break;
                default:
                    // setGone with true removes the icon from the layout, not only from sight.
                    helper.setGone(R.id.ivNewsIcon, true);
                    break;
            }
            //helper.setText(视图id,设置文本内容)
            helper.setText(R.id.tvNewsTitle, item.getName());
            helper.setText(R.id.tvNewsDesc, item.getDesc());
        }
    }
}
