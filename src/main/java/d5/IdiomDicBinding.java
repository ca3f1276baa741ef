package d5;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.IndexBar;

/**
 * Binding of layout/fragment_idiom_dic.xml.
 */
public class IdiomDicBinding extends ViewDataBinding {
    public EditText etSearch;
    public ImageView ivSearch;
    public RecyclerView rvIdiom;
    public IndexBar indexBar;

    public IdiomDicBinding(View root) {
        super(root);
    }
}
