// Stand-in for the stark SDK's letter index bar: a vertical column of letters that reports the touched one.
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Each letter gets an equal share of the height. Touching or dragging selects the letter under the finger,
 * reports it once per change, draws the listener's background behind it and the letter in bold;
 * {@link #clearIndex()} drops the selection.
 */
public class IndexBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCellRect = new RectF();
    private List<String> mLetters = new ArrayList<>();
    private int mSelIndex = -1;
    private OnDrawLetterBgListener mDrawLetterBgListener;
    private OnLetterChangeListener mLetterChangeListener;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public interface OnDrawLetterBgListener {
        void onDrawLetterBg(Canvas canvas, RectF rectF, int position, String letter);
    }

    public interface OnLetterChangeListener {
        void onLetterChanged(int position, String letter);
    }

    public void setLetters(List<String> letters) {
        mLetters = letters;
        mSelIndex = -1;
        requestLayout();
        invalidate();
    }

    public void setOnDrawLetterBgListener(OnDrawLetterBgListener listener) {
        mDrawLetterBgListener = listener;
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        mLetterChangeListener = listener;
    }

    /**
     * No letter is selected any more.
     */
    public void clearIndex() {
        mSelIndex = -1;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (mPaint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mLetters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLetters.isEmpty()) {
            return;
        }
        float cellHeight = cellHeight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mLetters.size(); i++) {
            String letter = mLetters.get(i);
            float top = getPaddingTop() + i * cellHeight;
            mCellRect.set(getPaddingLeft(), top, getWidth() - getPaddingRight(), top + cellHeight);
            if (i == mSelIndex && mDrawLetterBgListener != null) {
                mDrawLetterBgListener.onDrawLetterBg(canvas, mCellRect, i, letter);
            }
            mPaint.setColor(i == mSelIndex ? Color.BLACK : Color.DKGRAY);
            mPaint.setFakeBoldText(i == mSelIndex);
            float baseline = mCellRect.centerY() - (fm.ascent + fm.descent) / 2;
            canvas.drawText(letter, mCellRect.centerX(), baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (mLetters.isEmpty() || (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE)) {
            return true;
        }
        int index = (int) ((event.getY() - getPaddingTop()) / cellHeight());
        index = Math.max(0, Math.min(mLetters.size() - 1, index));
        if (index != mSelIndex) {
            mSelIndex = index;
            invalidate();
            if (mLetterChangeListener != null) {
                mLetterChangeListener.onLetterChanged(index, mLetters.get(index));
            }
        }
        return true;
    }
}
