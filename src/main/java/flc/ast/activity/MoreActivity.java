/*
 * Shows one of five kinds of resource lists, chosen by the static title, paged by pull-to-refresh
 * and load-more at 12 items per page. initView picks a layout manager and creates exactly one
 * adapter. The loader later finds that same adapter again by title, and the item click handler
 * finds it by adapter type. Refresh resets page to 1 and replaces the list, load-more raises page
 * and appends, and a tap opens the item's url, titled with its name, in a web view screen.
 */
package flc.ast.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.adapter.GraphicGuideAdapter;
import app.ui.adapter.HotAdapter;
import app.ui.adapter.NewsAdapter;
import app.ui.adapter.RecommendAdapter;
import app.ui.adapter.VideoAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.defg.dfg.R;

import callback.ApiResultCallback;

import flc.ast.BaseAc;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;

import databinding.MoreActivityBinding;

public class MoreActivity extends BaseAc<MoreActivityBinding> {

    /**
     * Both must be set before this screen starts. moreTitle is dereferenced in initView and in
     * every load, and moreHashId goes into every request.
     */
    public static String moreTitle;
    public static String moreHashId;

    /**
     * Starts at 0 and becomes 1 only through onRefresh, which marks a replace for the callback.
     */
    private int page;

    /**
     * Only the adapter matching moreTitle is created and the others stay null, so any code that
     * touches one must first pass the same title test.
     */
    private RecommendAdapter mRecommendAdapter;
    private NewsAdapter mNewsAdapter;
    private HotAdapter mHotAdapter;
    private VideoAdapter mVideoAdapter;
    private GraphicGuideAdapter mGraphicGuideAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_more;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.tvMoreTitle.setText(moreTitle);
        mDataBinding.ivMoreBack.setOnClickListener(this);
        // The title is compared with string resources. Any title not equal to one of the four
        // named ones falls through to the graphic guide branch.
        if (moreTitle.equals(getString(R.string.recommend_name))) {
            mDataBinding.rvMore.setLayoutManager(new LinearLayoutManager(mContext));
            mRecommendAdapter = new RecommendAdapter();
            mDataBinding.rvMore.setAdapter(mRecommendAdapter);
            mRecommendAdapter.setOnItemClickListener(this);
        } else if (moreTitle.equals(getString(R.string.news_name))) {
            mDataBinding.rvMore.setLayoutManager(new LinearLayoutManager(mContext));
            mNewsAdapter = new NewsAdapter();
            mDataBinding.rvMore.setAdapter(mNewsAdapter);
            mNewsAdapter.setOnItemClickListener(this);
        } else if (moreTitle.equals(getString(R.string.hot_topic_name))) {
            mDataBinding.rvMore.setLayoutManager(new LinearLayoutManager(mContext));
            mHotAdapter = new HotAdapter();
            mDataBinding.rvMore.setAdapter(mHotAdapter);
            mHotAdapter.setOnItemClickListener(this);
        } else if (moreTitle.equals(getString(R.string.video_commentary_name))) {
            // Videos get two vertical columns of uneven height, unlike the fixed two-column grid
            // of the last branch.
            mDataBinding.rvMore.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            mVideoAdapter = new VideoAdapter();
            mDataBinding.rvMore.setAdapter(mVideoAdapter);
            mVideoAdapter.setOnItemClickListener(this);
        } else {
            // Any unmatched title, including an unexpected one, gets the grid and the graphic
            // guide adapter.
            mDataBinding.rvMore.setLayoutManager(new GridLayoutManager(mContext, 2));
            mGraphicGuideAdapter = new GraphicGuideAdapter();
            mDataBinding.rvMore.setAdapter(mGraphicGuideAdapter);
            mGraphicGuideAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void initData() {
        mDataBinding.refreshLayout.autoRefresh();
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getMoreListData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, the first load-more after a refresh sends page 2.
                page++;
                getMoreListData();
            }
        });
    }

    private void getMoreListData() {
        String url;
        // For news and recommend the hash id is used as the request url itself
        if (moreTitle.equals(getString(R.string.news_name)) || moreTitle.equals(getString(R.string.recommend_name))) {
            url = moreHashId;
        } else {
            // Every other title appends the hash id to a fixed tag-resource path.
            url = "http://content.example/api/tag/getTagResourceList/" + moreHashId;
        }
        // The page number and a page size of 12 go in as parameters; the url only selects which
        // list is fetched.
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(page, 12), new ApiResultCallback() {
            @Override
            public void onResult(boolean success, String msg, Object data) {
                List<StkResBean> list = (List<StkResBean>) data;
                if (success) {
                    // This title chain must select the same adapter as initView's chain, because
                    // only that adapter is non-null.
                    if (page == 1) {
                        if (moreTitle.equals(getString(R.string.recommend_name))) {
                            mRecommendAdapter.setList(list);
                        } else if (moreTitle.equals(getString(R.string.news_name))) {
                            mNewsAdapter.setList(list);
                        } else if (moreTitle.equals(getString(R.string.hot_topic_name))) {
                            mHotAdapter.setList(list);
                        } else if (moreTitle.equals(getString(R.string.video_commentary_name))) {
                            mVideoAdapter.setList(list);
                        } else {
                            mGraphicGuideAdapter.setList(list);
                        }
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        // Later pages go through the same title tests but append instead of
                        // replacing.
                        if (moreTitle.equals(getString(R.string.recommend_name))) {
                            mRecommendAdapter.addData(list);
                        } else if (moreTitle.equals(getString(R.string.news_name))) {
                            mNewsAdapter.addData(list);
                        } else if (moreTitle.equals(getString(R.string.hot_topic_name))) {
                            mHotAdapter.addData(list);
                        } else if (moreTitle.equals(getString(R.string.video_commentary_name))) {
                            mVideoAdapter.addData(list);
                        } else {
                            mGraphicGuideAdapter.addData(list);
                        }
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                } else {
                    ToastUtils.showShort(msg);
                    // A failure leaves the list as it was; a failed later page is asked for again
                    // by the next load.
                    if (page == 1) {
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        page--;
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivMoreBack) {
            finish();
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A raw type lets getItem be called on whichever adapter matched; the item is then cast to
        // StkResBean.
        BaseQuickAdapter tmpAdapter;
        // adapter is the clicked list's adapter, and this chain maps it to the matching field. Any
        // other adapter type is ignored.
        if (adapter instanceof RecommendAdapter) {
            tmpAdapter = mRecommendAdapter;
        } else if (adapter instanceof NewsAdapter) {
            tmpAdapter = mNewsAdapter;
        } else if (adapter instanceof HotAdapter) {
            tmpAdapter = mHotAdapter;
        } else if (adapter instanceof VideoAdapter) {
            tmpAdapter = mVideoAdapter;
        } else if (adapter instanceof GraphicGuideAdapter) {
            tmpAdapter = mGraphicGuideAdapter;
        } else {
            return;
        }
        StkResBean bean = (StkResBean) tmpAdapter.getItem(position);
        // Opens the web view screen at the item's url, titled with the item's name.
        BaseWebviewActivity.open(mContext, bean.getUrl(), bean.getName());
    }
}
