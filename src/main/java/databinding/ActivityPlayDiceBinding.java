/*
 * Holds the dice screen's views: a container, back and settings icons, a start text, the
 * DiceContainer and a count text; the constructor sets none of these fields.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valtaza.game.dice.DiceContainer;

public class ActivityPlayDiceBinding extends ViewDataBinding {
    public FrameLayout container;
    public ImageView ivPlayDiceBack;
    public ImageView ivPlayDiceSet;
    public TextView tvPlayDiceStart;
    public DiceContainer diceContainer;
    public TextView tvPlayDiceCount;

    public ActivityPlayDiceBinding(View root) {
        super(root);
    }
}
