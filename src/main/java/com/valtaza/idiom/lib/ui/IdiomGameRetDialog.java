/*
 * A non-cancelable result dialog shown after a round in one of three looks: success, fail or
 * timeout. setShowType picks the tip text and next-button image and sets the success flag. It can
 * run before the view exists, and initView reapplies the stored type. The next button dismisses
 * the dialog and, when a listener is set, reports the success flag to the fragment held by that
 * listener. The close button dismisses the dialog and reports only failures.
 */
package com.valtaza.idiom.lib.ui;

import android.content.Context;
import android.view.View;

import com.defg.dfg.R;
import com.valtaza.idiom.lib.ui.base.BaseIdiomSubPageFragment;

import com.valtaza.idiom.lib.databinding.IdiomGameRetBinding;

import stark.common.basic.base.BaseNoModelDialog;

public class IdiomGameRetDialog extends BaseNoModelDialog<IdiomGameRetBinding> {

    public IdiomGameRetDialog(Context context) {
        super(context);
    }

    /**
     * Static entry points that forward clicks to the private handlers of the given dialog.
     */
    public static void dispatchNegativeClick(IdiomGameRetDialog dialog, View view) {
        dialog.handleNegativeClick(view);
    }

    public static void dispatchPositiveClick(IdiomGameRetDialog dialog, View view) {
        dialog.handlePositiveClick(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_idiom_game_ret;
    }

    public enum ResultType {
        SUCCESS,
        FAIL,
        TIMEOUT
    }

    /**
     * Derived from type. Each call to setShowType overwrites it.
     */
    private boolean success = true;
    private ResultType type = ResultType.SUCCESS;

    /**
     * true maps to SUCCESS and false to FAIL; TIMEOUT can only be set through setShowType.
     */
    public void setSuccess(boolean success) {
        this.success = success;

        setShowType(success ? ResultType.SUCCESS : ResultType.FAIL);
    }

    @Override
    public void initView(View root) {
        // The next and close buttons get holder listeners tagged 0 and 1.
        mDataBinding.ivNext.setOnClickListener(new DialogClickListener(this, 0));
        mDataBinding.ivClose.setOnClickListener(new DialogClickListener(this, 1));
        // Reapplies the stored type now that the binding exists, since setShowType skips the
        // views while mDataBinding is null.
        setShowType(type);
    }

    /**
     * 不可取消
     */
    @Override
    public boolean cancelable() {
        return false;
    }

    public interface ResultListener {
    }

    /**
     * ResultListener has no methods; the click handlers cast it to FragmentHolderListener and its
     * fragment to BaseIdiomSubPageFragment.
     */
    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    private ResultListener listener;

    private void handlePositiveClick(View view) {
        dismiss();
        // With no listener set, a positive click only dismisses.
        if (listener != null) {
            // 通知BaseIdiomSubPageFragment
            BaseIdiomSubPageFragment.onGameRetDialogResult((BaseIdiomSubPageFragment) ((FragmentHolderListener) listener).fragment, success);
        }
    }

    private void handleNegativeClick(View view) {
        dismiss();
        // After a success, close only dismisses; after a fail or timeout, it reports false.
        if (!success) {
            BaseIdiomSubPageFragment.onGameRetDialogResult((BaseIdiomSubPageFragment) ((FragmentHolderListener) listener).fragment, false);
        }
    }

    public void setShowType(ResultType type) {
        if (type == null) {
            return;
        }
        this.type = type;
        // The defaults are the SUCCESS values; the switch overrides them only for FAIL and
        // TIMEOUT.
        int strRes = R.string.idiom_success_tip;
        int imgRes = R.drawable.ic_idiom_dialog_next_round;
        // Reset to true on each call so an earlier failure does not carry over.
        success = true;
        switch (type) {
            case SUCCESS:
                break;
            case FAIL:
                strRes = R.string.idiom_fail_tip;
                imgRes = R.drawable.ic_idiom_dialog_try_again;
                success = false;
                break;
            case TIMEOUT:
                strRes = R.string.idiom_timeout_tip;
                imgRes = R.drawable.ic_idiom_dialog_try_again;
                success = false;
                break;
            default:
                break;
        }

        // With no binding yet, only type and success are stored; initView applies them to the
        // views later.
        if (mDataBinding != null) {
            mDataBinding.tvTip.setText(strRes);
            mDataBinding.ivNext.setImageResource(imgRes);
        }
    }
}
