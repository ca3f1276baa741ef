package d5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/dialog_idiom_game_ret.xml.
 */
public class IdiomGameRetBinding extends ViewDataBinding {
    public TextView tvTip;
    public ImageView ivNext;
    public ImageView ivClose;

    public IdiomGameRetBinding(View root) {
        super(root);
    }
}
