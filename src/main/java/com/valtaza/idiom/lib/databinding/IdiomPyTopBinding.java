/*
 * Binding with a single text view that shows pinyin.
 */
package com.valtaza.idiom.lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class IdiomPyTopBinding extends ViewDataBinding {
    public TextView pinyinText;

    public IdiomPyTopBinding(View root) {
        super(root);
    }
}
