package d5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/layout_idiom_remove_bottom.xml.
 */
public class IdiomRemoveBottomBinding extends ViewDataBinding {
    public RecyclerView charRecycler;
    public LinearLayout explainLayout;
    public TextView wordText;
    public TextView explainText;

    public IdiomRemoveBottomBinding(View root) {
        super(root);
    }
}
