/*
 * Base activity that binds a layout, runs a fixed startup order and sends every click to
 * overridable callbacks. Because initView runs after the binding is set and before initData,
 * subclasses can use mDataBinding in both. View clicks go to onClickCallback, while item and
 * item-child clicks from BaseQuickAdapter lists both go to onItemClickCallback. showDialog and
 * dismissDialog share one progress dialog.
 */
package flc.ast;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.event.EventStatProxy;

/** The app's activity base: binds the layout of onCreate(), then runs setStatusBar, initView and initData. */
public abstract class BaseAc<B extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener,
        OnItemClickListener, OnItemChildClickListener {

    public B mDataBinding;
    protected Context mContext;
    private ProgressDialog mDialog;

    /** The layout id of this screen. */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so the init hooks called below can already use it.
        mContext = this;
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        setStatusBar();
        initView();
        initData();
    }

    public void setStatusBar() {
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View view) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Child clicks reuse the item callback, so a subclass can tell the two apart only by the
        // view passed in.
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    protected void getStartEvent1(ViewGroup container) {
        EventStatProxy.getInstance().statEvent1(this, container);
    }

    protected void getStartEvent5(ViewGroup container) {
        EventStatProxy.getInstance().statEvent5(this, container);
    }

    public void showDialog(String msg) {
        // Created lazily once and reused; setCancelable(false) means only dismissDialog closes it,
        // and dismissDialog does nothing if it was never shown.
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(msg);
        mDialog.show();
    }

    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
