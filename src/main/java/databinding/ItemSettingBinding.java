/*
 * Holds one settings row's only view, the text that shows its value.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class ItemSettingBinding extends ViewDataBinding {
    public TextView tvValue;

    public ItemSettingBinding(View root) {
        super(root);
    }
}
