/*
 * Binding with a single RecyclerView field for a row of characters.
 */
package com.valtaza.idiom.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class IdiomErrTopBinding extends ViewDataBinding {
    public RecyclerView rvChars;

    public IdiomErrTopBinding(View root) {
        super(root);
    }
}
