/*
 * Holds the joke reading screen's views: a container, title and content texts, back and copy
 * controls, and last and next controls.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public class JokeActivityBinding extends ViewDataBinding {
    public ViewGroup container;
    public TextView tvJokeTitle;
    public View ivJokeBack;
    public View ivJokeCopy;
    public View tvJokeLast;
    public View tvJokeNext;
    public TextView tvJokeContent;

    public JokeActivityBinding(View root) {
        super(root);
    }
}
