package flc.ast.activity;

import flc.ast.dialog.SetDialog;

/**
 * Set-dialog listener that carries the dice screen whose dice count the dialog's confirm sets.
 */
public class PlayDiceSetListener implements SetDialog.SetListener {

    public final PlayDiceActivity activity;

    public PlayDiceSetListener(PlayDiceActivity activity) {
        this.activity = activity;
    }
}
