// Stand-in for the framework SDK's fly animation: a picture of one view flies to another view's place.
package stark.common.basic.anim;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Flies a bitmap of from to the centre of to in 300 ms; with a null view it just ends.
 */
public class ViewFlyAnimator {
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

    public void start(View from, View to, final IListener listener) {
        if (from == null || to == null) {
            listener.onAnimEnd();
            return;
        }
        final ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(from.getWidth(), from.getHeight(), Bitmap.Config.ARGB_8888);
        from.draw(new Canvas(bitmap));
        final ImageView flyView = new ImageView(mActivity);
        flyView.setImageBitmap(bitmap);

        int[] fromPos = new int[2];
        int[] toPos = new int[2];
        from.getLocationInWindow(fromPos);
        to.getLocationInWindow(toPos);
        flyView.setTranslationX(fromPos[0]);
        flyView.setTranslationY(fromPos[1]);
        decor.addView(flyView, new ViewGroup.LayoutParams(from.getWidth(), from.getHeight()));

        mAnimRunning = true;
        flyView.animate()
                .translationX(toPos[0] + (to.getWidth() - from.getWidth()) / 2f)
                .translationY(toPos[1] + (to.getHeight() - from.getHeight()) / 2f)
                .setDuration(300)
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
