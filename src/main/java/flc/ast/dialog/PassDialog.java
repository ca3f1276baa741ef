/*
 * End-of-level dialog that shows the answer text and offers two actions. Back closes the dialog
 * and finishes the owning activity; next closes it and moves that activity to the next question.
 * Both actions reach the activity by casting the listener to GuessPassListener.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.view.View;

import com.defg.dfg.R;

import flc.ast.activity.GuessPassListener;

import stark.common.basic.base.BaseEventDialog;

import databinding.DialogPassBinding;

/**
 * 通关
 */
public class PassDialog extends BaseEventDialog<DialogPassBinding> implements View.OnClickListener {
    /**
     * Answer formatted into the answer string in initContentView, so setWordList must be called
     * before that runs or null is formatted.
     */
    private String mWordsList;
    private PassListener listener;

    public PassDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_pass;
    }

    @Override
    public void initContentView(View view) {
        mContentDataBinding.tvPassAnswer.setText(getContext().getString(R.string.answer_name, mWordsList));
        mContentDataBinding.ivPassBack.setOnClickListener(this);
        mContentDataBinding.ivPassNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both branches dismiss first. The listener must be a GuessPassListener, since any other
        // PassListener fails the cast.
        switch (v.getId()) {
            case R.id.ivPassBack:
                dismiss();
                //返回
                if (listener != null) {
                    ((GuessPassListener) listener).activity.finish();
                }
                break;
            case R.id.ivPassNext:
                dismiss();
                //下一题
                if (listener != null) {
                    ((GuessPassListener) listener).activity.next();
                }
                break;
        }
    }

    /**
     * Empty marker type; setListener is expected to receive a GuessPassListener.
     */
    public interface PassListener {
    }

    public void setListener(PassListener listener) {
        this.listener = listener;
    }

    public void setWordList(String wordsList) {
        this.mWordsList = wordsList;
    }
}
