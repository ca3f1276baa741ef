/*
 * Hosts four page fragments in one container and switches among them with four tab views. initView
 * adds every page at once, wires the tabs and shows page 0. A tab click finds its index and calls
 * selectTab, which only shows or hides fragments, so each page keeps its state while hidden.
 */
package flc.ast.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.defg.dfg.R;

import flc.ast.BaseAc;
import flc.ast.fragment.ContentFragment;
import flc.ast.fragment.GameFragment;
import flc.ast.fragment.IdiomFragment;
import flc.ast.fragment.JokeFragment;

import databinding.ActivityHomeBinding;

/**
 * The home screen: a bottom tab bar over the content, joke, game and idiom pages.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Index i pairs with mTabs[i]; both arrays must stay the same length because the loops index
     * mTabs by mPages.length.
     */
    private final Fragment[] mPages = {new ContentFragment(), new JokeFragment(), new GameFragment(), new IdiomFragment()};
    private View[] mTabs;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mTabs = new View[]{mDataBinding.tvHomeContent, mDataBinding.tvHomeJoke, mDataBinding.tvHomeGame, mDataBinding.tvHomeIdiom};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mPages.length; i++) {
            transaction.add(R.id.flHomeContainer, mPages[i]);
            mTabs[i].setOnClickListener(this);
        }
        // All pages are added in one transaction before any of them is shown or hidden.
        transaction.commit();
        // Committed as a later transaction, so it applies after the adds and hides pages 1 to 3.
        selectTab(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        for (int i = 0; i < mTabs.length; i++) {
            // A view that is not a tab matches nothing and is ignored.
            if (view == mTabs[i]) {
                selectTab(i);
            }
        }
    }

    /**
     * Shows the page of tab index and hides the others.
     */
    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mPages.length; i++) {
            // With index 2, for example, the game tab is marked selected and its page shown, while
            // the other three are deselected and hidden.
            mTabs[i].setSelected(i == index);
            if (i == index) {
                transaction.show(mPages[i]);
            } else {
                transaction.hide(mPages[i]);
            }
        }
        transaction.commit();
    }
}
