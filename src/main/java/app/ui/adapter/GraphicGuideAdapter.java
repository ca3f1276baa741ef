/*
 * Binds resource items to item_graphic_guide rows through one provider of view type 1. Each bind
 * loads the thumbnail with Glide, sets the name, and fills a count label from R.string.hot_name
 * with a random number.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.defg.dfg.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.MathUtil;
import stark.common.bean.StkResBean;

/**
 * 图文教程Adapter
 */
public class GraphicGuideAdapter extends StkProviderMultiAdapter<StkResBean> {

    public GraphicGuideAdapter() {
        super(2);
        addItemProvider(new GraphicGuideProvider());
    }

    /**
     * 具体实现
     */
    public class GraphicGuideProvider extends BaseItemProvider<StkResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_graphic_guide;
        }

        @Override
        public void convert(BaseViewHolder helper, StkResBean item) {

            ImageView ivGraphicGuideImage = helper.getView(R.id.ivGraphicGuideImage);
            //使用Glide加载图片
            Glide.with(context).load(item.getThumbUrl()).into(ivGraphicGuideImage);
            //helper.setText(视图id,设置文本内容)
            helper.setText(R.id.tvGraphicGuideName, item.getName());
            // The count is not taken from the item. A new value from MathUtil.randomInt(2000,
            // 50000) is drawn on every bind, so a row scrolled away and back can show a different
            // number.
            int hotNum = MathUtil.randomInt(2000, 50000);
            helper.setText(R.id.tvGraphicGuideCount, context.getString(R.string.hot_name, hotNum));
        }
    }
}
