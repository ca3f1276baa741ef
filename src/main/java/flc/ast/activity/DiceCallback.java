package flc.ast.activity;

import com.defg.dfg.R;
import com.valtaza.game.dice.DiceContainer;

/**
 * Play listener that shows the roll's result, the sum of the faces, on the dice screen that
 * started the roll.
 */
public class DiceCallback implements DiceContainer.PlayListener {

    public final PlayDiceActivity activity;

    public DiceCallback(PlayDiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayEnd(int[] values) {
        int sum = 0;
        for (int value : values) {
            sum += value;
        }
        activity.mDataBinding.tvPlayDiceCount.setText(activity.getString(R.string.play_dice_count_name, sum));
    }
}
