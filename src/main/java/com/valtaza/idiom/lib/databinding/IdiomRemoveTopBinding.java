/*
 * Same single RecyclerView field as IdiomPjTopBinding, under its own type.
 */
package com.valtaza.idiom.lib.databinding;

import android.view.View;

public class IdiomRemoveTopBinding extends IdiomPjTopBinding {
    public IdiomRemoveTopBinding(View root) {
        super(root);
    }
}
