// Stand-in for the androidx data binding runtime (not served): binds a layout by the class named in its root tag.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The root view's android:tag holds the fully qualified name of its binding class, which has a public (View)
 * constructor. Once bound, the tag holds the binding itself, so a second bind returns the same instance.
 */
public class DataBindingUtil {

    /**
     * Returns the binding of root, or null when its tag names no binding class.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        if (tag instanceof ViewDataBinding) {
            return (T) tag;
        }
        if (!(tag instanceof String)) {
            return null;
        }
        Class<?> cls;
        try {
            cls = Class.forName((String) tag);
        } catch (ClassNotFoundException e) {
            return null;
        }
        if (!ViewDataBinding.class.isAssignableFrom(cls)) {
            return null;
        }
        T binding;
        try {
            binding = (T) cls.getConstructor(View.class).newInstance(root);
        } catch (Exception e) {
            throw new RuntimeException("cannot bind " + tag, e);
        }
        root.setTag(binding);
        return binding;
    }

    /**
     * Inflates layoutId and binds its root (with attach, the root is the child just added to parent).
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attach) {
        View view = inflater.inflate(layoutId, parent, attach);
        if (attach) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(view);
    }

    /**
     * Sets layoutId as the activity's content and binds it.
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(0));
    }
}
