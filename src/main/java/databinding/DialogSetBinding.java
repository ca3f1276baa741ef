/*
 * Holds the settings dialog's cancel and confirm texts and rvSetNum, the RecyclerView of number
 * rows.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DialogSetBinding extends ViewDataBinding {
    public TextView tvSetCancel;
    public TextView tvSetConfirm;
    public RecyclerView rvSetNum;

    public DialogSetBinding(View root) {
        super(root);
    }
}
