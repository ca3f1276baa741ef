/*
 * Holds the four home tab views as fields; HomeActivity pairs them by index with its pages.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public class ActivityHomeBinding extends ViewDataBinding {
    public View tvHomeContent;
    public View tvHomeJoke;
    public View tvHomeGame;
    public View tvHomeIdiom;

    public ActivityHomeBinding(View root) {
        super(root);
    }
}
