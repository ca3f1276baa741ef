/*
 * Runs rounds where characters are picked from a shuffled 4-column grid into a row of four slots,
 * after which the joined string is checked as an idiom. The slot adapter tracks a cursor
 * (getSelPosition) for the next slot, and each picked character's view is hidden and its position
 * recorded in the character adapter. When the cursor reaches the slot count,
 * IdiomRemoveGame.checkAnswerRight reports a matching Idiom or null, leading to the pass or fail
 * dialog. A tip button asks the game for a hint based on the slots so far, and onClickNext and
 * onTryAgain both reset the slots and the character adapter.
 */
package com.valtaza.idiom.lib.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.defg.dfg.R;
import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.game.IdiomRemoveGame;
import com.valtaza.idiom.lib.model.util.IdiomGameUtil;
import com.valtaza.idiom.lib.ui.adapter.IdiomRmCharAdapter;
import com.valtaza.idiom.lib.ui.adapter.IdiomRmSelCharAdapter;
import com.valtaza.idiom.lib.ui.base.BaseIdiomSubPageFragment;

import com.valtaza.idiom.lib.databinding.IdiomRemoveBottomBinding;
import com.valtaza.idiom.lib.databinding.IdiomRemoveTopBinding;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.inf.IRetCallback;

public class IdiomRemoveFragment extends BaseIdiomSubPageFragment<IdiomRemoveTopBinding, IdiomRemoveBottomBinding> {

    /**
     * The tip button from the inflated button layout; stays null if that layout has no btnTip, and
     * then no tip clicks are routed.
     */
    private View mViewTip;

    private IdiomRmCharAdapter mRmCharAdapter;
    private IdiomRmSelCharAdapter mSelCharAdapter;

    private IdiomRemoveGame mGame;

    /**
     * Four empty slots; a fresh list is built for each new round and each retry.
     */
    private List<String> initSelAdapterDatas() {
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        return list;
    }

    @Override
    public int getTitleImgId() {
        return R.drawable.ic_idiom_remove;
    }

    @Override
    public int getTopLayoutId() {
        return R.layout.layout_idiom_remove_top;
    }

    @Override
    public int getBottomLayoutId() {
        return R.layout.layout_idiom_remove_bottom;
    }

    @Override
    public View getButtons(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_idiom_remove_btn, parent, false);
        mViewTip = view.findViewById(R.id.btnTip);
        if (mViewTip != null) {
            mViewTip.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void initData() {
        mGame = new IdiomRemoveGame();

        GridLayoutManager topLayoutManager = new GridLayoutManager(getContext(), 4);
        mTopBinding.recyclerView.setLayoutManager(topLayoutManager);
        mSelCharAdapter = new IdiomRmSelCharAdapter();
        mSelCharAdapter.setNewInstance(initSelAdapterDatas());
        mTopBinding.recyclerView.setAdapter(mSelCharAdapter);

        GridLayoutManager charLayoutManager = new GridLayoutManager(getContext(), 4);
        mBottomBinding.charRecycler.setLayoutManager(charLayoutManager);
        mRmCharAdapter = new IdiomRmCharAdapter();
        mRmCharAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Once the cursor has reached the slot count, further taps do nothing.
                int selPosition = mSelCharAdapter.getSelPosition();
                if (selPosition >= mSelCharAdapter.getRealDataCount()) {
                    return;
                }

                String selChar = mRmCharAdapter.getItem(position);
                mSelCharAdapter.setData(selPosition, selChar);
                mSelCharAdapter.setSelPosition(selPosition + 1);
                // The picked character's view is hidden and its position recorded with addHidePos;
                // reset() is called on each new round and retry.
                view.setVisibility(View.INVISIBLE);

                mRmCharAdapter.addHidePos(position);

                // The pick that fills the last counted slot ends the round and sends the joined
                // slot text to the game; earlier picks only play a click.
                if (mSelCharAdapter.getSelPosition() == mSelCharAdapter.getRealDataCount()) {
                    // 当前回合结束，判断选择词语是否正确
                    String selIdiom = mSelCharAdapter.concatItemsToIdiom();
                    mGame.checkAnswerRight(selIdiom, new IRetCallback<Idiom>() {
                        @Override
                        public void onResult(Idiom data) {
                            // A null result means the joined characters are not the answer, so the
                            // fail dialog is shown.
                            if (data == null) {
                                // 失败，重新来
                                showGameRetDialog(false);
                                mSoundManager.playError();
                            } else {
                                // 成功，显示释义和读音
                                mBottomBinding.explainLayout.setVisibility(View.VISIBLE);
                                mBottomBinding.wordText.setText(data.getWord() + ": " + data.getPinyin());
                                mBottomBinding.explainText.setText(getString(R.string.idiom_explain) + ": " + data.getExplanation());

                                // 显示通关的对话框
                                showGameRetDialog(true);
                                mSoundManager.playPass();
                            }
                        }
                    });
                } else {
                    mSoundManager.playClick();
                }
            }
        });
        mBottomBinding.charRecycler.setAdapter(mRmCharAdapter);

        onClickNext();
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        // The base handling runs first; only the tip button is handled here.
        if (v == mViewTip) {
            onClickTip(v);
        }
    }

    @Override
    public void onClickNext() {
        mGame.next(new IRetCallback<List<Idiom>>() {
            @Override
            public void onResult(List<Idiom> data) {
                if (data == null || data.size() == 0) {
                    ToastUtils.showShort(R.string.idiom_no_more_round);
                    return;
                }

                // Candidates are drawn from every idiom in the returned list, not only one answer.
                List<String> randomChar = IdiomGameUtil.getRandomChar(data);
                mRmCharAdapter.setNewInstance(randomChar);
                mRmCharAdapter.reset();

                // Slots are emptied and the cursor returned to the first slot before the new round
                // starts.
                mSelCharAdapter.setNewInstance(initSelAdapterDatas());
                mSelCharAdapter.setSelPosition(0);

                // INVISIBLE rather than GONE, so the explanation area keeps its space while
                // hidden.
                mBottomBinding.explainLayout.setVisibility(View.INVISIBLE);

                restartCountDownTime();
            }
        });
    }

    /**
     * The tip is computed from the slots filled so far; a null tip leaves everything unchanged.
     */
    public void onClickTip(View v) {
        String selIdiom = mSelCharAdapter.concatItemsToIdiom();
        IdiomRemoveGame.TipInfo tip = mGame.getTip(selIdiom);
        if (tip == null) {
            return;
        }

        String tipChar = tip.getStrTip();
        int tipPosition = tip.getTipPos();

        mSelCharAdapter.setTipPosition(tipPosition);

        // The slots are joined again after setTipPosition, so onTip receives their contents as
        // they are after the tip.
        String selIdiomNew = mSelCharAdapter.concatItemsToIdiom();
        mRmCharAdapter.onTip(selIdiomNew, tipChar);
    }

    /**
     * Retry clears the slots, the cursor and the character adapter's state but keeps the current
     * round's characters, since no new list is set.
     */
    @Override
    public void onTryAgain() {
        super.onTryAgain();
        mSelCharAdapter.setNewInstance(initSelAdapterDatas());
        mSelCharAdapter.setSelPosition(0);
        mRmCharAdapter.reset();
    }
}
