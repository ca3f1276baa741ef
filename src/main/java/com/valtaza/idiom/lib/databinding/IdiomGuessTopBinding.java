/*
 * Binding with a single text view that shows an explanation.
 */
package com.valtaza.idiom.lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class IdiomGuessTopBinding extends ViewDataBinding {
    public TextView tvExplanation;

    public IdiomGuessTopBinding(View root) {
        super(root);
    }
}
