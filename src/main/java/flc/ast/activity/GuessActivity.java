/*
 * Runs a picture-guessing puzzle level by level: each level shows a picture from
 * IdiomGuessImgProvider, a grid of 12 options and four answer slots. setControlData loads the
 * level at currentLevel and precomputes listAnswer, the options that spell the answer in slot
 * order. A tap or a prompt granted through the reward callback hands an option to setItemText.
 * That method picks the first empty slot, records it in listId and flies the option there with
 * ViewFlyAnimator, and the slot text is written only when the flight ends. When the fourth slot
 * lands, isRight compares the slots with the answer, then either stores progress in
 * KtccyLevelStore and shows PassDialog, or clears the board.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.defg.dfg.R;
import com.valtaza.idiom.lib.model.IdiomGuessImgProvider;
import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.bean.IdiomImg;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;

import app.ui.adapter.IdiomAdapter;
import flc.ast.BaseAc;
import flc.ast.bean.IdiomImgBean;
import flc.ast.dialog.PassDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import databinding.ActivityGuessBinding;
import data.KtccyLevelStore;

import stark.common.basic.anim.ViewFlyAnimator;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.IEventStat;
import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.StatusBarUtils;

public class GuessActivity extends BaseAc<ActivityGuessBinding> {
    /**
     * Used directly as the index into mIdiomImgList and as the displayed level number. The
     * previous-level button stops at 1.
     */
    private int currentLevel;
    private IdiomAdapter mKtccyAdapter;
    private List<IdiomImg> mIdiomImgList;
    /**
     * Beans are created with id equal to their list index, so an id is also an adapter position;
     * getItem(id) and getViewByPosition(id) depend on this.
     */
    private List<IdiomImgBean> mShowList;
    /**
     * Options whose text matches an answer character, reordered so index k holds the option for
     * slot k+1; setPrompt reads indices 0 to 3.
     */
    private List<IdiomImgBean> listAnswer;
    private List<Integer> listId;
    private String rightAnswer;
    private ViewFlyAnimator mViewFlyAnimator;
    /**
     * startView and endView must both be set before startAnim runs, because the flight goes from
     * the tapped grid cell to the target slot.
     */
    private View startView;
    private TextView endView;
    /**
     * Set when the fourth slot becomes the target. It blocks further taps until isRight's delayed
     * task resets it, and it tells the animation callback to run the check.
     */
    private boolean isStart;
    /**
     * Filled asynchronously by getByWord for the current answer, and emptied on every level load.
     */
    private List<Idiom> mResultIdiomList;

    @Override
    public int onCreate() {
        return R.layout.activity_guess;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        getStartEvent5(mDataBinding.event5Container);

        isStart = false;
        mShowList = new ArrayList<>();
        mResultIdiomList = new ArrayList<>();
        listId = new ArrayList<>();
        listAnswer = new ArrayList<>();
        mIdiomImgList = IdiomGuessImgProvider.getIdiomImgList();
        // The animator is built in a runnable posted to the grid's message queue rather than
        // inline.
        mDataBinding.rvGuess.post(new Runnable() {
            @Override
            public void run() {
                mViewFlyAnimator = new ViewFlyAnimator(GuessActivity.this);
            }
        });

        // Play resumes at the highest level recorded in KtccyLevelStore.
        currentLevel = KtccyLevelStore.getMaxLevel();

        mDataBinding.ivGuessBack.setOnClickListener(this);
        mDataBinding.tvGuessLast.setOnClickListener(this);
        mDataBinding.ivGuessPrompt.setOnClickListener(this);
        mDataBinding.tvGuessNext.setOnClickListener(this);
        // With 5 columns, the 12 options fill rows of 5, 5 and 2.
        mDataBinding.rvGuess.setLayoutManager(new GridLayoutManager(mContext, 5));
        mKtccyAdapter = new IdiomAdapter();
        mDataBinding.rvGuess.setAdapter(mKtccyAdapter);
        mKtccyAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        setControlData();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Taps are ignored while an option is flying or once the fourth slot is pending. An
        // already selected option is not placed twice, but the list is refreshed either way.
        if (mViewFlyAnimator.isAnimRunning()) {
            return;
        }
        if (isStart) {
            return;
        }
        IdiomImgBean baseItem = mKtccyAdapter.getItem(position);
        if (!baseItem.isSelected()) {
            baseItem.setSelected(true);
            // startView must be set before setItemText, because startAnim reads it as the flight
            // origin.
            startView = view;
            setItemText(baseItem.getId(), baseItem.getText());
        }
        mKtccyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivGuessBack) {
            finish();
        } else if (id == R.id.ivGuessPrompt) {
            if (mViewFlyAnimator.isAnimRunning()) {
                return;
            }
            // The hint is given only in the reward callback; the plain OK callback does nothing.
            EventStatProxy.getInstance().statEvent4(this, new IEventStat.IStatEventRewardCallback() {
                @Override
                public void onStatOKCb() {

                }

                @Override
                public void onStatRewardCb(int rewardPoints) {
                    setPrompt();
                }
            });
        } else if (id == R.id.tvGuessLast) {
            if (currentLevel == 1) {
                ToastUtils.showShort(R.string.first_level_tips);
                return;
            }
            currentLevel--;
            next();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvGuessNext) {
            // Moving forward is allowed only up to the stored maximum, so the player cannot skip a
            // level that has not been solved.
            int maxLevel = KtccyLevelStore.getMaxLevel();
            if (currentLevel < maxLevel) {
                currentLevel++;
                next();
            } else {
                ToastUtils.showShort(R.string.next_level_tips);
            }
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this).setColor(Color.parseColor("#FFF8E8")).init();
        StatusBarUtils.setSystemStatusTextColor(true, this);
    }

    public final void next() {
        setControlData();
    }

    /**
     * Resets all per-level state before loading the level at currentLevel, so it serves both the
     * first load and every level change.
     */
    private void setControlData() {
        listId.clear();
        isStart = false;
        listAnswer.clear();
        mShowList.clear();
        mResultIdiomList.clear();

        mDataBinding.tvGuess1.setText("");
        mDataBinding.tvGuess2.setText("");
        mDataBinding.tvGuess3.setText("");
        mDataBinding.tvGuess4.setText("");

        // Slot 1 gets the ccxq_2 background, the same one isNoSelItem uses to mark the next empty
        // slot.
        mDataBinding.tvGuess1.setBackgroundResource(R.drawable.ccxq_2);
        mDataBinding.tvGuess2.setBackgroundResource(R.drawable.ccxq_1);
        mDataBinding.tvGuess3.setBackgroundResource(R.drawable.ccxq_1);
        mDataBinding.tvGuess4.setBackgroundResource(R.drawable.ccxq_1);

        Bitmap bitmap = AssetUtil.getBitmap(mIdiomImgList.get(currentLevel).imgPath);
        mDataBinding.ivGuessImg.setImageBitmap(bitmap);
        rightAnswer = mIdiomImgList.get(currentLevel).answer;
        // Twelve options are requested, and each becomes a bean whose id is its position in the
        // list.
        List<String> selOption = IdiomGuessImgProvider.generateSelOption(rightAnswer, 12);

        for (int i = 0; i < selOption.size(); i++) {
            mShowList.add(new IdiomImgBean(i, selOption.get(i)));
        }

        mDataBinding.tvGuessLevel.setText(getString(R.string.current_level_title, currentLevel));

        mKtccyAdapter.setList(mShowList);

        // Splitting on the empty pattern yields one string per char, and the isEmpty filter drops
        // any empty piece. For example, "ABCD" becomes [A, B, C, D].
        String[] split = rightAnswer.split("");
        ArrayList<String> rightList = new ArrayList<>();
        for (String s : split) {
            if (!TextUtils.isEmpty(s)) {
                rightList.add(s);
            }
        }

        StringBuilder builder = new StringBuilder();
        for (String text : rightList) {
            builder.append(text);
        }

        // The callback may arrive later. A null result is skipped.
        IdiomDbHelper.getByWord(builder.toString(), new IRetCallback<Idiom>() {
            @Override
            public void onResult(Idiom idiom) {
                if (idiom != null) {
                    mResultIdiomList.add(idiom);
                }
            }
        });

        // An option is added once for each answer character it matches, so listAnswer starts out
        // in grid order.
        for (IdiomImgBean idiomImgBean : mShowList) {
            for (String s : rightList) {
                if (idiomImgBean.getText().equals(s)) {
                    listAnswer.add(idiomImgBean);
                }
            }
        }

        // put the answer options in the order of the answer's characters
        for (int i = 0; i < rightList.size(); i++) {
            // Each match for character i is swapped into position i. For answer ABCD and grid
            // order [C, A, D, B]: i=0 gives [A, C, D, B], i=1 gives [A, B, D, C], i=2 gives [A, B,
            // C, D], and i=3 swaps D with itself.
            for (int j = 0; j < listAnswer.size(); j++) {
                if (rightList.get(i).equals(listAnswer.get(j).getText())) {
                    Collections.swap(listAnswer, j, i);
                }
            }
        }
    }

    /**
     * listId records each option id at the index of the slot it fills, so listId.get(k) is the
     * option placed in slot k+1. The target is the first empty slot. If all are full, endView
     * keeps its previous slot.
     */
    private void setItemText(int id, String text) {
        // The target is the first slot with empty text. Slot text is written only when the
        // animation ends, so a slot counts as empty while its option is still in flight.
        if (TextUtils.isEmpty(mDataBinding.tvGuess1.getText().toString())) {
            endView = mDataBinding.tvGuess1;
        } else if (TextUtils.isEmpty(mDataBinding.tvGuess2.getText().toString())) {
            endView = mDataBinding.tvGuess2;
        } else if (TextUtils.isEmpty(mDataBinding.tvGuess3.getText().toString())) {
            endView = mDataBinding.tvGuess3;
        } else if (TextUtils.isEmpty(mDataBinding.tvGuess4.getText().toString())) {
            endView = mDataBinding.tvGuess4;
            // Filling the last slot locks out taps and makes the end of the animation run isRight.
            isStart = true;
        }
        int slot = Arrays.asList(mDataBinding.tvGuess1, mDataBinding.tvGuess2, mDataBinding.tvGuess3, mDataBinding.tvGuess4).indexOf(endView);
        // A slot that setPrompt has cleared is already in listId, so it is overwritten. For
        // example, with listId [5, 9] and slot 2 cleared, slot index 1 is below size 2, so set(1,
        // id) replaces the 9.
        if (slot < listId.size()) {
            listId.set(slot, id);
        } else {
            listId.add(id);
        }

        startAnim(text);
    }

    /**
     * Walks the slots from left to right against listAnswer. The first empty slot gets its correct
     * option. The first filled slot whose text is wrong is cleared and its option deselected, and
     * the correct option is sent there instead. For answer ABCD with slots "A", "X", slot 1
     * matches; slot 2 is filled but X is not B, so it is cleared and B flies to it.
     */
    private void setPrompt() {
        int id;
        IdiomImgBean answerImg;

        if (!TextUtils.isEmpty(mDataBinding.tvGuess1.getText().toString())) {
            // Each nested tipAnimation disables the prompt button and posts its own re-enable
            // after 200 ms.
            tipAnimation();
            if (listAnswer.get(0).getText().equals(mDataBinding.tvGuess1.getText().toString())) {
                if (!TextUtils.isEmpty(mDataBinding.tvGuess2.getText().toString())) {
                    tipAnimation();
                    if (listAnswer.get(1).getText().equals(mDataBinding.tvGuess2.getText().toString())) {
                        if (!TextUtils.isEmpty(mDataBinding.tvGuess3.getText().toString())) {
                            tipAnimation();
                            if (listAnswer.get(2).getText().equals(mDataBinding.tvGuess3.getText().toString())) {
                                if (TextUtils.isEmpty(mDataBinding.tvGuess4.getText().toString())) {
                                    // When the first three slots are right, slot 4 is filled only
                                    // if it is empty. A full slot 4 is already being checked, so
                                    // nothing happens.
                                    showTip(listAnswer.get(3).getId(), listAnswer.get(3).getText());
                                }
                                return;
                            } else {
                                mKtccyAdapter.getItem(listId.get(2)).setSelected(false);
                                mDataBinding.tvGuess3.setText("");
                            }
                        }
                        id = listAnswer.get(2).getId();
                        answerImg = listAnswer.get(2);
                    } else {
                        // If the correct option for slot 2 is sitting in slot 3, slot 3 is emptied
                        // first so that option can be placed in slot 2.
                        if (listAnswer.get(1).getText().equals(mDataBinding.tvGuess3.getText().toString())) {
                            clearSlotHighlight();
                            mDataBinding.tvGuess3.setText("");
                            mDataBinding.tvGuess3.setBackgroundResource(R.drawable.ccxq_2);
                        }
                        mKtccyAdapter.getItem(listId.get(1)).setSelected(false);
                        mDataBinding.tvGuess2.setText("");
                        id = listAnswer.get(1).getId();
                        answerImg = listAnswer.get(1);
                    }
                } else {
                    id = listAnswer.get(1).getId();
                    answerImg = listAnswer.get(1);
                }
            } else {
                // The same clearing is done when the option for slot 1 sits in slot 2 or slot 3.
                if (listAnswer.get(0).getText().equals(mDataBinding.tvGuess2.getText().toString())) {
                    clearSlotHighlight();
                    mDataBinding.tvGuess2.setText("");
                    mDataBinding.tvGuess2.setBackgroundResource(R.drawable.ccxq_2);
                } else if (listAnswer.get(0).getText().equals(mDataBinding.tvGuess3.getText().toString())) {
                    clearSlotHighlight();
                    mDataBinding.tvGuess3.setText("");
                    mDataBinding.tvGuess3.setBackgroundResource(R.drawable.ccxq_2);
                }
                mKtccyAdapter.getItem(listId.get(0)).setSelected(false);
                mDataBinding.tvGuess1.setText("");
                id = listAnswer.get(0).getId();
                answerImg = listAnswer.get(0);
            }
        } else {
            id = listAnswer.get(0).getId();
            answerImg = listAnswer.get(0);
        }
        showTip(id, answerImg.getText());
    }

    private void showPassDialog() {
        PassDialog passDialog = new PassDialog(this);
        passDialog.setListener(new GuessPassListener(this));
        // The dialog is given the whole answer string for the level just solved.
        passDialog.setWordList(rightAnswer);
        passDialog.show();
    }

    private void showTip(int id, String text) {
        // Because id equals the adapter position, this finds the grid cell of the hinted option to
        // use as the flight origin.
        startView = mKtccyAdapter.getViewByPosition(id, R.id.rlGame4Item);
        tipAnimation();
        setItemText(id, text);
        IdiomImgBean baseItem = mKtccyAdapter.getItem(id);
        baseItem.setSelected(true);
        mKtccyAdapter.notifyDataSetChanged();
    }

    private void clearSlotHighlight() {
        mDataBinding.tvGuess1.setBackgroundResource(R.drawable.ccxq_1);
        mDataBinding.tvGuess2.setBackgroundResource(R.drawable.ccxq_1);
        mDataBinding.tvGuess3.setBackgroundResource(R.drawable.ccxq_1);
        mDataBinding.tvGuess4.setBackgroundResource(R.drawable.ccxq_1);
    }

    /**
     * The slot's text and normal background are set only in onAnimEnd. After that the next empty
     * slot is highlighted, and isRight runs only when this flight filled slot 4.
     */
    private void startAnim(final String text) {
        mViewFlyAnimator.start(startView, endView, new ViewFlyAnimator.IListener() {
            @Override
            public void onAnimEnd() {
                endView.setText(text);
                endView.setBackgroundResource(R.drawable.ccxq_1);
                isNoSelItem();
                if (isStart) {
                    isRight();
                }
            }
        });
    }

    /**
     * Highlights only the first empty slot, or none when all four are filled.
     */
    private void isNoSelItem() {
        if (TextUtils.isEmpty(mDataBinding.tvGuess1.getText().toString())) {
            mDataBinding.tvGuess1.setBackgroundResource(R.drawable.ccxq_2);
        } else if (TextUtils.isEmpty(mDataBinding.tvGuess2.getText().toString())) {
            mDataBinding.tvGuess2.setBackgroundResource(R.drawable.ccxq_2);
        } else if (TextUtils.isEmpty(mDataBinding.tvGuess3.getText().toString())) {
            mDataBinding.tvGuess3.setBackgroundResource(R.drawable.ccxq_2);
        } else if (TextUtils.isEmpty(mDataBinding.tvGuess4.getText().toString())) {
            mDataBinding.tvGuess4.setBackgroundResource(R.drawable.ccxq_2);
        }
    }

    private void tipAnimation() {
        mDataBinding.ivGuessPrompt.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDataBinding.ivGuessPrompt.setEnabled(true);
            }
        }, 200);
    }

    /**
     * The four slot texts are joined in order and compared with rightAnswer.
     */
    private void isRight() {
        String result = mDataBinding.tvGuess1.getText().toString() + mDataBinding.tvGuess2.getText().toString() + mDataBinding.tvGuess3.getText().toString() + mDataBinding.tvGuess4.getText().toString();
        if (rightAnswer.equals(result)) {
            clearSlotHighlight();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Both outcomes act after a 300 ms delay so the last character stays visible.
                    // Here the level advances first.
                    currentLevel++;

                    int maxLevel = KtccyLevelStore.getMaxLevel();

                    IdiomImg idiomImg;
                    // Progress is stored only when the solved level was at or beyond the stored
                    // maximum, so replaying an older level leaves the maximum unchanged.
                    if (currentLevel >= maxLevel) {
                        idiomImg = IdiomGuessImgProvider.getIdiomImgList().get(currentLevel);
                        if (idiomImg != null) {
                            KtccyLevelStore.spUtils.put("key_ktccy_level", currentLevel);
                        }
                    } else {
                        idiomImg = IdiomGuessImgProvider.getIdiomImgList().get(currentLevel);
                    }

                    // When no picture follows the last level, the level steps back so currentLevel
                    // still points at a valid entry.
                    if (idiomImg == null) {
                        ToastUtils.showShort(R.string.finish_img_hint);
                        // There is no picture past the last level: stay on the last one.
                        currentLevel--;
                    }

                    // The board is not reloaded here. Only listId and isStart are reset before the
                    // dialog shows.
                    showPassDialog();
                    listId.clear();
                    isStart = false;
                }
            }, 300);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A wrong answer empties all four slots, frees every option in the grid and
                    // highlights slot 1 again.
                    ToastUtils.showShort("回答错误");
                    mDataBinding.tvGuess1.setBackgroundResource(R.drawable.ccxq_2);
                    mDataBinding.tvGuess1.setText("");
                    mDataBinding.tvGuess2.setText("");
                    mDataBinding.tvGuess3.setText("");
                    mDataBinding.tvGuess4.setText("");

                    for (IdiomImgBean bean : mKtccyAdapter.getData()) {
                        bean.setSelected(false);
                    }
                    mKtccyAdapter.notifyDataSetChanged();
                    listId.clear();
                    isStart = false;
                }
            }, 300);
        }
    }

}
