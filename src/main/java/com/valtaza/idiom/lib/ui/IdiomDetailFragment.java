/*
 * Shows one idiom's word, pinyin, explanation and derivation, and lets the user toggle its
 * collected state with the next button. newInstance stores the idiom as a Serializable under
 * "data". initData reads it back, fills the top and bottom bindings, and records the starting
 * collect state. Each toggle only flips a local flag and swaps the button image. The change is
 * written to CollectManager once, in onDestroyView, and only when the final flag differs from the
 * starting one.
 */
package com.valtaza.idiom.lib.ui;

import android.os.Bundle;

import com.defg.dfg.R;
import com.valtaza.idiom.lib.model.CollectManager;
import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.ui.base.BaseIdiomSubPageFragment;

import com.valtaza.idiom.lib.databinding.IdiomDetailBottomBinding;
import com.valtaza.idiom.lib.databinding.IdiomDetailTopBinding;

/**
 * 成语详情
 */
public class IdiomDetailFragment extends BaseIdiomSubPageFragment<IdiomDetailTopBinding, IdiomDetailBottomBinding> {

    private Idiom mIdiom;

    private boolean isCollect = false;
    /**
     * Collect state read at load time. Comparing against it means an even number of toggles writes
     * nothing.
     */
    private boolean isOriCollect = false;

    /**
     * The key "data" must match the key initData reads.
     */
    public static IdiomDetailFragment newInstance(Idiom idiom) {
        IdiomDetailFragment fragment = new IdiomDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", idiom);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean needCountDown() {
        return false;
    }

    @Override
    public int getTitleImgId() {
        return R.drawable.ic_idiom_detail_query;
    }

    @Override
    public int getTopLayoutId() {
        return R.layout.layout_idiom_detail_top;
    }

    @Override
    public int getBottomLayoutId() {
        return R.layout.layout_idiom_detail_bottom;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // With no arguments or no idiom, the views stay empty and both flags stay false.
        if (bundle == null) {
            return;
        }

        mIdiom = (Idiom) bundle.getSerializable("data");
        if (mIdiom == null) {
            return;
        }

        // Pinyin is shown wrapped in brackets with spaces, for example "[ " + pinyin + " ]".
        mTopBinding.tvPinyin.setText("[ " + mIdiom.getPinyin() + " ]");
        mTopBinding.tvWord.setText(mIdiom.getWord());

        mBottomBinding.tvExplanation.setText(mIdiom.getExplanation());
        mBottomBinding.tvDerivation.setText(mIdiom.getDerivation());
        mBottomBinding.tvExplanationDetail.setText(mIdiom.getExplanation());

        isCollect = CollectManager.getInstance().isIdiomCollect(mIdiom);
        isOriCollect = isCollect;
        updateViewNext();
    }

    @Override
    public void onClickNext() {
        // Only the local flag changes here; nothing is saved until the view is destroyed.
        isCollect = !isCollect;
        updateViewNext();
    }

    private void updateViewNext() {
        // mViewNext can be null, so the image update is skipped in that case.
        if (mViewNext == null) {
            return;
        }
        // The unstar image is shown while collected, and the star image otherwise.
        mViewNext.setBackgroundResource(isCollect ? R.drawable.ic_idiom_detail_unstar : R.drawable.ic_idiom_detail_star);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // If initData returned early, both flags are still false, so mIdiom, which is null then,
        // is never passed on.
        if (isOriCollect != isCollect) {
            CollectManager collectManager = CollectManager.getInstance();
            if (isCollect) {
                collectManager.collect(mIdiom);
            } else {
                collectManager.unCollect(mIdiom);
            }
        }
    }
}
