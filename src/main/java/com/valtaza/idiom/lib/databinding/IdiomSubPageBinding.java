/*
 * Binding for a game sub-page that exposes a back view, a title image, a countdown text, the
 * question and answer containers and the button row.
 */
package com.valtaza.idiom.lib.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class IdiomSubPageBinding extends ViewDataBinding {
    public View ivBack;
    public ImageView ivTitle;
    public TextView tvCountDown;
    public ViewGroup quesView;
    public ViewGroup answerView;
    public ViewGroup llButtons;

    public IdiomSubPageBinding(View root) {
        super(root);
    }
}
