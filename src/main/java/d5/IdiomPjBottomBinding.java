package d5;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/layout_idiom_pj_bottom.xml.
 */
public class IdiomPjBottomBinding extends ViewDataBinding {
    public RecyclerView recyclerView;

    public IdiomPjBottomBinding(View root) {
        super(root);
    }
}
