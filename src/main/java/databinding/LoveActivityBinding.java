package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout activity_love: the views its code reads.
 */
public class LoveActivityBinding extends ViewDataBinding {
    public ViewGroup container;
    public ImageView ivLoveBack;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView rvLove;

    public LoveActivityBinding(View root) {
        super(root);
    }
}
