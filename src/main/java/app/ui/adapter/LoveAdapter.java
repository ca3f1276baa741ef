/*
 * Shows JokeBean content as numbered entries in item_love rows, through one provider of view type
 * 1.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.defg.dfg.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.apis.base.JokeBean;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * 情话Adapter
 */
public class LoveAdapter extends StkProviderMultiAdapter<JokeBean> {

    public LoveAdapter() {
        addItemProvider(new LoveAdapter.LoveProvider());
    }

    /**
     * 具体实现
     */
    public class LoveProvider extends BaseItemProvider<JokeBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_love;
        }

        /**
         * The index label is position + 1, then "/", then the data size. The expression is
         * evaluated left to right, so the numbers are added before the string is joined: position
         * 2 of 10 items shows 3/10, not 21/10.
         */
        @Override
        public void convert(BaseViewHolder helper, JokeBean item) {
            //helper.setText(视图id,设置文本内容)
            helper.setText(R.id.tvLoveIndex, helper.getBindingAdapterPosition() + 1 + "/" + LoveAdapter.this.getData().size());
            helper.setText(R.id.tvLoveContent, item.getContent());
        }
    }
}
