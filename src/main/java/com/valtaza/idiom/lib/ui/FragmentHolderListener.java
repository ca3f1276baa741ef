/*
 * Adapts one fragment into both the index bar's letter listener and the result dialog's listener,
 * and forwards letter changes to IdiomDicFragment.
 */
package com.valtaza.idiom.lib.ui;

import androidx.fragment.app.Fragment;

import stark.common.basic.view.IndexBar;

/**
 * Holds the page for the dictionary's index bar and the result dialog (which reads fragment).
 */
public class FragmentHolderListener implements IndexBar.OnLetterChangeListener, IdiomGameRetDialog.ResultListener {

    public final Fragment fragment;

    public FragmentHolderListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLetterChanged(int position, String letter) {
        // The cast requires the held fragment to be an IdiomDicFragment whenever this object
        // serves as a letter listener; any other fragment throws ClassCastException here.
        IdiomDicFragment.dispatchLetterChanged((IdiomDicFragment) fragment, position, letter);
    }
}
