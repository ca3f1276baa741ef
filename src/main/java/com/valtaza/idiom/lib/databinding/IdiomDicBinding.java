/*
 * Binding that exposes the search field, the search button view, the idiom RecyclerView and an
 * IndexBar as public fields of the root view.
 */
package com.valtaza.idiom.lib.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.IndexBar;

public class IdiomDicBinding extends ViewDataBinding {
    public EditText etSearch;
    public View ivSearch;
    public RecyclerView rvIdiom;
    public IndexBar indexBar;

    public IdiomDicBinding(View root) {
        super(root);
    }
}
