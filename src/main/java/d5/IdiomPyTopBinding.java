package d5;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/layout_idiom_py_top.xml.
 */
public class IdiomPyTopBinding extends ViewDataBinding {
    public TextView pinyinText;

    public IdiomPyTopBinding(View root) {
        super(root);
    }
}
