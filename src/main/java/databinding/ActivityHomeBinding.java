package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_home: the views its code reads.
 */
public class ActivityHomeBinding extends ViewDataBinding {
    public TextView tvHomeContent;
    public TextView tvHomeJoke;
    public TextView tvHomeGame;
    public TextView tvHomeIdiom;

    public ActivityHomeBinding(View root) {
        super(root);
    }
}
