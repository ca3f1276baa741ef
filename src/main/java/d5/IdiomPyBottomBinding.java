package d5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/layout_idiom_py_bottom.xml.
 */
public class IdiomPyBottomBinding extends ViewDataBinding {
    public RecyclerView charRecycler;
    public LinearLayout explainLayout;
    public TextView wordText;
    public TextView explainText;

    public IdiomPyBottomBinding(View root) {
        super(root);
    }
}
