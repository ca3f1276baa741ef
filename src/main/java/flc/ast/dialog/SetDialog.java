/*
 * Bottom sheet for picking a dice count from 1 to 9 on a vertical picker list. The picker's
 * selection callback stores the chosen number in settingNum. Confirm hands that number to the dice
 * container of the activity reached through the listener, and cancel only closes the dialog.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.defg.dfg.R;

import flc.ast.activity.PlayDiceSetListener;
import flc.ast.view.PickerLayoutManager;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

import app.ui.adapter.SettingAdapter;

import databinding.DialogSetBinding;

/**
 * 骰子数量
 */
public class SetDialog extends BaseSmartDialog<DialogSetBinding> implements View.OnClickListener {
    private SetListener listener;
    /**
     * The dice count handed to the dice view on confirm: the picker's middle number, written by
     * the picker's scroll listener.
     */
    public int settingNum;

    public SetDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvSetCancel.setOnClickListener(this);
        mDataBinding.tvSetConfirm.setOnClickListener(this);
        // Values 1 to 9, so picker position p stands for the number p + 1.
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            list.add(i + 1);
        }
        final PickerLayoutManager pickerLayoutManager = new PickerLayoutManager(getContext(), PickerLayoutManager.VERTICAL, false, 0, 0.5F, true);
        mDataBinding.rvSetNum.setLayoutManager(pickerLayoutManager);
        SettingAdapter adapter = new SettingAdapter();
        mDataBinding.rvSetNum.setAdapter(adapter);
        adapter.setList(list);
        // The picker opens at the top, on the number 1; settingNum stays 0 until onSelected first
        // fires.
        pickerLayoutManager.scrollToPosition(0);
        pickerLayoutManager.scrollListener = new PickerLayoutManager.PickerScrollListener() {
            @Override
            public void onSelected(int position) {
                // The position indexes this same list, which was also given to the adapter.
                settingNum = list.get(position);
            }
        };
    }

    @Override
    public void onClick(View v) {
        // Confirm dismisses and then, if a listener is set, casts it to PlayDiceSetListener; any
        // other SetListener fails the cast.
        switch (v.getId()) {
            case R.id.tvSetCancel:
                dismiss();
                break;
            case R.id.tvSetConfirm:
                dismiss();
                //结果
                if (listener != null) {
                    ((PlayDiceSetListener) listener).activity.mDataBinding.diceContainer.setDiceCount(settingNum);
                }
                break;
        }
    }

    /**
     * Empty marker type; setListener is expected to receive a PlayDiceSetListener.
     */
    public interface SetListener {
    }

    public void setListener(SetListener listener) {
        this.listener = listener;
    }
}
