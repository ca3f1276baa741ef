package v5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dialog_pass: the views its code reads.
 */
public class DialogPassBinding extends ViewDataBinding {
    public TextView tvPassAnswer;
    public ImageView ivPassBack;
    public ImageView ivPassNext;

    public DialogPassBinding(View root) {
        super(root);
    }
}
