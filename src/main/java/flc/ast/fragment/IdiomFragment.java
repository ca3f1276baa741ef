/*
 * Shows seven entry views, each opening one page class inside IdiomPageActivity. mEntries and
 * mPages are parallel arrays, so a tap on entry i starts the page at mPages[i].
 */
package flc.ast.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.defg.dfg.R;
import com.valtaza.idiom.lib.ui.IdiomCollectFragment;
import com.valtaza.idiom.lib.ui.IdiomDicFragment;
import com.valtaza.idiom.lib.ui.IdiomErrSelPassFragment;
import com.valtaza.idiom.lib.ui.IdiomGuessFragment;
import com.valtaza.idiom.lib.ui.IdiomPageActivity;
import com.valtaza.idiom.lib.ui.IdiomPjSelPassFragment;
import com.valtaza.idiom.lib.ui.IdiomPyFragment;
import com.valtaza.idiom.lib.ui.IdiomRemoveFragment;

import stark.common.basic.base.BaseNoModelFragment;

import databinding.FragmentIdiomTabBinding;

/**
 * The idiom page: one entry per idiom page (dictionary, collection and the five games).
 */
public class IdiomFragment extends BaseNoModelFragment<FragmentIdiomTabBinding> {

    /**
     * Order matters: the fourth entry, tvIdiomTabPy, opens IdiomPyFragment because both sit at
     * index 3.
     */
    private final Class<?>[] mPages = {IdiomDicFragment.class, IdiomCollectFragment.class, IdiomGuessFragment.class,
            IdiomPyFragment.class, IdiomRemoveFragment.class, IdiomPjSelPassFragment.class,
            IdiomErrSelPassFragment.class};
    private View[] mEntries;

    @Override
    protected int onCreate() {
        return R.layout.fragment_idiom_tab;
    }

    @Override
    protected void initView() {
        mEntries = new View[]{mDataBinding.tvIdiomTabDic, mDataBinding.tvIdiomTabCollect, mDataBinding.tvIdiomTabGuess,
                mDataBinding.tvIdiomTabPy, mDataBinding.tvIdiomTabRemove, mDataBinding.tvIdiomTabPj,
                mDataBinding.tvIdiomTabErr};
        for (View entry : mEntries) {
            entry.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onClickCallback(View view) {
        for (int i = 0; i < mEntries.length; i++) {
            if (view == mEntries[i]) {
                // asSubclass checks at run time that the class is a Fragment and throws
                // ClassCastException if it is not; null is passed as the extra argument.
                IdiomPageActivity.start(getContext(), mPages[i].asSubclass(Fragment.class), null);
            }
        }
    }
}
