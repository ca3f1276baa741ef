package flc.ast.activity;

import com.valtaza.game.dice.DiceContainer;

/**
 * Play listener that keeps a reference to the dice screen that started the roll.
 */
public class DiceCallback implements DiceContainer.PlayListener {

    public final PlayDiceActivity activity;

    public DiceCallback(PlayDiceActivity activity) {
        this.activity = activity;
    }
}
