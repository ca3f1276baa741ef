/*
 * Runs a find-the-wrong-character round. The top grid lists candidate characters of one IdiomErr,
 * and the user taps until they hit its error character. A correct tap marks the cell RIGHT, plays
 * the pass sound, opens the result dialog, reveals the right character and shows the next button.
 * A wrong tap marks the cell ERR and plays the error sound. Next requests the record with the
 * following id through RxUtil. On success it stores that id under "key_idiom_err_pass", resets the
 * grid and bottom text, and restarts the countdown.
 */
package com.valtaza.idiom.lib.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.defg.dfg.R;
import com.valtaza.idiom.lib.model.bean.IdiomErr;
import com.valtaza.idiom.lib.ui.base.BaseIdiomSubPageFragment;
import com.valtaza.idiom.lib.ui.bean.IdiomErrChar;

import com.valtaza.idiom.lib.databinding.IdiomErrBottomBinding;
import com.valtaza.idiom.lib.databinding.IdiomErrTopBinding;

import com.valtaza.idiom.lib.model.db.IdiomErrNextRequest;

import com.valtaza.idiom.lib.model.PrefsHolder;

import com.valtaza.idiom.lib.ui.adapter.IdiomErrCharAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.RxUtil;

/**
 * 成语歼灭
 */
public class IdiomErrFragment extends BaseIdiomSubPageFragment<IdiomErrTopBinding, IdiomErrBottomBinding> {

    /**
     * The current round. It is replaced in onClickNext when the next record arrives.
     */
    private IdiomErr mIdiomErr;

    private IdiomErrCharAdapter mCharAdapter;

    public static IdiomErrFragment newInstance(IdiomErr idiomErr) {
        IdiomErrFragment fragment = new IdiomErrFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", idiomErr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleImgId() {
        return R.drawable.ic_idiom_zc;
    }

    @Override
    public int getTopLayoutId() {
        return R.layout.layout_idiom_err_top;
    }

    @Override
    public int getBottomLayoutId() {
        return R.layout.layout_idiom_err_bottom;
    }

    @Override
    public void initData() {
        // The backgrounds are set before the data check, so they apply even when no round is
        // loaded.
        mDataBinding.quesView.setBackgroundResource(R.drawable.ic_idiom_err_ques_bg);
        mDataBinding.answerView.setBackgroundResource(R.drawable.ic_idiom_err_answer_bg);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mIdiomErr = (IdiomErr) bundle.getSerializable("data");
        }

        // Without data, initTopView never runs, so mCharAdapter stays unset.
        if (mIdiomErr == null) {
            return;
        }

        initTopView();
        // The next button stays hidden until the round is solved.
        showNext(false);
    }

    private void initTopView() {
        // Four columns, so eight candidate characters fill two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        mTopBinding.rvChars.setLayoutManager(layoutManager);
        mCharAdapter = new IdiomErrCharAdapter();
        mCharAdapter.setOnItemClickListener(this);
        mCharAdapter.setIdiomErr(mIdiomErr);
        mTopBinding.rvChars.setAdapter(mCharAdapter);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The clicked cell's status is changed in place and only that position is redrawn.
        IdiomErrChar idiomErrChar = (IdiomErrChar) adapter.getItem(position);
        String selChar = idiomErrChar.getWord();
        // 处理选择
        if (selChar.equals(mIdiomErr.getErrChar())) {
            // Marking RIGHT and redrawing happens before the dialog opens, so the grid already
            // shows the hit.
            idiomErrChar.setStatus(IdiomErrChar.Status.RIGHT);
            adapter.notifyItemChanged(position);

            mSoundManager.playPass();

            showGameRetDialog(true);
            // 显示正确的字
            mBottomBinding.tvRightChar.setText(mIdiomErr.getRightChar());

            // Next becomes visible only after a correct pick.
            showNext(true);
        } else {
            idiomErrChar.setStatus(IdiomErrChar.Status.ERR);
            adapter.notifyItemChanged(position);
            mSoundManager.playError();
        }
    }

    @Override
    public void onClickNext() {
        // Asks for the id one past the current one; after round 5, for example, it requests id 6.
        final int nextId = mIdiomErr.getId() + 1;

        IRetCallback<IdiomErr> callback = new IRetCallback<IdiomErr>() {
            @Override
            public void onResult(IdiomErr idiomErr) {

                // A null result keeps the current round on screen and shows a toast.
                if (idiomErr == null) {
                    ToastUtils.showShort(R.string.idiom_no_more_round);
                    return;
                }
                mIdiomErr = idiomErr;
                // The id is saved when the round is loaded, not when it is solved.
                PrefsHolder.INSTANCE.prefs.edit().putInt("key_idiom_err_pass", idiomErr.getId()).apply();

                mCharAdapter.setIdiomErr(idiomErr);
                // Clears the revealed character from the previous round.
                mBottomBinding.tvRightChar.setText("");
                showNext(false);
                restartCountDownTime();
            }
        };

        RxUtil.get(callback, new IdiomErrNextRequest(nextId));
    }


    /**
     * INVISIBLE keeps the button's layout space, unlike GONE.
     */
    private void showNext(boolean show) {
        if (mViewNext == null) {
            return;
        }
        mViewNext.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
}
