/*
 * Binding that exposes two text views, one for an idiom's word and one for its pinyin.
 */
package com.valtaza.idiom.lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class IdiomDetailTopBinding extends ViewDataBinding {
    public TextView tvWord;
    public TextView tvPinyin;

    public IdiomDetailTopBinding(View root) {
        super(root);
    }
}
