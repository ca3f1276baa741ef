/*
 * The activity is fixed at construction; the listener keeps no other state.
 */
package flc.ast.activity;

import flc.ast.dialog.SetDialog;

/** Set-dialog listener holding the dice screen whose dice count the dialog sets. */
public class PlayDiceSetListener implements SetDialog.SetListener {

    public final PlayDiceActivity activity;

    public PlayDiceSetListener(PlayDiceActivity activity) {
        this.activity = activity;
    }
}
