/*
 * Binding with a single public RecyclerView field; IdiomPjBottomBinding and IdiomRemoveTopBinding
 * reuse it.
 */
package com.valtaza.idiom.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class IdiomPjTopBinding extends ViewDataBinding {
    public RecyclerView recyclerView;

    public IdiomPjTopBinding(View root) {
        super(root);
    }
}
