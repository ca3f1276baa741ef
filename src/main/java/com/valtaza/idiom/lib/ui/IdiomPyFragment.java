/*
 * Runs rounds where the answer idiom's pinyin is shown and the player taps its characters out of a
 * shuffled 4-column grid. IdiomPyGame holds the round state: next loads a round, getAnswerIdiom
 * gives the target, checkClickRightChar judges each tap and isThisRoundOver reports completion.
 * initData builds the grid and starts the first round, and each correct tap that completes the
 * round reveals the explanation and shows the pass dialog.
 */
package com.valtaza.idiom.lib.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.defg.dfg.R;
import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.game.IdiomPyGame;
import com.valtaza.idiom.lib.model.util.IdiomGameUtil;
import com.valtaza.idiom.lib.ui.adapter.IdiomPyCharAdapter;
import com.valtaza.idiom.lib.ui.base.BaseIdiomSubPageFragment;

import com.valtaza.idiom.lib.databinding.IdiomPyBottomBinding;
import com.valtaza.idiom.lib.databinding.IdiomPyTopBinding;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.inf.IRetCallback;

public class IdiomPyFragment extends BaseIdiomSubPageFragment<IdiomPyTopBinding, IdiomPyBottomBinding> {

    private IdiomPyCharAdapter mPyCharAdapter;
    private IdiomPyGame mGame;

    @Override
    public int getTitleImgId() {
        return R.drawable.ic_idiom_py_idiom;
    }

    @Override
    public int getTopLayoutId() {
        return R.layout.layout_idiom_py_top;
    }

    @Override
    public int getBottomLayoutId() {
        return R.layout.layout_idiom_py_bottom;
    }

    @Override
    public void initData() {
        // The game must exist before onClickNext runs at the end of this method.
        mGame = new IdiomPyGame();

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        mBottomBinding.charRecycler.setLayoutManager(layoutManager);
        mPyCharAdapter = new IdiomPyCharAdapter();
        mPyCharAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps after the round is over, or on a view already clicked correctly, are
                // ignored, so a found character is not sent to the game again.
                if (!mGame.isThisRoundOver()    // 当前回合未结束 && 当前未点击过该位置的正确答案
                        && !mPyCharAdapter.isRightClickedView(view)) {
                    String clickChar = mPyCharAdapter.getItem(position);
                    boolean isRightChar = mGame.checkClickRightChar(clickChar);
                    // The adapter marks the tapped view as right or wrong, which is what
                    // isRightClickedView checks on later taps.
                    mPyCharAdapter.onClickChar(view, isRightChar);

                    if (isRightChar) {
                        // A right character that completes the round reveals the explanation,
                        // shows the pass dialog and plays the pass sound; otherwise only a click
                        // sound plays.
                        if (mGame.isThisRoundOver()) {
                            // 已找到全部正确字符，当前回合通过
                            showOrHideExplain(true);
                            showGameRetDialog(true);
                            mSoundManager.playPass();
                        } else {
                            mSoundManager.playClick();
                        }
                    } else {
                        mSoundManager.playError();
                    }
                }
            }
        });
        mBottomBinding.charRecycler.setAdapter(mPyCharAdapter);

        onClickNext();
    }

    @Override
    public void onClickNext() {
        mGame.next(new IRetCallback<List<Idiom>>() {
            @Override
            public void onResult(List<Idiom> data) {
                // An empty or null list means no round could be loaded; the toast is shown and the
                // grid keeps its old characters.
                if (data == null || data.size() == 0) {
                    ToastUtils.showShort(R.string.idiom_no_more_round);
                    return;
                }

                Idiom answerIdiom = mGame.getAnswerIdiom();
                // The candidates come only from the answer idiom, wrapped in a one-element list
                // because getRandomChar takes a list of idioms.
                List<Idiom> tmpList = new ArrayList<>();
                tmpList.add(answerIdiom);
                List<String> tmpRandomList = IdiomGameUtil.getRandomChar(tmpList);

                mTopBinding.pinyinText.setText(answerIdiom.getPinyin());
                mPyCharAdapter.setNewInstance(tmpRandomList);

                // The previous round's explanation is hidden until this round is solved.
                showOrHideExplain(false);

                restartCountDownTime();
            }
        });
    }

    /**
     * Text is only filled when showing, from the current answer idiom as word, pinyin and
     * explanation.
     */
    private void showOrHideExplain(boolean isShow) {
        Idiom answerIdiom = mGame.getAnswerIdiom();

        mBottomBinding.explainLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            mBottomBinding.wordText.setText(answerIdiom.getWord() + ": " + answerIdiom.getPinyin());
            mBottomBinding.explainText.setText(answerIdiom.getExplanation());
        }
    }
}
