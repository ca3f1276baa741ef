/*
 * Binds video resources to item_video cells through one provider of view type 1. Each bind sets
 * the name, a random hot count and the thumbnail. It also sizes the image by position, so cells
 * alternate between two heights.
 */
package app.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.defg.dfg.R;

import com.blankj.utilcode.util.SizeUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.MathUtil;
import stark.common.bean.StkResBean;

/**
 * 视频Adapter
 */
public class VideoAdapter extends StkProviderMultiAdapter<StkResBean> {

    public VideoAdapter() {
        super(2);
        addItemProvider(new VideoProvider());
    }

    /**
     * 具体实现
     */
    public class VideoProvider extends BaseItemProvider<StkResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video;
        }

        @Override
        public void convert(BaseViewHolder helper, StkResBean item) {

            helper.setText(R.id.tvVideoName, item.getName());
            // The count is drawn anew on each bind from MathUtil.randomInt(2000, 30000) and is not
            // read from the item.
            int hotNum = MathUtil.randomInt(2000, 30000);
            helper.setText(R.id.tvVideoCount, context.getString(R.string.hot_name, hotNum));
            ImageView ivVideoImage = helper.getView(R.id.ivVideoImage);
            //设置图片的真实像素高度
            ViewGroup.LayoutParams layoutParams = ivVideoImage.getLayoutParams();
            // An image without layout params keeps its own height, and only the Glide load still
            // runs.
            if (layoutParams != null) {
                int index = helper.getBindingAdapterPosition();
                // Position modulo 4 picks the height: types 0 and 3 get 160dp and types 1 and 2
                // get 218dp. Positions 0 to 7 therefore run short, tall, tall, short, short, tall,
                // tall, short. dp2px converts the height to pixels for the screen density.
                int type = index % 4;
                layoutParams.height = SizeUtils.dp2px((type == 0 || type == 3) ? 160.0f : 218.0f);
                ivVideoImage.setLayoutParams(layoutParams);
            }
            //使用Glide加载图片
            Glide.with(context).load(item.getThumbUrl()).into(ivVideoImage);
        }
    }
}
