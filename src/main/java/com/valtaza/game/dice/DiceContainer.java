/*
 * Grid of die pictures whose faces are drawn from mValues through the drawable table. setDiceCount
 * rebuilds the child views and setDiceNumDrawableList supplies the pictures. playDice drives a
 * Runnable on the main looper that rerolls every die on each tick until the listener gets the
 * final values. That task reads mValues and the child views, which the setters also change.
 */
package com.valtaza.game.dice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.ImageView;

import java.util.Arrays;

/**
 * Dice as face pictures, three to a row. A roll changes the faces ten times a second for one
 * second, then hands the final faces to the listener.
 */
public class DiceContainer extends GridLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The cap is applied only inside setDiceCount, so changing it later does not trim dice already
     * shown.
     */
    private int mMaxDiceCount = Integer.MAX_VALUE;
    /** The face of each die, 1 to 6. */
    private int[] mValues = new int[0];
    /** The pictures of faces 1 to 6. */
    private int[] mDiceNumDrawables;
    private PlayListener mListener;
    private int mStep;

    public DiceContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        setUseDefaultMargins(true);
    }

    public void setMaxDiceCount(int maxDiceCount) {
        mMaxDiceCount = maxDiceCount;
    }

    /** Shows this many dice (at most the max count), each on face 1. */
    public void setDiceCount(int count) {
        // Example: count 8 with a cap of 6 gives six dice; a negative count makes the array
        // allocation throw NegativeArraySizeException.
        mValues = new int[Math.min(count, mMaxDiceCount)];
        Arrays.fill(mValues, 1);
        removeAllViews();
        // 64 dp in pixels, e.g. 128 px at density 2.0.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mValues.length; i++) {
            addView(new ImageView(getContext()), size, size);
        }
        showFaces();
    }

    public void setDiceNumDrawableList(int[] diceNumDrawables) {
        mDiceNumDrawables = diceNumDrawables;
        showFaces();
    }

    /** Rolls the dice; a roll started during another one replaces it. */
    public void playDice(PlayListener listener) {
        mListener = listener;
        mStep = 0;
        // Dropping a queued tick first keeps two task chains from running at once, which would
        // double the tick rate and end the roll twice.
        mHandler.removeCallbacks(mRollTask);
        mHandler.post(mRollTask);
    }

    private final Runnable mRollTask = new Runnable() {
        @Override
        public void run() {
            for (int i = 0; i < mValues.length; i++) {
                // Math.random() * 6 lies in [0, 6), so the cast gives 0 to 5 and the face 1 to 6.
                mValues[i] = (int) (Math.random() * 6) + 1;
            }
            showFaces();
            // Ten ticks in all: the first runs at once and nine more follow 100 ms apart, so the
            // final faces show about 0.9 s after the start.
            if (++mStep < 10) {
                mHandler.postDelayed(this, 100);
            } else {
                // The listener gets the live mValues array, which the next roll overwrites in
                // place.
                mListener.onPlayEnd(mValues);
            }
        }
    };

    private void showFaces() {
        // With no pictures yet nothing is drawn; setDiceNumDrawableList calls this again once they
        // arrive.
        if (mDiceNumDrawables == null) {
            return;
        }
        for (int i = 0; i < mValues.length; i++) {
            ((ImageView) getChildAt(i)).setImageResource(mDiceNumDrawables[mValues[i] - 1]);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a roll in progress so the task no longer touches a detached view; that roll then
        // never reaches onPlayEnd.
        mHandler.removeCallbacks(mRollTask);
    }

    public interface PlayListener {
        /** The roll is over; values holds the face (1 to 6) of each die. */
        void onPlayEnd(int[] values);
    }
}
