/*
 * Tests the party games in Robolectric: the game page's three entries, the dice roll and its count
 * dialog, the finger picker and the turntable. The idle helper advances the main looper in 50 ms
 * steps so timers and animations run in order, and touch builds multi-finger events for the finger
 * picker. The turntable tests give ShadowMediaPlayer a media info provider so the spin sound's
 * player can be made. The last test also holds that player's creation to check that leaving the
 * screen releases it.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.defg.dfg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import databinding.ThumbDrawActivityBinding;
import flc.ast.activity.PlayDiceActivity;
import flc.ast.activity.ThumbDrawActivity;
import flc.ast.activity.TurnTableActivity;
import flc.ast.fragment.GameFragment;
import databinding.ActivityTurnTableBinding;

@RunWith(RobolectricTestRunner.class)
public class PartyGamesTest {

    /** Runs the main looper for ms in 50 ms steps. */
    private static void idle(long ms) {
        // The time is rounded up to whole steps, e.g. ms = 120 runs three steps, 150 ms in all.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Touches view with n fingers; action is the last finger's. */
    private static void touch(View view, int action, int n) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Ids run 0 to n - 1 and x runs 100, 200, and so on, so each finger is a separate
            // pointer at its own spot.
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 100 + 100 * i;
            coords[i].y = 100;
        }
        // The last finger's index goes into the pointer-index bits, so a pointer down or up
        // applies to finger n - 1; for n = 1 the shift adds 0 and ACTION_DOWN is unchanged, and
        // for n = 2 POINTER_DOWN carries index 1.
        action |= (n - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // The arguments are down time and event time 0, the action, n pointers, meta and button
        // state 0, x and y precision 1, then device, edge flags, source and flags 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void gameFragmentOpensEachGame() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameFragment fragment = new GameFragment();
        // commitNow attaches the fragment at once, so its view exists for the clicks below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        int[] ids = {R.id.ivGamePlayDice, R.id.ivGameThumbDraw, R.id.ivGameTurnTable};
        Class<?>[] games = {PlayDiceActivity.class, ThumbDrawActivity.class, TurnTableActivity.class};
        for (int i = 0; i < ids.length; i++) {
            fragment.getView().findViewById(ids[i]).performClick();
            // Each read takes the started intent off the queue, so every iteration sees only its
            // own game.
            assertEquals(games[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void diceRollShowsSumOfFaces() {
        PlayDiceActivity ac = Robolectric.buildActivity(PlayDiceActivity.class).setup().get();
        ac.mDataBinding.tvPlayDiceStart.performClick();
        // Two seconds lets the roll animation settle on its final faces.
        idle(2000);
        List<Integer> faces = Arrays.asList(R.drawable.sz1, R.drawable.sz2, R.drawable.sz3, R.drawable.sz4,
                R.drawable.sz5, R.drawable.sz6);
        int sum = 0;
        for (int i = 0; i < 5; i++) {
            ImageView die = (ImageView) ac.mDataBinding.diceContainer.getChildAt(i);
            // A face's position in the list plus one is its pips, e.g. sz3 is index 2 and adds 3.
            sum += faces.indexOf(shadowOf(die.getDrawable()).getCreatedFromResId()) + 1;
        }
        // Five dice are read, the count the screen starts with, as the dialog test also shows.
        assertEquals(ac.getString(R.string.play_dice_count_name, sum), ac.mDataBinding.tvPlayDiceCount.getText().toString());
    }

    /** Scrolls the set dialog's picker to 4 and presses the button. */
    private static void pickFourAndPress(PlayDiceActivity ac, int buttonId) {
        ac.mDataBinding.ivPlayDiceSet.performClick();
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RecyclerView) dialog.findViewById(R.id.rvSetNum)).smoothScrollBy(0, 150);
        // One second lets the smooth scroll settle before the button is pressed.
        idle(1000);
        dialog.findViewById(buttonId).performClick();
    }

    @Test
    public void setDialogConfirmSetsPickedDiceCountCancelDoesNot() {
        PlayDiceActivity ac = Robolectric.buildActivity(PlayDiceActivity.class).setup().get();
        // Cancel runs first and must leave the five dice; confirm then gives four.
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
        // One finger and then a second one start the countdown, which shows "3" after 100 ms.
        touch(b.fingerTurnView, MotionEvent.ACTION_DOWN, 1);
        touch(b.fingerTurnView, MotionEvent.ACTION_POINTER_DOWN, 2);
        idle(100);
        assertEquals("3", b.tvTip.getText().toString());
        // A lifted finger stops the countdown.
        touch(b.fingerTurnView, MotionEvent.ACTION_POINTER_UP, 2);
        // Six seconds pass after the lift and the tip stays at ready, so the countdown does not go
        // on.
        idle(6000);
        assertEquals(ready, b.tvTip.getText().toString());
        touch(b.fingerTurnView, MotionEvent.ACTION_POINTER_DOWN, 2);
        // Ten seconds covers the countdown and the pick, after which the replay button is shown.
        idle(10000);
        assertEquals(View.VISIBLE, b.ivReplay.getVisibility());
        b.ivReplay.performClick();
        assertEquals(ready, b.tvTip.getText().toString());
        assertEquals(View.GONE, b.ivReplay.getVisibility());
        // The cleared view takes a new round.
        touch(b.fingerTurnView, MotionEvent.ACTION_DOWN, 1);
        touch(b.fingerTurnView, MotionEvent.ACTION_POINTER_DOWN, 2);
        idle(100);
        assertEquals("3", b.tvTip.getText().toString());
    }

    @Test
    public void turnTableSpinsAndShowsLabelUnderPointer() {
        // Frames follow the clock; the sound's player can be made.
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo();
            }
        });
        TurnTableActivity ac = Robolectric.buildActivity(TurnTableActivity.class).setup().get();
        ActivityTurnTableBinding b = ac.mDataBinding;
        String[] names = ac.getResources().getStringArray(R.array.turn_table_name);
        // Array index is one less than the label's number: label 12 shows names[11].
        assertEquals(names[11], b.tvTurnTable12.getText().toString());
        b.ivTurnTableConfirm.performClick();
        idle(3000);
        // This second tap comes while the first spin is still running, so it only toasts
        // game_loading; the next 3500 ms let the spin stop.
        b.ivTurnTableConfirm.performClick();
        idle(100);
        assertEquals(ac.getString(R.string.game_loading), Ui.toast());
        idle(3500);
        // Label k sits k * 30 degrees anticlockwise from the top.
        int k = (int) ((360 - b.ivTurnTablePan.getRotation() % 360 + 15) / 30) % 12;
        assertEquals(names[k], b.tvTurnTableResult.getText().toString());
    }

    @Test
    public void turnTableLeftWhileItsSoundIsMadeReleasesIt() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        // The player is held in its making until the screen is gone (or for a second).
        CountDownLatch gone = new CountDownLatch(1);
        MediaPlayer[] made = new MediaPlayer[1];
        // The listener runs during the player's creation and blocks it until the latch opens or
        // one second passes.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            made[0] = player;
            try {
                gone.await(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        ActivityController<TurnTableActivity> c = Robolectric.buildActivity(TurnTableActivity.class).setup();
        c.get().mDataBinding.ivTurnTableConfirm.performClick();
        // The screen is destroyed while the player's creation is still blocked.
        c.pause().stop().destroy();
        gone.countDown();
        // 1.5 seconds lets the blocked creation finish and lets whatever the screen does on
        // destroy act on the new player.
        Thread.sleep(1500);
        // Not made, or released: no sound plays on after the screen.
        assertTrue(made[0] == null || shadowOf(made[0]).getState() == ShadowMediaPlayer.State.END);
    }
}
