// Stand-in for the stark SDK's dialog base with an ad slot: the slot stays empty, only the content is shown.
package stark.common.basic.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A borderless dialog whose content is {@link #getContentLayoutId()}; mContentDataBinding is built in onCreate,
 * i.e. on the first show, and then {@link #initContentView(View)} runs.
 */
public abstract class BaseEventDialog<DB extends ViewDataBinding> extends Dialog {

    protected DB mContentDataBinding;

    public BaseEventDialog(Activity activity) {
        super(activity);
    }

    protected abstract int getContentLayoutId();

    protected abstract void initContentView(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContentDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getContentLayoutId(),
                null, false);
        setContentView(mContentDataBinding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initContentView(mContentDataBinding.getRoot());
    }
}
