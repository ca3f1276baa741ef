/*
 * Holds the content page's four entry views and the tag grid; ContentFragment matches the entries
 * by index to its titles and ids.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentContentBinding extends ViewDataBinding {
    public View tvContentRecommend;
    public View tvContentNews;
    public View tvContentHot;
    public View tvContentVideo;
    public RecyclerView rvContentTag;

    public FragmentContentBinding(View root) {
        super(root);
    }
}
