/*
 * Shows the user's collected idioms in a vertical list and keeps that list in step with
 * CollectManager. initView gives the adapter the collected ids, requests the first page, and shows
 * the empty hint if nothing is collected. It then registers the fragment as a collect listener.
 * After that, onCollectChanged adds or removes single items and sets the empty hint from the
 * adapter's real count. The listener is removed in onDestroyView, and tapping a row opens the
 * detail screen for that idiom.
 */
package com.valtaza.idiom.lib.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.defg.dfg.R;
import com.valtaza.idiom.lib.model.CollectManager;
import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.ui.adapter.IdiomCollectAdapter;

import com.valtaza.idiom.lib.databinding.IdiomCollectBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class IdiomCollectFragment extends BaseNoModelFragment<IdiomCollectBinding> implements CollectManager.CollectListener {

    private IdiomCollectAdapter mCollectAdapter;

    private CollectManager mCollectManager;

    /**
     * Always returns true here, so initView always passes the event container to EventStatProxy.
     */
    public boolean handleEvent1() {
        return true;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        if (handleEvent1()) {
            EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.eventContainer);
        }

        mCollectManager = CollectManager.getInstance();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mDataBinding.rvCollect.setLayoutManager(layoutManager);

        mCollectAdapter = new IdiomCollectAdapter();
        mCollectAdapter.setOnItemClickListener(this);
        mDataBinding.rvCollect.setAdapter(mCollectAdapter);

        // The adapter receives the collected ids before its first page is requested with a null
        // argument on the next step.
        mCollectAdapter.setIdList(mCollectManager.getCollectIdiomIds());

        mCollectAdapter.reqFirstPageData(null);

        // The hint is only turned on here; onCollectChanged hides it again once an item is added.
        if (!mCollectManager.hasCollectIdioms()) {
            mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
        }
        // Registered only after the list is seeded; the matching removal is in onDestroyView.
        mCollectManager.addCollectListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_idiom_collect;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCollectManager.delCollectListener(this);
    }

    @Override
    public void onCollectChanged(boolean isCollect, Idiom idiom) {
        if (isCollect) {
            mCollectAdapter.addData(idiom);
        } else {
            mCollectAdapter.remove(idiom);
        }

        // After each add or remove, the hint follows the adapter's real data count: visible at 0,
        // gone for 1 or more.
        if (mCollectAdapter.getRealDataCount() == 0) {
            mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.tvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        super.onItemClickCallback(adapter, view, position);

        // The listener's adapter is wildcard-typed, so the item is cast to Idiom before it is
        // passed to the detail screen.
        Idiom idiom = (Idiom) adapter.getItem(position);
        IdiomDetailActivity.start(getContext(), idiom);
    }
}
