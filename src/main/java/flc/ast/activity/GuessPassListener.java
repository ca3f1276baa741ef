/*
 * Keeps the GuessActivity that PassDialog's listener callbacks act on, set once in the
 * constructor.
 */
package flc.ast.activity;

import flc.ast.dialog.PassDialog;

/**
 * The pass dialog's listener: its buttons leave or go on in this activity.
 */
public class GuessPassListener implements PassDialog.PassListener {

    public final GuessActivity activity;

    public GuessPassListener(GuessActivity activity) {
        this.activity = activity;
    }
}
