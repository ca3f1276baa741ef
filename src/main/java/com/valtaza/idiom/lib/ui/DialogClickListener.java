/*
 * Routes a result dialog button click to one of IdiomGameRetDialog's static dispatch methods,
 * chosen by which.
 */
package com.valtaza.idiom.lib.ui;

import android.view.View;

/**
 * A click on the result dialog's next (which 0) or close (which 1) button.
 */
public class DialogClickListener implements View.OnClickListener {

    private final IdiomGameRetDialog dialog;
    private final int which;

    public DialogClickListener(IdiomGameRetDialog dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        // Any value of which other than 0, not only 1, is dispatched as the negative click.
        if (which == 0) {
            IdiomGameRetDialog.dispatchPositiveClick(dialog, v);
        } else {
            IdiomGameRetDialog.dispatchNegativeClick(dialog, v);
        }
    }
}
