package d5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/fragment_idiom_collect.xml.
 */
public class IdiomCollectBinding extends ViewDataBinding {
    public FrameLayout eventContainer;
    public RecyclerView rvCollect;
    public TextView tvEmpty;

    public IdiomCollectBinding(View root) {
        super(root);
    }
}
