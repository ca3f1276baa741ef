/*
 * Holds the pass dialog's views: the answer text and the back and next buttons.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public class DialogPassBinding extends ViewDataBinding {
    public TextView tvPassAnswer;
    public View ivPassBack;
    public View ivPassNext;

    public DialogPassBinding(View root) {
        super(root);
    }
}
