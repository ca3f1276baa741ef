package com.valtaza.idiom.lib.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.defg.dfg.R;
import com.valtaza.idiom.lib.ui.IdiomGameRetDialog;

import d5.IdiomSubPageBinding;

import stark.common.basic.base.BaseNoModelFragment;

import y4.FragmentHolderListener;

/**
 * Shell of an idiom sub page: back, title image, the subclass's top (question) and bottom (answer) layouts, its
 * buttons (by default next), a countdown whose end shows the timeout dialog, the sounds and the result dialog.
 * initView builds the shell; the subclass's initData fills it.
 */
public abstract class BaseIdiomSubPageFragment<T extends ViewDataBinding, B extends ViewDataBinding>
        extends BaseNoModelFragment<IdiomSubPageBinding> {

    protected T mTopBinding;
    protected B mBottomBinding;
    /**
     * The view with id ivNext among the buttons (null when they hold none); a click calls onClickNext.
     */
    protected View mViewNext;
    protected IdiomSoundManager mSoundManager;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mRemainSeconds;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mRemainSeconds--;
            showRemainTime();
            if (mRemainSeconds > 0) {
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
     * Seconds a round may take.
     */
    public int getCountDownDuration() {
        return 60;
    }

    public boolean needCountDown() {
        return true;
    }

    /**
     * The view put below the answer area; by default the next button.
     */
    public View getButtons(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_idiom_next_btn, parent, false);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_idiom_sub_page;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        mSoundManager = new IdiomSoundManager(getContext());
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivTitle.setImageResource(getTitleImgId());

        LayoutInflater inflater = getLayoutInflater();
        mTopBinding = (T) DataBindingUtil.inflate(inflater, getTopLayoutId(), mDataBinding.quesView, true);
        mBottomBinding = (B) DataBindingUtil.inflate(inflater, getBottomLayoutId(), mDataBinding.answerView, true);

        View buttons = getButtons(mDataBinding.llButtons);
        if (buttons != null) {
            mDataBinding.llButtons.addView(buttons);
            mViewNext = buttons.findViewById(R.id.ivNext);
            if (mViewNext != null) {
                mViewNext.setOnClickListener(this);
            }
        }
        mDataBinding.tvCountDown.setVisibility(needCountDown() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pages whose round comes with their arguments start counting here; the others restart on loading.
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

    /**
     * Counts getCountDownDuration() seconds down from now (nothing when needCountDown() is false).
     */
    public void restartCountDownTime() {
        if (!needCountDown()) {
            return;
        }
        mHandler.removeCallbacks(mTick);
        mRemainSeconds = getCountDownDuration();
        showRemainTime();
        mHandler.postDelayed(mTick, 1000);
    }

    private void showRemainTime() {
        mDataBinding.tvCountDown.setText(getString(R.string.idiom_count_down_fmt, mRemainSeconds));
    }

    /**
     * Stops the countdown and shows the result of the round.
     */
    public void showGameRetDialog(boolean success) {
        showRetDialog(success ? IdiomGameRetDialog.ResultType.SUCCESS : IdiomGameRetDialog.ResultType.FAIL);
    }

    private void showRetDialog(IdiomGameRetDialog.ResultType type) {
        mHandler.removeCallbacks(mTick);
        IdiomGameRetDialog dialog = new IdiomGameRetDialog(getContext());
        dialog.setListener(new FragmentHolderListener(this));
        dialog.show();
        // After show: the dialog's initView shows only success or fail.
        dialog.setShowType(type);
    }

    /**
     * The result dialog's answer: after a success the next round, otherwise the same round again.
     */
    public static void onGameRetDialogResult(BaseIdiomSubPageFragment f, boolean success) {
        if (success) {
            f.onClickNext();
        } else {
            f.onTryAgain();
        }
    }

    /**
     * Replays the round: the countdown starts over.
     */
    public void onTryAgain() {
        restartCountDownTime();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacks(mTick);
        mSoundManager.release();
    }
}
