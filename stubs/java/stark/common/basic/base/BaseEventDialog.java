// Stand-in for the framework SDK's dialog base with an ad slot: the slot stays empty, only the content is shown.
package stark.common.basic.base;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseEventDialog<DB extends ViewDataBinding> extends BaseNoModelDialog<DB> {

    protected DB mContentDataBinding;

    public BaseEventDialog(Activity activity) {
        super(activity);
    }

    protected abstract int getContentLayoutId();

    protected abstract void initContentView(View view);

    @Override
    protected int getLayoutId() {
        return getContentLayoutId();
    }

    @Override
    protected void initView(View root) {
        mContentDataBinding = mDataBinding;
        initContentView(root);
    }
}
