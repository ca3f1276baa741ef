package d5;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/layout_idiom_detail_bottom.xml.
 */
public class IdiomDetailBottomBinding extends ViewDataBinding {
    public TextView tvExplanation;
    public TextView tvExplanationDetail;
    public TextView tvDerivation;

    public IdiomDetailBottomBinding(View root) {
        super(root);
    }
}
