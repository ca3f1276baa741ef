package d5;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/fragment_idiom_sel_pass.xml.
 */
public class IdiomSelPassBinding extends ViewDataBinding {
    public ImageView ivBack;
    public ImageView ivTitle;
    public RecyclerView rvPass;

    public IdiomSelPassBinding(View root) {
        super(root);
    }
}
