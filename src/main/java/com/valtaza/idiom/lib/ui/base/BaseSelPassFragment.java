package com.valtaza.idiom.lib.ui.base;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.defg.dfg.R;
import com.valtaza.idiom.lib.model.bean.IdiomErr;
import com.valtaza.idiom.lib.model.bean.IdiomPj;
import com.valtaza.idiom.lib.ui.IdiomErrFragment;
import com.valtaza.idiom.lib.ui.IdiomPageActivity;
import com.valtaza.idiom.lib.ui.IdiomPjFragment;

import d5.IdiomSelPassBinding;

import h5.PrefsHolder;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.inf.IRetCallback;

/**
 * Grid of the rounds (IdiomPj or IdiomErr), a page at a time as the list reaches its end. Rounds before the
 * saved progress (the id of the round reached, key_idiom_pj_pass / key_idiom_err_pass) show as passed, the
 * reached one as current. A tap opens the round's game page.
 */
public abstract class BaseSelPassFragment extends BaseNoModelFragment<IdiomSelPassBinding> {

    private static final int PAGE_SIZE = 20;

    private PassAdapter mAdapter;
    private int mPageIndex;

    public abstract int getTitleImgId();

    /**
     * Hands page pageIndex (from 1) of pageSize rounds to callback.
     */
    public abstract void getPageData(int pageIndex, int pageSize, IRetCallback<List<Object>> callback);

    @Override
    public int onCreate() {
        return R.layout.fragment_idiom_sel_pass;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivTitle.setImageResource(getTitleImgId());
        mDataBinding.rvPass.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mAdapter = new PassAdapter();
        mAdapter.setOnItemClickListener(this);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadPage(mPageIndex + 1);
            }
        });
        mDataBinding.rvPass.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        loadPage(1);
    }

    private void loadPage(final int pageIndex) {
        getPageData(pageIndex, PAGE_SIZE, new IRetCallback<List<Object>>() {
            @Override
            public void onResult(List<Object> data) {
                mPageIndex = pageIndex;
                if (pageIndex == 1) {
                    mAdapter.setNewInstance(data);
                } else {
                    mAdapter.addData(data);
                }
                if (data.size() < PAGE_SIZE) {
                    mAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The progress may have moved on in the game page.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onClickCallback(View v) {
        if (v == mDataBinding.ivBack) {
            getActivity().finish();
        }
    }

    @Override
    protected void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Object round = adapter.getItem(position);
        if (round instanceof IdiomPj) {
            IdiomPageActivity.start(getContext(), IdiomPjFragment.class,
                    IdiomPjFragment.newInstance((IdiomPj) round).getArguments());
        } else {
            IdiomPageActivity.start(getContext(), IdiomErrFragment.class,
                    IdiomErrFragment.newInstance((IdiomErr) round).getArguments());
        }
    }

    private static class PassAdapter extends BaseQuickAdapter<Object, BaseViewHolder> implements LoadMoreModule {

        PassAdapter() {
            super(R.layout.item_idiom_char);
        }

        @Override
        protected void convert(BaseViewHolder holder, Object round) {
            int id;
            int reached;
            if (round instanceof IdiomPj) {
                id = ((IdiomPj) round).getId();
                reached = PrefsHolder.INSTANCE.prefs.getInt("key_idiom_pj_pass", 0);
            } else {
                id = ((IdiomErr) round).getId();
                reached = PrefsHolder.INSTANCE.prefs.getInt("key_idiom_err_pass", 0);
            }
            holder.setText(R.id.tvChar, String.valueOf(id));
            holder.setBackgroundResource(R.id.tvChar, id < reached ? R.color.idiom_cell_right
                    : id == reached ? R.color.idiom_cell_sel : R.color.idiom_cell_normal);
        }
    }
}
