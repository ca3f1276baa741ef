/*
 * Provides the common frame of a game page. initView inflates the subclass's top and bottom
 * layouts into the shared sub page layout and wires the back and next clicks. A main-thread
 * Handler drives a once-a-second countdown that starts when the view is created, restarts on try
 * again, and ends in a timeout result dialog. Showing any result dialog stops the countdown, and
 * the dialog's answer comes back through onGameRetDialogResult.
 */
package com.valtaza.idiom.lib.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.defg.dfg.R;
import com.valtaza.idiom.lib.ui.IdiomGameRetDialog;

import com.valtaza.idiom.lib.databinding.IdiomSubPageBinding;

import stark.common.basic.base.BaseNoModelFragment;

import com.valtaza.idiom.lib.ui.FragmentHolderListener;

/**
 * Shell of an idiom sub page: title, question (top) and answer (bottom) layouts, buttons, countdown, result dialog.
 */
public abstract class BaseIdiomSubPageFragment<T extends ViewDataBinding, B extends ViewDataBinding>
        extends BaseNoModelFragment<IdiomSubPageBinding> {

    protected T mTopBinding;
    protected B mBottomBinding;
    /** The buttons' ivNext, if any: a click calls onClickNext. */
    protected View mViewNext;
    protected IdiomSoundManager mSoundManager;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mRemainSeconds;
    /**
     * Each run shows the remaining seconds and schedules itself again until they run out, so only
     * one chain of ticks should be pending at a time.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCountDown.setText(mRemainSeconds + "s");
            // The post-decrement shows the value before counting it down. With 60, the text runs
            // from "60s" to "0s", and the run that shows "0s" brings up the timeout dialog about
            // 60 seconds after the start.
            if (mRemainSeconds-- > 0) {
                mHandler.postDelayed(this, 1000);
            } else {
                showRetDialog(IdiomGameRetDialog.ResultType.TIMEOUT);
            }
        }
    };

    public abstract int getTitleImgId();

    public abstract int getTopLayoutId();

    public abstract int getBottomLayoutId();

    public abstract void onClickNext();

    /**
     * The number of seconds the countdown starts from.
     */
    public int getCountDownDuration() {
        return 60;
    }

    /**
     * A subclass returning false runs with no timer, and restartCountDownTime then does nothing.
     */
    public boolean needCountDown() {
        return true;
    }

    /** The view put below the answer area (null for none). */
    public View getButtons(ViewGroup parent) {
        return getLayoutInflater().inflate(R.layout.layout_idiom_next_btn, parent, false);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_idiom_sub_page;
    }

    @Override
    public void initView() {
        mSoundManager = new IdiomSoundManager(getContext());
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivTitle.setImageResource(getTitleImgId());
        // attachToRoot is true, so each sub layout is added to its container straight away.
        mTopBinding = DataBindingUtil.inflate(getLayoutInflater(), getTopLayoutId(), mDataBinding.quesView, true);
        mBottomBinding = DataBindingUtil.inflate(getLayoutInflater(), getBottomLayoutId(),
                mDataBinding.answerView, true);

        View buttons = getButtons(mDataBinding.llButtons);
        if (buttons != null) {
            mDataBinding.llButtons.addView(buttons);
            // ivNext is optional in the view returned by getButtons; without it, no next click is
            // wired.
            mViewNext = buttons.findViewById(R.id.ivNext);
            if (mViewNext != null) {
                mViewNext.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After initData, which may set what getCountDownDuration reads.
        restartCountDownTime();
    }

    @Override
    protected void onClickCallback(View v) {
        if (v == mDataBinding.ivBack) {
            getActivity().finish();
        } else if (v == mViewNext) {
            onClickNext();
        }
    }

    public void restartCountDownTime() {
        if (needCountDown()) {
            // Removing the pending tick first keeps a restart from running two countdown chains at
            // once.
            mHandler.removeCallbacks(mTick);
            mRemainSeconds = getCountDownDuration();
            // Running the first tick at once shows the full duration immediately instead of after
            // a second.
            mTick.run();
        }
    }

    public void showGameRetDialog(boolean success) {
        showRetDialog(success ? IdiomGameRetDialog.ResultType.SUCCESS : IdiomGameRetDialog.ResultType.FAIL);
    }

    private void showRetDialog(IdiomGameRetDialog.ResultType type) {
        // Stopping the countdown here keeps a pending tick from raising a timeout dialog on top of
        // this one.
        mHandler.removeCallbacks(mTick);
        IdiomGameRetDialog dialog = new IdiomGameRetDialog(getContext());
        dialog.setListener(new FragmentHolderListener(this));
        dialog.show();
        // The dialog keeps the type until its views exist.
        dialog.setShowType(type);
    }

    /** The result dialog's answer: after a success the next round, otherwise the same round again. */
    public static void onGameRetDialogResult(BaseIdiomSubPageFragment f, boolean success) {
        if (success) {
            f.onClickNext();
        } else {
            f.onTryAgain();
        }
    }

    public void onTryAgain() {
        restartCountDownTime();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending ticks would otherwise reach mDataBinding after the view is gone. The sound
        // manager is released with the view because initView creates a new one.
        mHandler.removeCallbacks(mTick);
        mSoundManager.release();
    }
}
