/*
 * Forwards a click on the search view to IdiomDicFragment's static dispatchSearchClick, along with
 * the fragment held since construction.
 */
package com.valtaza.idiom.lib.ui;

import android.view.View;

public class SearchClickListener implements View.OnClickListener {

    private final IdiomDicFragment fragment;

    public SearchClickListener(IdiomDicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IdiomDicFragment.dispatchSearchClick(fragment, v);
    }
}
