package v5;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_idiom_tab: the views its code reads.
 */
public class FragmentIdiomTabBinding extends ViewDataBinding {
    public TextView tvIdiomTabDic;
    public TextView tvIdiomTabCollect;
    public TextView tvIdiomTabGuess;
    public TextView tvIdiomTabPy;
    public TextView tvIdiomTabRemove;
    public TextView tvIdiomTabPj;
    public TextView tvIdiomTabErr;

    public FragmentIdiomTabBinding(View root) {
        super(root);
    }
}
