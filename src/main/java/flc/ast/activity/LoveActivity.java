/*
 * Lists jokes from a paged feed in a pull-to-refresh list, 20 per page, with a copy button on each
 * row. Refresh sets page to 1 and replaces the rows, while load-more raises page and appends. Each
 * request reads page when it is sent and reads it again when its result arrives, so the callback's
 * page == 1 test decides between replacing and appending.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.defg.dfg.R;

import app.ui.adapter.LoveAdapter;

import callback.ApiResultCallback;

import flc.ast.BaseAc;

import java.util.List;

import com.blankj.utilcode.util.ClipboardUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import stark.common.apis.ApiManager;
import stark.common.apis.base.JokeBean;
import stark.common.basic.utils.StatusBarUtils;

import databinding.LoveActivityBinding;

public class LoveActivity extends BaseAc<LoveActivityBinding> {

    /**
     * Starts at 0 and only the refresh listener sets it to 1, so the first real load goes through
     * onRefresh.
     */
    private int page;
    private LoveAdapter mLoveAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_love;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.ivLoveBack.setOnClickListener(this);
        mDataBinding.rvLove.setLayoutManager(new LinearLayoutManager(mContext));
        mLoveAdapter = new LoveAdapter();
        mDataBinding.rvLove.setAdapter(mLoveAdapter);
        // Only taps on the ivLoveCopy child view of a row reach onItemClickCallback.
        mLoveAdapter.addChildClickViewIds(R.id.ivLoveCopy);
        mLoveAdapter.setOnItemChildClickListener(this);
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
                getJokeListData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getJokeListData();
            }
        });
    }

    private void getJokeListData() {
        ApiManager.jokeApi().getNewestJoke(this, page, 20, new ApiResultCallback() {
            @Override
            public void onResult(boolean success, String msg, Object data) {
                // Cast before the success check; on failure the list is never used.
                List<JokeBean> list = (List<JokeBean>) data;
                if (success) {
                    if (page == 1) {
                        // setList replaces all rows, so a refresh drops every page loaded before
                        // it.
                        mLoveAdapter.setList(list);
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        // For example, after pages 1 and 2 the adapter holds up to 40 rows. The
                        // next load-more requests page 3 and adds up to 20 more.
                        mLoveAdapter.addData(list);
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                } else {
                    ToastUtils.showShort(msg);
                    // A failure applies the same page test and leaves the rows as they were; a
                    // failed later page is asked for again by the next load.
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
        if (v.getId() == R.id.ivLoveBack) {
            // Only the back button has this activity as its click listener.
            finish();
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.ivLoveCopy) {
            // position indexes the adapter's own data, which was built by setList and addData from
            // the feed.
            JokeBean bean = mLoveAdapter.getItem(position);
            ClipboardUtils.copyText(bean.getContent());
            ToastUtils.showShort(R.string.copy_success);
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this)
                .setColor(Color.parseColor("#FFC01D"))
                .init();
        StatusBarUtils.setSystemStatusTextColor(true, this);
    }
}
