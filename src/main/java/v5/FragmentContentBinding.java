package v5;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_content: the views its code reads.
 */
public class FragmentContentBinding extends ViewDataBinding {
    public TextView tvContentRecommend;
    public TextView tvContentNews;
    public TextView tvContentHot;
    public TextView tvContentVideo;
    public RecyclerView rvContentTag;

    public FragmentContentBinding(View root) {
        super(root);
    }
}
