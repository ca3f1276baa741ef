package d5;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/layout_idiom_err_bottom.xml.
 */
public class IdiomErrBottomBinding extends ViewDataBinding {
    public TextView tvRightChar;

    public IdiomErrBottomBinding(View root) {
        super(root);
    }
}
