package d5;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/layout_idiom_remove_top.xml.
 */
public class IdiomRemoveTopBinding extends ViewDataBinding {
    public RecyclerView recyclerView;

    public IdiomRemoveTopBinding(View root) {
        super(root);
    }
}
