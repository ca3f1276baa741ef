/*
 * Runs a fill-in-the-grid round: a 10-column top grid of cells is filled with characters picked
 * from a 6-column bottom grid of candidates. The round arrives as a Serializable argument and is
 * read in initData, and both adapters are handed the same IdiomPj, so a candidate marked selected
 * and a cell's filled candidate are the same objects. onItemClickCallback handles taps on both
 * grids, with the cell adapter's mSelPos as the shared target cell, and uses ViewFlyAnimator to
 * move a character between grids before state is finalised. onClickNext loads the round with the
 * next id and restarts a countdown whose length scales with the round's idiom count.
 */
package com.valtaza.idiom.lib.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.defg.dfg.R;
import com.valtaza.idiom.lib.model.bean.IdiomPj;
import com.valtaza.idiom.lib.model.bean.IdiomPjCell;
import com.valtaza.idiom.lib.ui.base.BaseIdiomSubPageFragment;

import com.valtaza.idiom.lib.databinding.IdiomPjBottomBinding;
import com.valtaza.idiom.lib.databinding.IdiomPjTopBinding;

import com.valtaza.idiom.lib.model.PrefsHolder;

import com.valtaza.idiom.lib.ui.adapter.IdiomPjCellAdapter;
import com.valtaza.idiom.lib.ui.adapter.IdiomPjCharAdapter;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.valtaza.idiom.lib.model.db.IdiomPjNextRequest;

import stark.common.basic.anim.ViewFlyAnimator;
import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.RxUtil;

public class IdiomPjFragment extends BaseIdiomSubPageFragment<IdiomPjTopBinding, IdiomPjBottomBinding> {

    /**
     * Current round; set from the arguments in initData and replaced in onClickNext, whose request
     * is built from this round's id plus one.
     */
    public IdiomPj mIdiomPj;

    /**
     * Bottom-grid candidates; rebound to each new round in onClickNext.
     */
    private IdiomPjCharAdapter mCharAdapter;
    /**
     * Top-grid cells; its public mSelPos is the cell that the next picked candidate goes into, or
     * -1 when no cell is selected.
     */
    private IdiomPjCellAdapter mCellAdapter;

    /**
     * Created later by a posted runnable in initViewFlyAnimator; isAnimRunning gates every item
     * tap.
     */
    private ViewFlyAnimator mViewFlyAnimator;

