/*
 * Binding that exposes a tip text, a next-button image and a close view of the result layout.
 */
package com.valtaza.idiom.lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class IdiomGameRetBinding extends ViewDataBinding {
    public TextView tvTip;
    public ImageView ivNext;
    public View ivClose;

    public IdiomGameRetBinding(View root) {
        super(root);
    }
}
