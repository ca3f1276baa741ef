/*
 * Holds the views of a refreshable list screen: a container, a back control, a SmartRefreshLayout
 * and the RecyclerView rvLove.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LoveActivityBinding extends ViewDataBinding {
    public ViewGroup container;
    public View ivLoveBack;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView rvLove;

    public LoveActivityBinding(View root) {
        super(root);
    }
}
