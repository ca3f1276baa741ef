/*
 * Binding for a root view that exposes an event container, the RecyclerView of collected items and
 * the empty-state view as public fields.
 */
package com.valtaza.idiom.lib.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class IdiomCollectBinding extends ViewDataBinding {
    public ViewGroup eventContainer;
    public RecyclerView rvCollect;
    public View tvEmpty;

    public IdiomCollectBinding(View root) {
        super(root);
    }
}
