package v5;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout whose root tag names this class: the views its screen reads.
 */
public class ItemSettingBinding extends ViewDataBinding {
    public TextView tvValue;

    public ItemSettingBinding(View root) {
        super(root);
    }
}
