/*
 * Binding with a single RecyclerView field that holds the answer options.
 */
package com.valtaza.idiom.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class IdiomGuessBottomBinding extends ViewDataBinding {
    public RecyclerView rvOptions;

    public IdiomGuessBottomBinding(View root) {
        super(root);
    }
}
