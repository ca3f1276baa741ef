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
 * Finger picker: each finger held on the view gets a circle. With two or more fingers down the
 * listener is told to count down; once the host has set started and called startTurn, the circles
 * light up in turn and the light stops on a random finger. Touches then change nothing until the
 * host clears fingerPoints; the next finger down begins a new round.
 */
public class FingerTurnView extends View {

    private static final int TURN_STEPS = 20;
    private static final int TURN_STEP_MS = 150;
    private static final int COLOR_FINGER = Color.WHITE;
    private static final int COLOR_TURN = Color.parseColor("#FFC01D");
    private static final int COLOR_PICKED = Color.parseColor("#F44336");

    /** True from the end of the countdown until the next round. */
    public boolean started;
    /** The fingers on the view by pointer id, in the order they came down. */
    public final Map<Integer, PointF> fingerPoints = new LinkedHashMap<>();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Random mRandom = new Random();
    private final float mRadius;
    private Listener mListener;
    /** The lit finger, by its place in fingerPoints; -1 for none. */
    private int mTurnIndex = -1;
    private int mTurnSteps;
    private boolean mPicked;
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
            if (action != MotionEvent.ACTION_DOWN || !fingerPoints.isEmpty()) {
                return true;
            }
            // The host cleared the last round: this finger begins a new one.
            started = false;
            mTurnIndex = -1;
            mPicked = false;
        }
        int index = event.getActionIndex();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                fingerPoints.put(event.getPointerId(index), new PointF(event.getX(index), event.getY(index)));
                if (fingerPoints.size() >= 2) {
                    mListener.onStartCountDown();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    PointF point = fingerPoints.get(event.getPointerId(i));
                    if (point != null) {
                        point.set(event.getX(i), event.getY(i));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                if (action == MotionEvent.ACTION_CANCEL) {
                    fingerPoints.clear();
                } else {
                    fingerPoints.remove(event.getPointerId(index));
                }
                // The countdown starts over for the fingers left, or stops when fewer than two are.
                if (fingerPoints.size() >= 2) {
                    mListener.onStartCountDown();
                } else {
                    mListener.onStopCountDown();
                }
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Lights the fingers in turn for about three seconds and stops on a random one; with
     * notifyOver the listener's onGameOver follows.
     */
    public void startTurn(boolean notifyOver) {
        mNotifyOver = notifyOver;
        mTurnIndex = -1;
        mPicked = false;
        mTurnSteps = TURN_STEPS + mRandom.nextInt(fingerPoints.size());
        mHandler.removeCallbacks(mTurnTask);
        mHandler.post(mTurnTask);
    }

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            mTurnIndex = (mTurnIndex + 1) % fingerPoints.size();
            mPicked = --mTurnSteps <= 0;
            invalidate();
            if (!mPicked) {
                mHandler.postDelayed(this, TURN_STEP_MS);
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
            mPaint.setColor(!lit ? COLOR_FINGER : mPicked ? COLOR_PICKED : COLOR_TURN);
            canvas.drawCircle(point.x, point.y, lit && mPicked ? mRadius * 1.3f : mRadius, mPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mTurnTask);
    }

    public interface Listener {
        /** Two or more fingers are down: (re)start the countdown. */
        void onStartCountDown();

        /** A finger was lifted and fewer than two are left: stop the countdown. */
        void onStopCountDown();

        /** The turn stopped on a finger. */
        void onGameOver();
    }
}
