/*
 * Lists four fixed entries and a three-column grid of tags loaded from a tag API, and opens
 * MoreActivity for whichever one is tapped. Entries map by index to mTitles and mHashIds, while
 * tags supply their own name and hash id. openMore passes both values through MoreActivity's
 * static fields, so they must be written before the activity starts, and the last tap wins.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.defg.dfg.R;

import app.ui.adapter.ClassifyAdapter;

import callback.ApiResultCallback;

import flc.ast.activity.MoreActivity;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.bean.StkTagResBean;

import databinding.FragmentContentBinding;

/**
 * The content page: four lists and a grid of tags, each opening its list in MoreActivity.
 */
public class ContentFragment extends BaseNoModelFragment<FragmentContentBinding> {

    /**
     * mTitles, mHashIds and mEntries are parallel: index 1, for example, pairs tvContentNews with
     * news_name and the second hash id.
     */
    private final int[] mTitles = {R.string.recommend_name, R.string.news_name, R.string.hot_topic_name,
            R.string.video_commentary_name};
    /**
     * Some entries are full request strings and others short keys; MoreActivity receives each one
     * exactly as given.
     */
    private final String[] mHashIds = {"http://content.example/api/res/recommend",
            "http://content.example/api/res/news", "hot", "video"};
    private View[] mEntries;
    private ClassifyAdapter mClassifyAdapter;

    @Override
    protected int onCreate() {
        return R.layout.fragment_content;
    }

    @Override
    protected void initView() {
        mEntries = new View[]{mDataBinding.tvContentRecommend, mDataBinding.tvContentNews, mDataBinding.tvContentHot,
                mDataBinding.tvContentVideo};
        for (View entry : mEntries) {
            entry.setOnClickListener(this);
        }
        mDataBinding.rvContentTag.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mClassifyAdapter = new ClassifyAdapter();
        mDataBinding.rvContentTag.setAdapter(mClassifyAdapter);
        // Passing this routes grid taps to onItemClickCallback.
        mClassifyAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // createParamMap(1, 12) builds the request parameters. On success the result replaces the
        // grid's list; on failure msg is shown as a toast and the grid stays as it was.
        StkResApi.getTagList(this, "http://content.example/api/tag/getTagList", StkResApi.createParamMap(1, 12),
                new ApiResultCallback<List<StkTagResBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<StkTagResBean> data) {
                        if (success) {
                            mClassifyAdapter.setList(data);
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }
                });
    }

    @Override
    protected void onClickCallback(View view) {
        for (int i = 0; i < mEntries.length; i++) {
            if (view == mEntries[i]) {
                openMore(getString(mTitles[i]), mHashIds[i]);
            }
        }
    }

    @Override
    protected void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position comes from the grid adapter, so getItem returns the tapped tag.
        StkTagResBean bean = mClassifyAdapter.getItem(position);
        openMore(bean.getName(), bean.getHashid());
    }

    private void openMore(String title, String hashId) {
        // Static fields carry the arguments; they persist after the screen opens, and a later call
        // overwrites them.
        MoreActivity.moreTitle = title;
        MoreActivity.moreHashId = hashId;
        startActivity(MoreActivity.class);
    }
}
