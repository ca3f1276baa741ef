package d5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_idiom_sub_page.xml.
 */
public class IdiomSubPageBinding extends ViewDataBinding {
    public ImageView ivBack;
    public ImageView ivTitle;
    public TextView tvCountDown;
    public FrameLayout quesView;
    public FrameLayout answerView;
    public LinearLayout llButtons;

    public IdiomSubPageBinding(View root) {
        super(root);
    }
}
