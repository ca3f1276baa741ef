/*
 * Binding with a single text view that shows the right character.
 */
package com.valtaza.idiom.lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class IdiomErrBottomBinding extends ViewDataBinding {
    public TextView tvRightChar;

    public IdiomErrBottomBinding(View root) {
        super(root);
    }
}
