/*
 * Binding that exposes a character RecyclerView, an explanation layout and text views for the word
 * and its explanation; IdiomRemoveBottomBinding reuses it.
 */
package com.valtaza.idiom.lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class IdiomPyBottomBinding extends ViewDataBinding {
    public RecyclerView charRecycler;
    public View explainLayout;
    public TextView wordText;
    public TextView explainText;

    public IdiomPyBottomBinding(View root) {
        super(root);
    }
}
