// Stand-in for the framework SDK's letter index bar: a vertical column of letters that reports the touched one.
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * Touching selects the letter under the finger, reports each change and draws it bold over the listener's bg.
 */
public class IndexBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCellRect = new RectF();
    private List<String> mLetters;
    private int mSelIndex = -1;
    private OnDrawLetterBgListener mDrawLetterBgListener;
    private OnLetterChangeListener mLetterChangeListener;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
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
        invalidate();
    }

    public void setOnDrawLetterBgListener(OnDrawLetterBgListener listener) {
        mDrawLetterBgListener = listener;
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        mLetterChangeListener = listener;
    }

    public void clearIndex() {
        mSelIndex = -1;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (mPaint.getTextSize() * 2), widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
    }

    private float cellHeight() {
        return getHeight() / (float) mLetters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mLetters.size(); i++) {
            mCellRect.set(0, i * cellHeight(), getWidth(), (i + 1) * cellHeight());
            if (i == mSelIndex) {
                mDrawLetterBgListener.onDrawLetterBg(canvas, mCellRect, i, mLetters.get(i));
            }
            mPaint.setFakeBoldText(i == mSelIndex);
            canvas.drawText(mLetters.get(i), mCellRect.centerX(), mCellRect.centerY() - (fm.ascent + fm.descent) / 2,
                    mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = Math.max(0, Math.min(mLetters.size() - 1, (int) (event.getY() / cellHeight())));
        if (index != mSelIndex) {
            mSelIndex = index;
            invalidate();
            mLetterChangeListener.onLetterChanged(index, mLetters.get(index));
        }
        return true;
    }
}
