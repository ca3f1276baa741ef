/*
 * Holds the thumb draw screen's views: back and replay icons, a FingerTurnView and a tip text.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valtaza.game.view.FingerTurnView;

public class ThumbDrawActivityBinding extends ViewDataBinding {
    public ImageView ivThumbDrawBack;
    public ImageView ivReplay;
    public FingerTurnView fingerTurnView;
    public TextView tvTip;

    public ThumbDrawActivityBinding(View root) {
        super(root);
    }
}
