// Stand-in for the androidx data binding runtime (not served): fills public fields with the views of those ids.
package androidx.databinding;

import android.view.View;

import java.lang.reflect.Field;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(View root) {
        mRoot = root;
        for (Field field : getClass().getFields()) {
            int id = root.getResources().getIdentifier(field.getName(), "id", root.getContext().getPackageName());
            try {
                field.set(this, root.findViewById(id));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public View getRoot() {
        return mRoot;
    }
}
