/*
 * Dice-rolling screen that starts with five dice out of at most ten, has a start button that rolls
 * them, and shows a label with the total. Each roll gets a new DiceCallback, which writes the sum
 * of the faces into the label. The settings dialog gets a PlayDiceSetListener that holds this
 * activity.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.View;

import com.defg.dfg.R;

import flc.ast.BaseAc;
import flc.ast.dialog.SetDialog;

import stark.common.basic.utils.StatusBarUtils;

import databinding.ActivityPlayDiceBinding;

public class PlayDiceActivity extends BaseAc<ActivityPlayDiceBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_play_dice;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.ivPlayDiceBack.setOnClickListener(this);
        mDataBinding.ivPlayDiceSet.setOnClickListener(this);
        mDataBinding.tvPlayDiceStart.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.diceContainer.setMaxDiceCount(10);
        mDataBinding.diceContainer.setDiceCount(5);
        // The total shows 0 until the first roll finishes and DiceCallback replaces it.
        mDataBinding.tvPlayDiceCount.setText(getString(R.string.play_dice_count_name, 0));
        // Six face drawables, handed over in this order.
        mDataBinding.diceContainer.setDiceNumDrawableList(new int[]{R.drawable.sz1, R.drawable.sz2, R.drawable.sz3, R.drawable.sz4, R.drawable.sz5, R.drawable.sz6});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPlayDiceBack:
                finish();
                break;
            case R.id.ivPlayDiceSet:
                SetDialog setDialog = new SetDialog(mContext);
                // The settings listener is given this activity.
                setDialog.setListener(new PlayDiceSetListener(this));
                setDialog.show();
                break;
            default:
                // The start button and any other id go to the base class's onClick.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvPlayDiceStart:
                // Each press creates a new callback bound to this activity, so the result always
                // lands in this screen's label.
                mDataBinding.diceContainer.playDice(new DiceCallback(this));
                break;
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this)
                .setColor(Color.parseColor("#FFC01D"))
                .init();
        StatusBarUtils.setSystemStatusTextColor(true, this);
    }
}
