/*
 * Binding that exposes three text views for an idiom's explanation, its detailed explanation and
 * its derivation as public fields.
 */
package com.valtaza.idiom.lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class IdiomDetailBottomBinding extends ViewDataBinding {
    public TextView tvExplanation;
    public TextView tvExplanationDetail;
    public TextView tvDerivation;

    public IdiomDetailBottomBinding(View root) {
        super(root);
    }
}
