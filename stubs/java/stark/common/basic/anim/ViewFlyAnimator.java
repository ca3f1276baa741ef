// Stand-in for the stark SDK's fly animation: a picture of one view flies to another view's place.
package stark.common.basic.anim;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Draws {@code from} into a bitmap, shows it in the activity's decor view over from's place and moves it in
 * 300 ms to the centre of {@code to}'s place; then removes it and calls the listener.
 */
public class ViewFlyAnimator {
    private static final long DURATION = 300;

    private final Activity mActivity;
    private boolean mAnimRunning;

    public ViewFlyAnimator(Activity activity) {
        mActivity = activity;
    }

    public interface IListener {
        void onAnimEnd();
    }

    public boolean isAnimRunning() {
        return mAnimRunning;
    }

    /**
     * With a null or zero-sized view the listener is called at once and nothing runs.
     */
    public void start(View from, View to, final IListener listener) {
        if (from == null || to == null || from.getWidth() == 0 || from.getHeight() == 0
                || to.getWidth() == 0 || to.getHeight() == 0) {
            listener.onAnimEnd();
            return;
        }
        final ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(from.getWidth(), from.getHeight(), Bitmap.Config.ARGB_8888);
        from.draw(new Canvas(bitmap));
        final ImageView flyView = new ImageView(mActivity);
        flyView.setImageBitmap(bitmap);

        int[] decorPos = new int[2];
        int[] fromPos = new int[2];
        int[] toPos = new int[2];
        decor.getLocationInWindow(decorPos);
        from.getLocationInWindow(fromPos);
        to.getLocationInWindow(toPos);
        flyView.setTranslationX(fromPos[0] - decorPos[0]);
        flyView.setTranslationY(fromPos[1] - decorPos[1]);
        decor.addView(flyView, new ViewGroup.LayoutParams(from.getWidth(), from.getHeight()));

        mAnimRunning = true;
        flyView.animate()
                .translationX(toPos[0] - decorPos[0] + (to.getWidth() - from.getWidth()) / 2f)
                .translationY(toPos[1] - decorPos[1] + (to.getHeight() - from.getHeight()) / 2f)
                .setDuration(DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        decor.removeView(flyView);
                        mAnimRunning = false;
                        listener.onAnimEnd();
                    }
                })
                .start();
    }
}
