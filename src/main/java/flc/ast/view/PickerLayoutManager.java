/*
 * LinearLayoutManager for a snapping picker list. After each layout and each vertical scroll step
 * it rescales every child by its distance from the list's vertical middle. After a layout
 * completes, or when scrolling comes to rest, it reports the adapter position of the snapped child
 * to scrollListener. The LinearSnapHelper attached when the list joins a window both settles the
 * list on one row and decides which row is reported.
 */
package flc.ast.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical number picker: rows snap to the middle and shrink (and fade, with alpha) away from it;
 * the middle row goes to scrollListener. The list's height sets the rows shown, not visibleCount.
 */
public class PickerLayoutManager extends LinearLayoutManager {

    private final float mScale;
    private final boolean mAlpha;
    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    /**
     * Called without a null check, so it must be set before the first layout completes.
     */
    public PickerScrollListener scrollListener;

    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout, int visibleCount,
                               float scale, boolean alpha) {
        super(context, orientation, reverseLayout);
        mScale = scale;
        mAlpha = alpha;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Attaching here ties the snap helper to the list this manager lays out, so flings and
        // drags end with a row centred.
        mSnapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Rows placed without any scrolling get their scale here, so the first frame already shows
        // the effect.
        scaleChildren();
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        reportSelected();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        // Each scroll step moves the rows, so scales are recomputed after the super call has moved
        // them.
        scaleChildren();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Reporting only at rest avoids a callback for every row passed during a fling.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            reportSelected();
        }
    }

    private void scaleChildren() {
        float middle = getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMiddle = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            // 0 in the middle, 1 at the edge and beyond.
            float off = Math.min(1f, Math.abs(middle - childMiddle) / middle);
            // Example: with height 300 the middle is 150; a child centred at 225 gives off 75/150
            // = 0.5, so with mScale 0.6 its scale is 1 - 0.4 * 0.5 = 0.8 and its alpha 0.5. A
            // child at the edge or beyond gets off 1, mScale and alpha 0.
            float scale = 1f - (1f - mScale) * off;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (mAlpha) {
                child.setAlpha(1f - off);
            }
        }
    }

    private void reportSelected() {
        // findSnapView returns the child closest to the middle, or null when there are no
        // children, in which case nothing is reported.
        View view = mSnapHelper.findSnapView(this);
        if (view != null) {
            scrollListener.onSelected(getPosition(view));
        }
    }

    public interface PickerScrollListener {
        /** The row at this adapter position sits in the middle. */
        void onSelected(int position);
    }
}
