/*
 * Same fields as IdiomPyBottomBinding, under its own type.
 */
package com.valtaza.idiom.lib.databinding;

import android.view.View;

public class IdiomRemoveBottomBinding extends IdiomPyBottomBinding {
    public IdiomRemoveBottomBinding(View root) {
        super(root);
    }
}
