/*
 * Runs a twelve-slot prize wheel. Names from a string array are written onto twelve labels, and a
 * tap on confirm spins the wheel image with an ObjectAnimator. When the spin ends, its final angle
 * is mapped back to one slot, whose name goes into the result label. The isStart flag blocks a new
 * spin while one is running. A looping sound plays during each spin: it is created lazily on a
 * worker thread, paused at the end of each spin and released in onDestroy, with creation and
 * release sharing the activity's lock.
 */
package flc.ast.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.ToastUtils;
import com.defg.dfg.R;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.utils.StatusBarUtils;

import databinding.ActivityTurnTableBinding;

/**
 * 转盘
 */
public class TurnTableActivity extends BaseAc<ActivityTurnTableBinding> {

    /**
     * True from the start of a spin until its onAnimationEnd; while it is set, confirm shows a
     * toast instead of spinning again.
     */
    private boolean isStart;
    /**
     * Wheel names in array order; index i is the slot getSelText picks, and index 0 is the slot at
     * the starting angle.
     */
    private List<String> mDataBeanList;

    /**
     * Kept so that onDestroy can cancel a spin still running.
     */
    private ObjectAnimator mAnimator;
    private MediaPlayer mMediaPlayer;

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this)
            .setColor(Color.parseColor("#FFC01D"))
            .init();
        StatusBarUtils.setSystemStatusTextColor(true, this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_turn_table;
    }

    @Override
    public void initData() {
        getTextData();
    }

    @Override
    public void initView() {
        isStart = false;
        // The list is created here and filled by getTextData, so initView must run before initData
        // or the addAll there has no list.
        mDataBeanList = new ArrayList<>();
        mDataBinding.ivTurnTableBack.setOnClickListener(this);
        mDataBinding.ivTurnTableConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Back closes the screen at once; every other view is passed to the base class's click
        // handling.
        if (view.getId() == R.id.ivTurnTableBack) {
            finish();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivTurnTableConfirm) {
            // A tap during a spin starts nothing and only shows the loading toast.
            if (!isStart) {
                startAnimation();
                return;
            }
            ToastUtils.showShort(R.string.game_loading);
        }
    }

    private void getTextData() {
        // The array needs at least twelve entries, or one of the label writes below throws.
        String[] numArray = getResources().getStringArray(R.array.turn_table_name);
        mDataBeanList.addAll(Arrays.asList(numArray));
        mDataBinding.tvTurnTable1.setText(numArray[0]);
        mDataBinding.tvTurnTable2.setText(numArray[1]);
        mDataBinding.tvTurnTable3.setText(numArray[2]);
        mDataBinding.tvTurnTable4.setText(numArray[3]);
        mDataBinding.tvTurnTable5.setText(numArray[4]);
        mDataBinding.tvTurnTable6.setText(numArray[5]);
        mDataBinding.tvTurnTable7.setText(numArray[6]);
        mDataBinding.tvTurnTable8.setText(numArray[7]);
        mDataBinding.tvTurnTable9.setText(numArray[8]);
        mDataBinding.tvTurnTable10.setText(numArray[9]);
        mDataBinding.tvTurnTable11.setText(numArray[10]);
        mDataBinding.tvTurnTable12.setText(numArray[11]);
        // The result starts with entry 0, the same slot getSelText picks for angles under 15
        // degrees.
        setTextContent(mDataBeanList.get(0));
    }

    /**
     * Each slot spans 30 degrees (360/12). Slot n, for n from 1 to 11, covers [15 + 30(n-1), 15 +
     * 30n); angles below 15 or from 345 up fall to the final else and give slot 0. Example: an end
     * rotation of 1900 reduces to 100, the angle passed is 260, which lies in [255, 285) and
     * selects entry 9.
     */
    private void getSelText(float angle) {
        if (angle >= 360f / 12 / 2 && angle < 360f / 12 / 2 + 360f / 12) {
            setTextContent(mDataBeanList.get(1));
        } else if (angle >= 360f / 12 / 2 + 360f / 12 && angle < 360f / 12 / 2 + 2 * 360f / 12) {
            setTextContent(mDataBeanList.get(2));
        } else if (angle >= 360f / 12 / 2 + 2 * 360f / 12 && angle < 360f / 12 / 2 + 3 * 360f / 12) {
            setTextContent(mDataBeanList.get(3));
        } else if (angle >= 360f / 12 / 2 + 3 * 360f / 12 && angle < 360f / 12 / 2 + 4 * 360f / 12) {
            setTextContent(mDataBeanList.get(4));
        } else if (angle >= 360f / 12 / 2 + 4 * 360f / 12 && angle < 360f / 12 / 2 + 5 * 360f / 12) {
            setTextContent(mDataBeanList.get(5));
        } else if (angle >= 360f / 12 / 2 + 5 * 360f / 12 && angle < 360f / 12 / 2 + 6 * 360f / 12) {
            setTextContent(mDataBeanList.get(6));
        } else if (angle >= 360f / 12 / 2 + 6 * 360f / 12 && angle < 360f / 12 / 2 + 7 * 360f / 12) {
            setTextContent(mDataBeanList.get(7));
        } else if (angle >= 360f / 12 / 2 + 7 * 360f / 12 && angle < 360f / 12 / 2 + 8 * 360f / 12) {
            setTextContent(mDataBeanList.get(8));
        } else if (angle >= 360f / 12 / 2 + 8 * 360f / 12 && angle < 360f / 12 / 2 + 9 * 360f / 12) {
            setTextContent(mDataBeanList.get(9));
        } else if (angle >= 360f / 12 / 2 + 9 * 360f / 12 && angle < 360f / 12 / 2 + 10 * 360f / 12) {
            setTextContent(mDataBeanList.get(10));
        } else if (angle >= 360f / 12 / 2 + 10 * 360f / 12 && angle < 360f / 12 / 2 + 11 * 360f / 12) {
            setTextContent(mDataBeanList.get(11));
        } else {
            setTextContent(mDataBeanList.get(0));
        }
    }

    private void setTextContent(String content) {
        mDataBinding.tvTurnTableResult.setText(content);
    }

    private void startAnimation() {
        isStart = true;
        // The target is five full turns plus a random part, so it lies in [1800, 2160) degrees.
        float value = (float) Math.random() * 360 + 5 * 360;
        float curRotation = mDataBinding.ivTurnTablePan.getRotation();
        // Starting from the rotation reduced to [0, 360) stops the value from growing across spins
        // and makes each spin cover more than 1440 degrees.
        curRotation %= 360;
        mAnimator = ObjectAnimator.ofFloat(mDataBinding.ivTurnTablePan, "rotation", curRotation, value);
        // Six seconds at constant speed, so the wheel stops sharply at the target.
        mAnimator.setDuration(6000);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The looping player is built once, off the main thread, and not once the screen
                // is destroyed (onDestroy releases it under the same lock). Later spins only
                // resume it.
                if (mMediaPlayer == null) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (TurnTableActivity.this) {
                                if (mMediaPlayer != null || isDestroyed()) return;
                                mMediaPlayer = MediaPlayer.create(mContext, R.raw.internal_turn_table);
                                mMediaPlayer.setLooping(true);
                                mMediaPlayer.start();
                            }
                        }
                    }).start();
                } else {
                    mMediaPlayer.start();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The player is still null if the worker thread has not created it yet; the try
                // keeps a pause on a player in the wrong state from breaking the end callback.
                if (mMediaPlayer != null) {
                    try {
                        mMediaPlayer.pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                isStart = false;
                float rotation = mDataBinding.ivTurnTablePan.getRotation();
                rotation %= 360;
                // The reduced rotation is taken from 360, so a wheel left at 30 degrees reads 330
                // and selects entry 11, and one at 0 reads 360 and selects entry 0.
                getSelText(360 - rotation);
            }
        });
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAnimator.start();
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        if (mAnimator != null) {
            // Cancelling also ends the animator, so the listener's onAnimationEnd runs here and
            // pauses the player before it is stopped.
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
                mMediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMediaPlayer = null;
        }
    }
}
