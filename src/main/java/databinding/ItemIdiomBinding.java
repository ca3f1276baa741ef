/*
 * Holds one list row's views: its text and a view named viewUnselected, both public and set
 * outside this class.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public class ItemIdiomBinding extends ViewDataBinding {
    public TextView tvText;
    public View viewUnselected;

    public ItemIdiomBinding(View root) {
        super(root);
    }
}
