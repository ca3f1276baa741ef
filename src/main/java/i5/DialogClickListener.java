package i5;

import android.view.View;

import com.valtaza.idiom.lib.ui.IdiomGameRetDialog;

/**
 * A click on one of the result dialog's buttons: which 0 is the positive (next) button, 1 the negative (close).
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
        if (which == 0) {
            IdiomGameRetDialog.dispatchPositiveClick(dialog, v);
        } else {
            IdiomGameRetDialog.dispatchNegativeClick(dialog, v);
        }
    }
}
