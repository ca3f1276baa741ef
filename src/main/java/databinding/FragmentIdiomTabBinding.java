/*
 * Holds the idiom page's seven entry views; IdiomFragment lists them in this order and opens the
 * page class at the same index.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public class FragmentIdiomTabBinding extends ViewDataBinding {
    public View tvIdiomTabDic;
    public View tvIdiomTabCollect;
    public View tvIdiomTabGuess;
    public View tvIdiomTabPy;
    public View tvIdiomTabRemove;
    public View tvIdiomTabPj;
    public View tvIdiomTabErr;

    public FragmentIdiomTabBinding(View root) {
        super(root);
    }
}
