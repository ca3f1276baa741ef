/*
 * Exposes a guessing screen's views as public fields: an image, four numbered text views, a level
 * label, a list and back, last, prompt and next controls. The constructor only hands the root to
 * ViewDataBinding and sets none of the fields.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityGuessBinding extends ViewDataBinding {
    public ViewGroup event1Container;
    public ViewGroup event5Container;
    public RecyclerView rvGuess;
    public View ivGuessBack;
    public View tvGuessLast;
    public View ivGuessPrompt;
    public View tvGuessNext;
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
