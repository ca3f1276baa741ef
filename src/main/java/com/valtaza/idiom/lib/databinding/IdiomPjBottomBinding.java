/*
 * Adds nothing to IdiomPjTopBinding and keeps its single RecyclerView field.
 */
package com.valtaza.idiom.lib.databinding;

import android.view.View;

public class IdiomPjBottomBinding extends IdiomPjTopBinding {
    public IdiomPjBottomBinding(View root) {
        super(root);
    }
}
