/*
 * Holds the joke page's views: an event container, the joke text, change and copy controls, and
 * four image entries (hot, cool, love, guess).
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public class FragmentJokeBinding extends ViewDataBinding {
    public ViewGroup event5Container;
    public TextView tvJokeContent;
    public View tvJokeChange;
    public View tvJokeCopy;
    public View ivJokeHot;
    public View ivJokeCool;
    public View ivJokeLove;
    public View ivJokeGuess;

    public FragmentJokeBinding(View root) {
        super(root);
    }
}
