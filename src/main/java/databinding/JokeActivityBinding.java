package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_joke: the views its code reads.
 */
public class JokeActivityBinding extends ViewDataBinding {
    public ViewGroup container;
    public TextView tvJokeTitle;
    public ImageView ivJokeBack;
    public ImageView ivJokeCopy;
    public TextView tvJokeLast;
    public TextView tvJokeNext;
    public TextView tvJokeContent;

    public JokeActivityBinding(View root) {
        super(root);
    }
}
