package v5;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_joke: the views its code reads.
 */
public class FragmentJokeBinding extends ViewDataBinding {
    public ViewGroup event5Container;
    public TextView tvJokeContent;
    public TextView tvJokeChange;
    public TextView tvJokeCopy;
    public ImageView ivJokeHot;
    public ImageView ivJokeCool;
    public ImageView ivJokeLove;
    public ImageView ivJokeGuess;

    public FragmentJokeBinding(View root) {
        super(root);
    }
}
