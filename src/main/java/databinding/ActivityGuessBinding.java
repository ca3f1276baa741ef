package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_guess: the views its code reads.
 */
public class ActivityGuessBinding extends ViewDataBinding {
    public ViewGroup event1Container;
    public ViewGroup event5Container;
    public RecyclerView rvGuess;
    public ImageView ivGuessBack;
    public TextView tvGuessLast;
    public ImageView ivGuessPrompt;
    public TextView tvGuessNext;
    public TextView tvGuess1;
    public TextView tvGuess2;
    public TextView tvGuess3;
    public TextView tvGuess4;
    public ImageView ivGuessImg;
    public TextView tvGuessLevel;

    public ActivityGuessBinding(View root) {
        super(root);
    }
}
