/*
 * Holds the game page's views: an event container and three image entries named for the turntable,
 * thumb draw and dice games.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public class FragmentGameBinding extends ViewDataBinding {
    public FrameLayout event5Container;
    public ImageView ivGameTurnTable;
    public ImageView ivGameThumbDraw;
    public ImageView ivGamePlayDice;

    public FragmentGameBinding(View root) {
        super(root);
    }
}
