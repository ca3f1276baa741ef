/*
 * Robolectric tests that drive the idiom pages as a user would. Each page is started through
 * IdiomPageActivity.start from a bare FragmentActivity, and the recorded intent is turned into a
 * real IdiomPageActivity. Taps, text input and touch events are then performed on its views.
 * settle() follows anything that starts background work, dialogNext() checks and dismisses each
 * round's result dialog, and progress is checked through PrefsHolder's preferences.
 */
package com.valtaza.idiom.lib.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.defg.dfg.R;
import com.valtaza.idiom.lib.model.CollectManager;
import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;
import com.valtaza.idiom.lib.ui.adapter.IdiomRmSelCharAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import com.valtaza.idiom.lib.model.PrefsHolder;
import com.valtaza.idiom.lib.ui.adapter.IdiomPjCellAdapter;
import com.valtaza.idiom.lib.ui.adapter.IdiomPjCharAdapter;

@RunWith(RobolectricTestRunner.class)
public class IdiomPagesTest {

    /** Lets background queries finish (about 0.5 s). */
    private static void settle() throws InterruptedException {
        // Each round sleeps for real so background threads can run, then advances the looper clock
        // by 20 ms, giving 500 ms of looper time over 25 rounds.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Starts the page as the home screen's idiom tab does. */
    private static Activity open(Class<? extends Fragment> page) throws InterruptedException {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // start only records the intent on the shadow; nothing is created until next builds it.
        IdiomPageActivity.start(home, page, null);
        return next(home).get();
    }

    /** Builds the page that from started. */
    private static ActivityController<IdiomPageActivity> next(Activity from) throws InterruptedException {
        ActivityController<IdiomPageActivity> c = Robolectric.buildActivity(IdiomPageActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();
        settle();
        return c;
    }

    private static BaseQuickAdapter<?, ?> adapter(Activity a, int id) {
        // The casts expect id to name a RecyclerView whose adapter is a BaseQuickAdapter.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    private static void tap(Activity a, int id, int pos) {
        ((RecyclerView) a.findViewById(id)).findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    /** Checks the result dialog's text, then taps its next (or again) button. */
    private static void dialogNext(Activity a, int tipId) throws InterruptedException {
        // Takes the latest dialog shown anywhere, so the result dialog must be the most recent
        // one.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(tipId), ((TextView) d.findViewById(R.id.tvTip)).getText().toString());
        d.findViewById(R.id.ivNext).performClick();
        settle();
    }

    @Test
    public void dictionaryFiltersAndDetailSavesStar() throws Exception {
        Activity a = open(IdiomDicFragment.class);
        BaseQuickAdapter<?, ?> adapter = adapter(a, R.id.rvIdiom);
        ((EditText) a.findViewById(R.id.etSearch)).setText("守株");
        settle();
        Idiom idiom = (Idiom) adapter.getItem(0);
        tap(a, R.id.rvIdiom, 0);
        ActivityController<IdiomPageActivity> c = next(a);
        assertEquals("守株待兔", ((TextView) c.get().findViewById(R.id.tvWord)).getText().toString());
        boolean collected = CollectManager.getInstance().isIdiomCollect(idiom);
        // ivNext on the detail page toggles the star; the new state is read only after the page is
        // destroyed.
        c.get().findViewById(R.id.ivNext).performClick();
        c.pause().stop().destroy();
        assertEquals(!collected, CollectManager.getInstance().isIdiomCollect(idiom));

        View bar = a.findViewById(R.id.indexBar);
        // The touch y is the middle of the ninth of 27 equal rows (8.5 row heights down); the
        // assertions expect that row to keep only pinyin starting with h.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() / 27f * 8.5f, 0));
        settle();
        assertTrue(adapter.getItemCount() > 1);
        for (Object each : adapter.getData()) {
            assertTrue(((Idiom) each).getPinyin().startsWith("h"));
        }
    }

    @Test
    public void collectionFollowsCollectChanges() throws Exception {
        // Starts with no collections so the page shows exactly the one added next.
        PrefsHolder.INSTANCE.prefs.edit().clear().commit();
        CollectManager manager = CollectManager.getInstance();
        Idiom idiom = IdiomDbHelper.getByWord("画蛇添足");
        manager.collect(idiom);
        Activity a = open(IdiomCollectFragment.class);
        assertEquals(1, adapter(a, R.id.rvCollect).getItemCount());
        // No settle is needed: the page follows the manager's changes as they happen, showing
        // tvEmpty while the list is empty and hiding it again afterwards.
        manager.unCollect(idiom);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvEmpty).getVisibility());
        manager.collect(idiom);
        assertEquals(View.GONE, a.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void gameRoundsPassFailAndTimeOut() throws Exception {
        Activity a = open(IdiomGuessFragment.class);
        List<?> options = adapter(a, R.id.rvOptions).getData();
        String explanation = ((TextView) a.findViewById(R.id.tvExplanation)).getText().toString();
        int right = 0;
        // The right option is the one whose explanation matches the one shown; the loop expects
        // such an option to exist.
        while (!((Idiom) options.get(right)).getExplanation().equals(explanation)) {
            right++;
        }
        tap(a, R.id.rvOptions, right);
        dialogNext(a, R.string.idiom_success_tip);
        // A passed round replaces the option list with a new list object.
        assertNotSame(options, adapter(a, R.id.rvOptions).getData());
        // Advancing 61 s of looper time with no tap lets the round timer run out and show the
        // timeout dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        dialogNext(a, R.string.idiom_timeout_tip);

        a = open(IdiomRemoveFragment.class);
        List<?> round = adapter(a, R.id.charRecycler).getData();
        // Four taps fill the answer; the test expects the first four characters not to form the
        // answer, so the fail dialog follows.
        for (int i = 0; i < 4; i++) {
            tap(a, R.id.charRecycler, i);
        }
        dialogNext(a, R.string.idiom_fail_tip);
        // After a failed round the selection is emptied, but the same character list object stays
        // in place.
        assertEquals("", ((IdiomRmSelCharAdapter) adapter(a, R.id.recyclerView)).concatItemsToIdiom());
        assertSame(round, adapter(a, R.id.charRecycler).getData());
    }

    @Test
    public void fillInRoundFromListSolvedSavesProgress() throws Exception {
        // Storing 1 under the pass key sets the progress the level list reads; the first level
        // cell is then expected to carry the idiom_cell_sel color.
        PrefsHolder.INSTANCE.prefs.edit().putInt("key_idiom_pj_pass", 1).commit();
        Activity list = open(IdiomPjSelPassFragment.class);
        View first = ((ViewGroup) ((ViewGroup) list.findViewById(R.id.answerView)).getChildAt(0)).getChildAt(0);
        assertEquals(list.getColor(R.color.idiom_cell_sel), ((ColorDrawable) first.getBackground()).getColor());
        first.performClick();

        Activity a = next(list).get();
        RecyclerView words = a.findViewById(R.id.answerView).findViewById(R.id.recyclerView);
        IdiomPjCellAdapter cells = (IdiomPjCellAdapter) ((RecyclerView) a.findViewById(R.id.quesView)
                .findViewById(R.id.recyclerView)).getAdapter();
        IdiomPjCharAdapter wordAdapter = (IdiomPjCharAdapter) words.getAdapter();
        // mSelPos is the blank being filled and becomes negative once none is left; each pass taps
        // the first unused word that matches the wanted character, for at most 10 picks.
        for (int k = 0; k < 10 && cells.mSelPos >= 0; k++) {
            String want = cells.getItem(cells.mSelPos).getWord();
            int j = 0;
            while (wordAdapter.getItem(j).isSelected() || !wordAdapter.getItem(j).getWord().equals(want)) {
                j++;
            }
            words.findViewHolderForAdapterPosition(j).itemView.performClick();
            settle();
        }
        dialogNext(a, R.string.idiom_success_tip);
        // Solving level 1 raises the stored pass to 2.
        assertEquals(2, PrefsHolder.INSTANCE.prefs.getInt("key_idiom_pj_pass", 0));
    }

    @Test
    public void wrongCharRoundsListedPageByPageAndSolved() throws Exception {
        Activity list = open(IdiomErrSelPassFragment.class);
        // The round list is answerView's first child.
        RecyclerView rounds = (RecyclerView) ((ViewGroup) list.findViewById(R.id.answerView)).getChildAt(0);
        // 22 rounds come in pages of 20: the second page loads at the list's end.
        assertEquals(22, ((BaseQuickAdapter<?, ?>) rounds.getAdapter()).getData().size());
        rounds.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity a = next(list).get();
        tap(a, R.id.rvChars, 2); // round 1 shows 迫不急待: 急 is the wrong character
        dialogNext(a, R.string.idiom_success_tip);
        // Solving round 1 raises the stored pass to 2.
        assertEquals(2, PrefsHolder.INSTANCE.prefs.getInt("key_idiom_err_pass", 0));
    }
}
