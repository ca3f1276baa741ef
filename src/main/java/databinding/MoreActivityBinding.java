/*
 * Holds the views of a titled, refreshable list screen: a container, a title text, a back control,
 * a SmartRefreshLayout and the RecyclerView rvMore.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MoreActivityBinding extends ViewDataBinding {
    public ViewGroup container;
    public TextView tvMoreTitle;
    public View ivMoreBack;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView rvMore;

    public MoreActivityBinding(View root) {
        super(root);
    }
}
