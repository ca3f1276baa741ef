// Stand-in for the androidx data binding runtime (not served): a binding holds the root view of one layout.
package androidx.databinding;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Base of the binding classes. As the generated ones do, a binding holds each view whose id its layout declares:
 * here every public field of the subclass gets the view whose id has the field's name.
 */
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
