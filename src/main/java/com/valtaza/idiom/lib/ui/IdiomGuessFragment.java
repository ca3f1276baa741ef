/*
 * Runs a guess-the-idiom round: an explanation is shown above a vertical list of idiom options.
 * Tapping the option that equals the game's answer opens the success dialog and plays the pass
 * sound; any other option plays the error sound. IdiomGuessGame produces each round. onClickNext
 * calls next with a callback that, on a non-empty list, shows the answer's explanation, loads the
 * options and answer into the adapter, and restarts the countdown. initData builds the list and
 * starts the first round by calling onClickNext itself.
 */
package com.valtaza.idiom.lib.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.defg.dfg.R;
import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.game.IdiomGuessGame;
import com.valtaza.idiom.lib.ui.adapter.IdiomGuessAdapter;
import com.valtaza.idiom.lib.ui.base.BaseIdiomSubPageFragment;

import com.valtaza.idiom.lib.databinding.IdiomGuessBottomBinding;
import com.valtaza.idiom.lib.databinding.IdiomGuessTopBinding;

import java.util.List;

import com.blankj.utilcode.util.SizeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.inf.IRetCallback;

/**
 * 猜成语
 */
public class IdiomGuessFragment extends BaseIdiomSubPageFragment<IdiomGuessTopBinding, IdiomGuessBottomBinding> {

    /**
     * Created anew in each initData call, before the first round is requested.
     */
    private IdiomGuessGame mGame;

    private IdiomGuessAdapter mGuessAdapter;

    @Override
    public int getTitleImgId() {
        return R.drawable.ic_idiom_guess;
    }

    @Override
    public int getTopLayoutId() {
        return R.layout.layout_idiom_guess_top;
    }

    @Override
    public int getBottomLayoutId() {
        return R.layout.layout_idiom_guess_bottom;
    }

    @Override
    public void initData() {
        mGame = new IdiomGuessGame();

        // 列表选择
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBottomBinding.rvOptions.setLayoutManager(layoutManager);

        // Adds a 15 dp bottom gap under every option, including the last.
        mBottomBinding.rvOptions.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, SizeUtils.dp2px(15));
            }
        });

        mGuessAdapter = new IdiomGuessAdapter();
        mGuessAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter's onClick runs for every tap, right or wrong, before the answer
                // check.
                mGuessAdapter.onClick(position);
                Idiom idiom = mGuessAdapter.getItem(position);
                // The tapped option is compared with the game's answer using Idiom.equals.
                boolean isRight = idiom.equals(mGame.getAnswerIdiom());
                if (isRight) {
                    showGameRetDialog(true);
                    mSoundManager.playPass();
                } else {
                    mSoundManager.playError();
                }
            }
        });
        mBottomBinding.rvOptions.setAdapter(mGuessAdapter);

        // Starts the first round; later rounds come from the next button.
        onClickNext();
    }

    @Override
    public void onClickNext() {

        IRetCallback<List<Idiom>> callback = new IRetCallback<List<Idiom>>() {
            @Override
            public void onResult(List<Idiom> idioms) {

                // A null or empty list ends play with a toast and leaves the previous round on
                // screen.
                if (idioms == null || idioms.size() == 0) {
                    ToastUtils.showShort(R.string.idiom_no_more_round);
                    return;
                }
                // The explanation comes from the game's answer, not from the option list.
                Idiom idiom = mGame.getAnswerIdiom();
                mTopBinding.tvExplanation.setText(idiom.getExplanation());
                // setNewInstance replaces the previous round's options.
                mGuessAdapter.setNewInstance(idioms);
                mGuessAdapter.setAnswerIdiom(idiom);

                restartCountDownTime();
            }
        };
        mGame.next(callback);
    }
}
