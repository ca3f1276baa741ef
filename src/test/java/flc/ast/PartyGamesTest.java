package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.defg.dfg.R;
import com.valtaza.game.dice.DiceContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import databinding.ThumbDrawActivityBinding;
import flc.ast.activity.PlayDiceActivity;
import flc.ast.activity.ThumbDrawActivity;
import flc.ast.activity.TurnTableActivity;
import flc.ast.fragment.GameFragment;
import v5.ActivityTurnTableBinding;

@RunWith(RobolectricTestRunner.class)
public class PartyGamesTest {

    /** Runs the main looper for ms, in 50 ms steps so that animation frames follow the clock. */
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** A touch of the given pointers, pointer i at x = 100 + 100 i, y. */
    private static MotionEvent touch(int action, int pointers, float y) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 100 + 100 * i;
            coords[i].y = y;
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, pointers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static int second(int action) {
        return action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    }

    @Test
    public void gameFragmentOpensEachGame() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameFragment fragment = new GameFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        int[] ids = {R.id.ivGamePlayDice, R.id.ivGameThumbDraw, R.id.ivGameTurnTable};
        Class<?>[] games = {PlayDiceActivity.class, ThumbDrawActivity.class, TurnTableActivity.class};
        for (int i = 0; i < ids.length; i++) {
            fragment.getView().findViewById(ids[i]).performClick();
            assertEquals(games[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void diceRollShowsSumOfFaces() {
        PlayDiceActivity ac = Robolectric.buildActivity(PlayDiceActivity.class).setup().get();
        DiceContainer dice = ac.mDataBinding.diceContainer;
        ac.mDataBinding.tvPlayDiceStart.performClick();
        idle(2000);
        int[] faces = {R.drawable.sz1, R.drawable.sz2, R.drawable.sz3, R.drawable.sz4, R.drawable.sz5, R.drawable.sz6};
        int sum = 0;
        for (int i = 0; i < dice.getChildCount(); i++) {
            int res = shadowOf(((ImageView) dice.getChildAt(i)).getDrawable()).getCreatedFromResId();
            for (int f = 0; f < faces.length; f++) {
                sum += faces[f] == res ? f + 1 : 0;
            }
        }
        assertEquals(5, dice.getChildCount());
        assertEquals(ac.getString(R.string.play_dice_count_name, sum), ac.mDataBinding.tvPlayDiceCount.getText().toString());
    }

    /** Drags the set dialog's picker up by three rows (150 px), then presses the button. */
    private static void pickFourAndPress(PlayDiceActivity ac, int buttonId) {
        ac.mDataBinding.ivPlayDiceSet.performClick();
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View picker = dialog.findViewById(R.id.rvSetNum);
        picker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 120));
        for (int y = 100; y >= -30; y -= 10) {
            idle(20);
            picker.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 1, y));
        }
        idle(500);
        picker.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 1, -30));
        picker.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 1, -30));
        idle(1000);
        dialog.findViewById(buttonId).performClick();
    }

    @Test
    public void setDialogConfirmSetsPickedDiceCountCancelDoesNot() {
        PlayDiceActivity ac = Robolectric.buildActivity(PlayDiceActivity.class).setup().get();
        pickFourAndPress(ac, R.id.tvSetCancel);
        assertEquals(5, ac.mDataBinding.diceContainer.getChildCount());
        pickFourAndPress(ac, R.id.tvSetConfirm);
        assertEquals(4, ac.mDataBinding.diceContainer.getChildCount());
    }

    @Test
    public void thumbDrawCountsDownPicksAFingerAndReplays() {
        ThumbDrawActivity ac = Robolectric.buildActivity(ThumbDrawActivity.class).setup().get();
        ThumbDrawActivityBinding b = ac.mDataBinding;
        String ready = ac.getString(R.string.game_ready_finger_tip);
        b.fingerTurnView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 100));
        b.fingerTurnView.dispatchTouchEvent(touch(second(MotionEvent.ACTION_POINTER_DOWN), 2, 100));
        idle(100);
        assertEquals("3", b.tvTip.getText().toString());
        // A lifted finger stops the countdown: nothing starts.
        b.fingerTurnView.dispatchTouchEvent(touch(second(MotionEvent.ACTION_POINTER_UP), 2, 100));
        idle(6000);
        assertEquals(ready, b.tvTip.getText().toString());
        assertEquals(View.GONE, b.ivReplay.getVisibility());
        // Held again: 3, 2, 1, go, then the turn stops on a finger.
        b.fingerTurnView.dispatchTouchEvent(touch(second(MotionEvent.ACTION_POINTER_DOWN), 2, 100));
        idle(10000);
        assertTrue(b.fingerTurnView.started);
        assertEquals(View.VISIBLE, b.ivReplay.getVisibility());
        b.ivReplay.performClick();
        assertTrue(b.fingerTurnView.fingerPoints.isEmpty());
        assertEquals(ready, b.tvTip.getText().toString());
        assertEquals(View.GONE, b.ivReplay.getVisibility());
        // The cleared view takes a new round.
        b.fingerTurnView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 100));
        b.fingerTurnView.dispatchTouchEvent(touch(second(MotionEvent.ACTION_POINTER_DOWN), 2, 100));
        idle(100);
        assertEquals("3", b.tvTip.getText().toString());
    }

    @Test
    public void turnTableSpinsSixSecondsAndShowsLabelUnderPointer() {
        // Frames follow the clock, so the 6 s spin takes 6 s of idling.
        ShadowChoreographer.setPaused(true);
        // Robolectric plays any media source, so the looping sound's player is made.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo();
            }
        });
        TurnTableActivity ac = Robolectric.buildActivity(TurnTableActivity.class).setup().get();
        ActivityTurnTableBinding b = ac.mDataBinding;
        String[] names = ac.getResources().getStringArray(R.array.turn_table_name);
        assertEquals(names[11], b.tvTurnTable12.getText().toString());
        assertEquals(names[0], b.tvTurnTableResult.getText().toString());
        b.ivTurnTableConfirm.performClick();
        idle(3000);
        b.ivTurnTableConfirm.performClick();
        idle(100);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(ac.getString(R.string.game_loading), toast.getText().toString());
        idle(3500);
        float rotation = b.ivTurnTablePan.getRotation();
        assertTrue(rotation >= 1800);
        // Label k sits k * 30 degrees anticlockwise from the top.
        int k = (int) ((360 - rotation % 360 + 15) / 30) % 12;
        assertEquals(names[k], b.tvTurnTableResult.getText().toString());
    }
}
