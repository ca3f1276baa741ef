package v5;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the layout whose root tag names this class: the views its screen reads.
 */
public class DialogSetBinding extends ViewDataBinding {
    public TextView tvSetCancel;
    public TextView tvSetConfirm;
    public RecyclerView rvSetNum;

    public DialogSetBinding(View root) {
        super(root);
    }
}
