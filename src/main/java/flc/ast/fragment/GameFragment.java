/*
 * Game menu page whose three image buttons open PlayDiceActivity, ThumbDrawActivity and
 * TurnTableActivity. A click callback maps each button id to its activity class and starts that
 * screen.
 */
package flc.ast.fragment;

import android.view.View;

import com.defg.dfg.R;

import flc.ast.activity.PlayDiceActivity;
import flc.ast.activity.ThumbDrawActivity;
import flc.ast.activity.TurnTableActivity;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

import databinding.FragmentGameBinding;

public class GameFragment extends BaseNoModelFragment<FragmentGameBinding> {

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_game;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);

        mDataBinding.ivGameTurnTable.setOnClickListener(this);
        mDataBinding.ivGameThumbDraw.setOnClickListener(this);
        mDataBinding.ivGamePlayDice.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        // cls stays null for any other id, so nothing is started then.
        Class<?> cls = null;
        switch (view.getId()) {
            case R.id.ivGamePlayDice:
                //筛子娱乐
                cls = PlayDiceActivity.class;
                break;
            case R.id.ivGameThumbDraw:
                cls = ThumbDrawActivity.class;
                break;
            case R.id.ivGameTurnTable:
                //转盘
                cls = TurnTableActivity.class;
                break;
        }
        if (cls != null) {
            startActivity(cls);
        }
    }
}