    @Override
    public void onClickNext() {
        // Asks for the round whose id is one past the current one; a null result means there are
        // no more rounds, so a toast is shown and the current round stays.
        RxUtil.get(new IRetCallback<IdiomPj>() {
            @Override
            public void onResult(IdiomPj data) {
                if (data == null) {
                    ToastUtils.showShort(R.string.idiom_no_more_round);
                    return;
                }

                mIdiomPj = data;

                // Stores the reached round id in shared preferences under "key_idiom_pj_pass";
                // apply() writes asynchronously.
                PrefsHolder.INSTANCE.prefs.edit().putInt("key_idiom_pj_pass", data.getId()).apply();

                mCellAdapter.setIdiomPj(mIdiomPj);
                mCharAdapter.setIdiomPj(mIdiomPj);
                // Replays the top grid's layout animation so the new cells animate in.
                mTopBinding.recyclerView.scheduleLayoutAnimation();

                // The new duration comes from getCountDownDuration, which reads the round just
                // assigned.
                restartCountDownTime();
            }
        }, new IdiomPjNextRequest(mIdiomPj.getId() + 1));
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
        // Taps are dropped while a flight is running, so no second move can start before the
        // running flight's onAnimEnd updates the data.
        if (mViewFlyAnimator.isAnimRunning()) {
            return;
        }

        // A tap on the top grid selects that cell and, if it already holds a candidate, sends that
        // candidate back to the bottom grid.
        if (adapter instanceof IdiomPjCellAdapter) {
            // 选中该单元格，取消之前选中的，取消后单元格变为空
            mCellAdapter.mSelPos = pos;
            mCellAdapter.notifyDataSetChanged();

            IdiomPjCell selIdiomPjCell = mCellAdapter.getItem(pos);
            IdiomPjCell selWordCellData = selIdiomPjCell.getSelWordCell();
            if (selWordCellData != null) {
                ViewFlyAnimator.IListener listener = new ViewFlyAnimator.IListener() {
                    @Override
                    public void onAnimEnd() {
                        selWordCellData.setSelected(false);
                        mCharAdapter.notifyDataSetChanged();
                    }
                };
                // The candidate's bottom-grid item view, found by its index in the candidate list;
                // stays null if it isn't in the list or its position has no laid-out view holder.
                View flyFromView = null;
                List<IdiomPjCell> data = mCharAdapter.getData();
                if (data != null) {
                    int idx = data.indexOf(selWordCellData);
                    if (idx >= 0) {
                        RecyclerView.ViewHolder holder = mCharAdapter.getRecyclerView().findViewHolderForAdapterPosition(idx);
                        if (holder != null) {
                            flyFromView = holder.itemView;
                        }
                    }
                }
                mViewFlyAnimator.start(view, flyFromView, listener);

                // The cell is emptied at once, but the candidate is only unmarked in onAnimEnd, so
                // it stays marked selected until the flight ends.
                selIdiomPjCell.setSelWordCell(null);
                mCellAdapter.notifyDataSetChanged();
            }
            mSoundManager.playClick();
        } else {
            // 选中词语，并放入单元格中

            IdiomPjCell selIdiomPjCell = null;
            // A candidate tap needs a target cell first; with mSelPos at -1 or no item there, an
            // error sound and toast are given and nothing changes.
            int selPos = mCellAdapter.mSelPos;
            if (selPos >= 0) {
                selIdiomPjCell = mCellAdapter.getItem(selPos);
            }
            if (selIdiomPjCell == null) {
                mSoundManager.playError();
                ToastUtils.showShort(R.string.idiom_sel_cell_first);
                return;
            }

            // The candidate is marked selected and redrawn before the flight starts, so it cannot
            // be picked again mid-flight.
            IdiomPjCell selWordCell = (IdiomPjCell) adapter.getItem(pos);
            selWordCell.setSelected(true);
            mCharAdapter.notifyDataSetChanged();
            mSoundManager.playClick();

            ViewFlyAnimator.IListener listener = new ViewFlyAnimator.IListener() {
                @Override
                public void onAnimEnd() {
                    // mSelPos is read again when the flight ends, and targetIdx stays -1 if no
                    // cell is selected then, which sends the round to the end check below.
                    int targetIdx = -1;
                    IdiomPjCell selCell = null;
                    int selPos = mCellAdapter.mSelPos;
                    if (selPos >= 0) {
                        selCell = mCellAdapter.getItem(selPos);
                    }
                    if (selCell != null) {
                        selCell.setSelWordCell(selWordCell);

                        //获取第一个待填充词语的idx
                        List<IdiomPjCell> data = mCellAdapter.getData();
                        // Scans from index 0, not from the current cell, for the first cell still
                        // waiting for a word; e.g. if cells 3 and 7 are still waiting, selection
                        // moves to 3, and if none are, mSelPos becomes -1.
                        if (data != null && data.size() != 0) {
                            for (int i = 0; i < data.size(); i++) {
                                IdiomPjCell cellData = data.get(i);
                                if (cellData.isWait2FillWord()) {
                                    targetIdx = i;
                                    break;
                                }
                            }
                        }
                        mCellAdapter.mSelPos = targetIdx;
                        mCellAdapter.notifyDataSetChanged();
                    }

                    // The round ends once no cell waits for a word.
                    if (targetIdx == -1) {
                        // 当前回合结束
                        boolean allRight = true;
                        List<IdiomPjCell> data = mCellAdapter.getData();
                        if (!(data == null || data.size() == 0)) {
                            for (IdiomPjCell cellData : data) {
                                // Empty cells and correctly answered cells pass; any other cell
                                // fails the round.
                                if (cellData.isEmptyCell() || cellData.isAnswerRight()) {
                                    continue;
                                }
                                allRight = false;
                                break;
                            }
                        }
                        if (allRight) {
                            // 该回合通关了
                            mSoundManager.playPass();
                            showGameRetDialog(true);
                        } else {
                            // 失败了，清空答错单元格中填入的词语，并将这些词语变回可选中状态
                            mSoundManager.playError();
                            // Only wrongly answered cells that hold a candidate are cleared and
                            // their candidates unmarked; right answers stay, and mSelPos is left
                            // at -1, so a cell must be tapped before the next pick.
                            boolean hasChanged = false;
                            if (data != null && data.size() != 0) {
                                for (IdiomPjCell cellData : data) {
                                    if (cellData.isEmptyCell() || cellData.isAnswerRight()) {
                                        continue;
                                    }
                                    if (cellData.getSelWordCell() != null) {
                                        // 单元格已设置待填入词语
                                        cellData.getSelWordCell().setSelected(false);
                                        cellData.setSelWordCell(null);
                                        hasChanged = true;
                                    }
                                }
                                if (hasChanged) {
                                    mCellAdapter.notifyDataSetChanged();
                                }
                            }
                            // Refreshed unconditionally because candidates' selected flags may
                            // have been reset above.
                            mCharAdapter.notifyDataSetChanged();
                        }
                    }
                }
            };
            // The selected cell's item view; null if that position has no laid-out view holder.
            View flyToView = null;
            if (mCellAdapter.mSelPos >= 0) {
                RecyclerView.ViewHolder holder = mCellAdapter.getRecyclerView()
                        .findViewHolderForAdapterPosition(mCellAdapter.mSelPos);
                if (holder != null) {
                    flyToView = holder.itemView;
                }
            }
            mViewFlyAnimator.start(view, flyToView, listener);
        }
    }

