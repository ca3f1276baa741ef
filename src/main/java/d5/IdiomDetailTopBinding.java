package d5;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/layout_idiom_detail_top.xml.
 */
public class IdiomDetailTopBinding extends ViewDataBinding {
    public TextView tvWord;
    public TextView tvPinyin;

    public IdiomDetailTopBinding(View root) {
        super(root);
    }
}
