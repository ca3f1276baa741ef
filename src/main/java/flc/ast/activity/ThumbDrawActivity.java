/*
 * Runs a finger game. FingerTurnView reports when a countdown should start or stop and when the
 * game is over, and the activity drives a three-step countdown on a Handler before telling the
 * view to start its turn. mCountTime and mTaskCountDown are shared by the listener and the task.
 * Every start removes any pending tick first, so only one countdown runs at a time. Replay clears
 * the view's finger points and shows the ready tip again.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import com.defg.dfg.R;
import com.valtaza.game.view.FingerTurnView;

import flc.ast.BaseAc;

import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.ViewUtil;

import databinding.ThumbDrawActivityBinding;

/**
 * 拇指画
 */
public class ThumbDrawActivity extends BaseAc<ThumbDrawActivityBinding> {

    /**
     * 默认计时
     */
    private static final int DEF_COUNT_TIME = 3;
    /**
     * 计时数
     */
    private int mCountTime = DEF_COUNT_TIME;
    /**
     * 更新界面
     */
    private Handler mHandler;


    @Override
    public int onCreate() {
        return R.layout.activity_thumb_draw;
    }

    @Override
    public void initView() {
        // The Handler binds to the looper of the thread running initView, and every countdown tick
        // runs there.
        mHandler = new Handler();
        mDataBinding.ivThumbDrawBack.setOnClickListener(this);
        mDataBinding.ivReplay.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.fingerTurnView.setListener(new FingerTurnView.Listener() {
            @Override
            public void onStartCountDown() {
                // Removing first keeps a restarted countdown from running two chains of ticks.
                mHandler.removeCallbacks(mTaskCountDown);
                mCountTime = DEF_COUNT_TIME;
                // Clears the tip's top drawable, which replay puts back.
                mDataBinding.tvTip.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                updateTip(true, null);
                // The first tick runs at once. Starting from 3, the ticks show 3, 2 and 1, then
                // the start text, and one second later the turn begins, about four seconds after
                // this post.
                mHandler.post(mTaskCountDown);
            }

            @Override
            public void onStopCountDown() {
                mHandler.removeCallbacks(mTaskCountDown);
                // mCountTime is left as it is; the next start resets it to 3.
                updateTip(true, getString(R.string.game_ready_finger_tip));
            }

            @Override
            public void onGameOver() {
                ViewUtil.setViewVisibility(mDataBinding.ivReplay, View.VISIBLE);
            }
        });
    }

    private Runnable mTaskCountDown = new Runnable() {
        @Override
        public void run() {
            // Only 0 and -1 are reached here, because each start resets the count to 3 and the -1
            // tick returns without reposting.
            if (mCountTime <= 0) {
                if (mCountTime == 0) {
                    updateTip(true, getString(R.string.game_start));
                } else if (mCountTime == -1) {
                    updateTip(false, null);
                    // Sets the view's started flag before asking it to turn.
                    mDataBinding.fingerTurnView.started = true;
                    mDataBinding.fingerTurnView.startTurn(true);
                    return;
                }
            } else {
                updateTip(true, getString(R.string.game_count_down_fmt, mCountTime));
            }
            mCountTime--;
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivThumbDrawBack) {
            finish();
        }else{
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivReplay){
            mDataBinding.tvTip.setCompoundDrawablesWithIntrinsicBounds(null, 
                    getDrawable(R.drawable.mzcq_1), null, null);
            mDataBinding.fingerTurnView.fingerPoints.clear();
            mDataBinding.fingerTurnView.invalidate();
            updateTip(true, getString(R.string.game_ready_finger_tip));
            // The replay button stays hidden until onGameOver shows it again.
            ViewUtil.setViewVisibility(mDataBinding.ivReplay, View.GONE);
        }
    }

    private void updateTip(boolean visibility, String text) {
        mDataBinding.tvTip.setVisibility(visibility ? View.VISIBLE : View.GONE);
        // Passing null keeps the current text, which is used when only the visibility changes.
        if (text != null) {
            mDataBinding.tvTip.setText(text);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending ticks would otherwise start the turn on the finished screen.
        mHandler.removeCallbacks(mTaskCountDown);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this)
                .setColor(Color.parseColor("#343434"))
                .init();
        // Passes false for the status text color flag, while the other screens pass true.
        StatusBarUtils.setSystemStatusTextColor(false, this);
    }
}