    private void initBottomView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 6);
        mBottomBinding.recyclerView.setLayoutManager(layoutManager);
        mCharAdapter = new IdiomPjCharAdapter();
        mCharAdapter.setOnItemClickListener(this);
        // Needs mIdiomPj already set; initData only calls this after the round was read and found
        // non-null.
        mCharAdapter.setIdiomPj(mIdiomPj);
        mBottomBinding.recyclerView.setAdapter(mCharAdapter);
    }

    private void initTopView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 10);
        mTopBinding.recyclerView.setLayoutManager(layoutManager);
        mCellAdapter = new IdiomPjCellAdapter();
        mCellAdapter.setOnItemClickListener(this);
        mCellAdapter.setIdiomPj(mIdiomPj);
        mTopBinding.recyclerView.setAdapter(mCellAdapter);
    }

    private void initViewFlyAnimator() {
        // Creation is posted to the top recycler's message queue, so mViewFlyAnimator stays null
        // until that runnable has run.
        mTopBinding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                mViewFlyAnimator = new ViewFlyAnimator(IdiomPjFragment.this.getActivity());
            }
        });
    }

    /**
     * Packs the round under "data"; initData reads it back from the same key.
     */
    public static IdiomPjFragment newInstance(IdiomPj idiomPj) {
        IdiomPjFragment fragment = new IdiomPjFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", idiomPj);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleImgId() {
        return R.drawable.ic_idiom_pp;
    }

    @Override
    public int getTopLayoutId() {
        return R.layout.layout_idiom_pj_top;
    }

    @Override
    public int getBottomLayoutId() {
        return R.layout.layout_idiom_pj_bottom;
    }

    @Override
    public View getButtons(ViewGroup viewGroup) {
        // This page adds no extra buttons.
        return null;
    }

    @Override
    public void initData() {
        // The question view is switched to wrap its content; after layout, the posted runnable
        // copies its measured height onto the top layout's root, which a direct getHeight() before
        // layout could not do.
        ViewGroup.LayoutParams lp = mDataBinding.quesView.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDataBinding.quesView.setLayoutParams(lp);

        mDataBinding.quesView.setBackgroundResource(R.drawable.ic_idiom_pj_ques_bg);
        mDataBinding.answerView.setBackgroundResource(R.drawable.ic_idiom_pj_answer_bg);

        mDataBinding.quesView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = mTopBinding.getRoot().getLayoutParams();
                lp.height = mDataBinding.quesView.getHeight();
                mTopBinding.getRoot().setLayoutParams(lp);
            }
        });

        Bundle arguments = getArguments();
        if (arguments != null) {
            mIdiomPj = (IdiomPj) arguments.getSerializable("data");
        }

        // Without a round, neither grid nor the fly animator is created.
        if (mIdiomPj == null) {
            return;
        }

        initTopView();
        initBottomView();
        initViewFlyAnimator();
    }

    /**
     * Duration by number of idioms: up to 2 gives 30, 3–4 give 60, 5–6 give 90, more give 150;
     * e.g. 5 idioms give 90. A missing round or idiom list falls back to the base duration.
     */
    @Override
    public int getCountDownDuration() {
        if (mIdiomPj == null) {
            return super.getCountDownDuration();
        }

        List<String> idiomList = mIdiomPj.getIdiomList();
        if (idiomList == null) {
            return super.getCountDownDuration();
        }

        if (idiomList.size() <= 2) {
            return 30;
        }
        if (idiomList.size() <= 4) {
            return 60;
        }
        if (idiomList.size() <= 6) {
            return 90;
        }
        return 150;
    }
}
