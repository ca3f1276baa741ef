/*
 * Lists a sub page's rounds in a five-column grid placed in the shared answer area, fetching them
 * twenty at a time through the subclass's getPageData. The first page loads in initData and later
 * pages on the adapter's load-more, each appended to the list; a short page ends the loading. Each
 * cell reads the saved progress as it is drawn, and onResume redraws so that progress made in an
 * opened round shows on return. A tap starts IdiomPageActivity with the matching round fragment.
 */
package com.valtaza.idiom.lib.ui.base;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import com.valtaza.idiom.lib.databinding.IdiomSubPageBinding;

import com.valtaza.idiom.lib.model.PrefsHolder;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.inf.IRetCallback;

/**
 * Grid of the rounds (IdiomPj or IdiomErr) in a sub page's answer area, a page at a time, marked passed or current
 * by the saved progress (the id reached); a tap opens the round.
 */
public abstract class BaseSelPassFragment extends BaseNoModelFragment<IdiomSubPageBinding> {

    /**
     * The page size sent to getPageData, and also the basis for computing the next page index.
     */
    private static final int PAGE_SIZE = 20;

    private final PassAdapter mAdapter = new PassAdapter();

    public abstract int getTitleImgId();

    /** Hands page pageIndex (from 1) of pageSize rounds to callback. */
    public abstract void getPageData(int pageIndex, int pageSize, IRetCallback<List<Object>> callback);

    @Override
    public int onCreate() {
        return R.layout.fragment_idiom_sub_page;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivTitle.setImageResource(getTitleImgId());
        RecyclerView rvPass = new RecyclerView(getContext());
        // Five rounds per row, so a full page of 20 fills four rows.
        rvPass.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mAdapter.setOnItemClickListener(this);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            // For example, 40 rounds already loaded give page 40 / 20 + 1 = 3.
            @Override
            public void onLoadMore() {
                // Every page before the last is full.
                loadPage(mAdapter.getData().size() / PAGE_SIZE + 1);
            }
        });
        rvPass.setAdapter(mAdapter);
        mDataBinding.answerView.addView(rvPass);
    }

    @Override
    public void initData() {
        loadPage(1);
    }

    private void loadPage(int pageIndex) {
        getPageData(pageIndex, PAGE_SIZE, new IRetCallback<List<Object>>() {
            @Override
            public void onResult(List<Object> data) {
                // Pages are appended, never replaced, so page n lands after pages 1 to n minus 1.
                mAdapter.addData(data);
                // A short page is the last one.
                if (data.size() < PAGE_SIZE) {
                    // A page with fewer than PAGE_SIZE rounds, including an empty one, ends
                    // loading for good; the true argument hides the load-more end view.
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
        // The game page may have moved the progress on.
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
        // Any item that is not an IdiomPj is cast to IdiomErr.
        if (round instanceof IdiomPj) {
            IdiomPageActivity.start(getContext(), IdiomPjFragment.class,
                    IdiomPjFragment.newInstance((IdiomPj) round).getArguments());
        } else {
            IdiomPageActivity.start(getContext(), IdiomErrFragment.class,
                    IdiomErrFragment.newInstance((IdiomErr) round).getArguments());
        }
    }

    /**
     * The rounds' grid, marked passed or current by the saved progress; it loads more at its end.
     */
    private static class PassAdapter extends BaseQuickAdapter<Object, BaseViewHolder> implements LoadMoreModule {

        PassAdapter() {
            super(R.layout.item_idiom_char);
        }

        @Override
        protected void convert(BaseViewHolder holder, Object round) {
            boolean pj = round instanceof IdiomPj;
            // Both round types carry an id, which is shown as the cell's label and compared with
            // the saved progress.
            int id = pj ? ((IdiomPj) round).getId() : ((IdiomErr) round).getId();
            // The progress is read for every cell, not cached, so each redraw shows its current
            // value. With nothing saved it is 0, so only a round with id 0 would be marked
            // current.
            int reached = PrefsHolder.INSTANCE.prefs.getInt(pj ? "key_idiom_pj_pass" : "key_idiom_err_pass", 0);
            holder.setText(R.id.tvChar, String.valueOf(id));
            // Ids below the reached value count as passed, an id equal to it as current, and
            // higher ids as not yet reached: for example, with 5 reached, ids under 5 are passed
            // and 5 is current.
            holder.setBackgroundResource(R.id.tvChar, id < reached ? R.color.idiom_cell_right
                    : id == reached ? R.color.idiom_cell_sel : R.color.idiom_cell_normal);
        }
    }
}
