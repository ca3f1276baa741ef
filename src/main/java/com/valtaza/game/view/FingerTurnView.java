/*
 * Records each pointer's down position in fingerPoints and draws a circle there. It tells the
 * listener to start a countdown whenever a finger comes down while at least one other is already
 * on the view, and to stop it when any finger lifts or the gesture is cancelled. The host then
 * calls startTurn, whose task steps the lit index around the fingers on the main looper and leaves
 * the final pick red. The host shares started and fingerPoints with the view: while started is
 * true, touches are ignored until the host empties fingerPoints and a new first finger comes down.
 */
package com.valtaza.game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Finger picker: a circle where each finger came down. Once the host has set started and called
 * startTurn, the circles light in turn for about three seconds and stop on a random one; touches
 * then change nothing until the host clears fingerPoints.
 */
public class FingerTurnView extends View {

    /** True from the end of the countdown until the next round. */
    public boolean started;
    /** The fingers on the view by pointer id, in the order they came down. */
    public final Map<Integer, PointF> fingerPoints = new LinkedHashMap<>();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final float mRadius;
    private Listener mListener;
    /** The lit finger, by its place in fingerPoints; -1 for none. */
    private int mTurnIndex = -1;
    /**
     * Ticks left in the current turn; at zero or below the pick is made, and onDraw shows it in
     * red.
     */
    private int mTurnSteps;
    private boolean mNotifyOver;

    public FingerTurnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 40 * getResources().getDisplayMetrics().density;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (started) {
            // While a round is shown, only a first finger that comes down after the host emptied
            // fingerPoints gets past; every other event is swallowed.
            if (action != MotionEvent.ACTION_DOWN || !fingerPoints.isEmpty()) {
                return true;
            }
            // The host cleared the last round: this finger begins a new one.
            started = false;
            mTurnIndex = -1;
        }
        // The action index names the pointer that went down or up; for ACTION_DOWN and ACTION_UP
        // it is 0.
        int index = event.getActionIndex();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            fingerPoints.put(event.getPointerId(index), new PointF(event.getX(index), event.getY(index)));
            // Every finger from the second on calls onStartCountDown again, so the host hears it
            // once for each new finger.
            if (fingerPoints.size() >= 2) {
                mListener.onStartCountDown();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            fingerPoints.remove(event.getPointerId(index));
            // Lifting any finger stops the countdown, even with others still down; it restarts
            // only when another finger comes down while one or more are already on the view.
            mListener.onStopCountDown();
        } else if (action == MotionEvent.ACTION_CANCEL) {
            fingerPoints.clear();
            mListener.onStopCountDown();
        } else {
            return true;
        }
        invalidate();
        return true;
    }

    /** Lights the fingers in turn; with notifyOver the listener's onGameOver follows the pick. */
    public void startTurn(boolean notifyOver) {
        mNotifyOver = notifyOver;
        mTurnIndex = -1;
        // Example: three fingers give 20 to 22 steps. With no fingers, nextInt(0) throws
        // IllegalArgumentException, so fingerPoints must not be empty here.
        mTurnSteps = 20 + new Random().nextInt(fingerPoints.size());
        mHandler.post(mTurnTask);
    }

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            // Starting from -1, run k lights index (k - 1) mod size: with 3 fingers and 21 steps
            // the last lit index is 20 mod 3 = 2.
            mTurnIndex = (mTurnIndex + 1) % fingerPoints.size();
            invalidate();
            // The first tick runs at once and each later one 150 ms after the previous, so 21
            // steps take 3 s; the last tick posts nothing more.
            if (--mTurnSteps > 0) {
                mHandler.postDelayed(this, 150);
            } else if (mNotifyOver) {
                mListener.onGameOver();
            }
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        int i = 0;
        for (PointF point : fingerPoints.values()) {
            boolean lit = i++ == mTurnIndex;
            // Unlit circles are white, the lit one is yellow while the turn runs, and it turns red
            // once mTurnSteps reaches 0.
            mPaint.setColor(!lit ? Color.WHITE : mTurnSteps <= 0 ? Color.RED : Color.YELLOW);
            canvas.drawCircle(point.x, point.y, mRadius, mPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending tick so the task does not run against a detached view.
        mHandler.removeCallbacks(mTurnTask);
    }

    public interface Listener {
        void onStartCountDown();

        void onStopCountDown();

        void onGameOver();
    }
}
