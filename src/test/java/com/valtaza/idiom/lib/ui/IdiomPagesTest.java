package com.valtaza.idiom.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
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
import com.valtaza.idiom.lib.ui.adapter.IdiomDicAdapter;
import com.valtaza.idiom.lib.ui.adapter.IdiomGuessAdapter;
import com.valtaza.idiom.lib.ui.adapter.IdiomRmSelCharAdapter;
import com.valtaza.idiom.lib.ui.base.BaseIdiomSubPageFragment;
import com.valtaza.idiom.lib.ui.base.IdiomSoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import h5.PrefsHolder;
import j5.IdiomPjCellAdapter;
import j5.IdiomPjCharAdapter;

@RunWith(RobolectricTestRunner.class)
public class IdiomPagesTest {

    /** Lets background queries finish and the main looper run for about 0.5 s. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Starts the page as the home screen's idiom tab does. */
    private static IdiomPageActivity open(Class<? extends Fragment> page) throws Exception {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IdiomPageActivity.start(home, page, null);
        return (IdiomPageActivity) next(home).get();
    }

    /** Builds the activity that from started last. */
    private static ActivityController<? extends Activity> next(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup();
        settle();
        return c;
    }

    private static void tap(RecyclerView rv, int pos) {
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String tip() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTip)).getText().toString();
    }

    /** The result dialog's next (or again) button. */
    private static void dialogNext() throws InterruptedException {
        ShadowDialog.getLatestDialog().findViewById(R.id.ivNext).performClick();
        settle();
    }

    private static boolean played(Activity a, int rawId) throws Exception {
        Field manager = BaseIdiomSubPageFragment.class.getDeclaredField("mSoundManager");
        Field pool = IdiomSoundManager.class.getDeclaredField("mSoundPool");
        manager.setAccessible(true);
        pool.setAccessible(true);
        Object f = ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(0);
        return shadowOf((SoundPool) pool.get(manager.get(f))).wasResourcePlayed(rawId);
    }

    @Test
    public void dictionaryFiltersAndOpensDetail() throws Exception {
        IdiomPageActivity a = open(IdiomDicFragment.class);
        RecyclerView rv = a.findViewById(R.id.rvIdiom);
        IdiomDicAdapter adapter = (IdiomDicAdapter) rv.getAdapter();
        int all = adapter.getItemCount();
        ((EditText) a.findViewById(R.id.etSearch)).setText("守株");
        settle();
        assertEquals("守株待兔", adapter.getItem(0).getWord());

        View bar = a.findViewById(R.id.indexBar);
        float cell = bar.getHeight() / 27f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, cell * 8.5f, 0));
        settle();
        assertTrue(adapter.getItemCount() > 0 && adapter.getItemCount() < all);
        for (Idiom idiom : adapter.getData()) {
            assertTrue(idiom.getPinyin().startsWith("h"));
        }
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 5, cell / 2, 0));
        settle();
        assertEquals(all, adapter.getItemCount());

        tap(rv, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(IdiomDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(adapter.getItem(0), detail.getSerializableExtra("data"));
    }

    @Test
    public void detailShowsIdiomAndSavesStarOnClose() throws Exception {
        Idiom idiom = IdiomDbHelper.getByWord("守株待兔");
        CollectManager.getInstance().unCollect(idiom);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IdiomDetailActivity.start(home, idiom);
        ActivityController<? extends Activity> c = next(home);
        Activity a = c.get();
        assertEquals("守株待兔", text(a, R.id.tvWord));
        assertEquals("[ shǒu zhū dài tù ]", text(a, R.id.tvPinyin));
        View star = a.findViewById(R.id.ivNext);
        star.performClick();
        assertEquals(R.drawable.ic_idiom_detail_unstar, shadowOf(star.getBackground()).getCreatedFromResId());
        assertFalse(CollectManager.getInstance().isIdiomCollect(idiom));
        c.pause().stop().destroy();
        assertTrue(CollectManager.getInstance().isIdiomCollect(idiom));
    }

    @Test
    public void collectionFollowsCollectChanges() throws Exception {
        CollectManager manager = CollectManager.getInstance();
        for (Idiom idiom : IdiomDbHelper.queryByIds(manager.getCollectIdiomIds())) {
            manager.unCollect(idiom);
        }
        Idiom idiom = IdiomDbHelper.getByWord("画蛇添足");
        manager.collect(idiom);
        IdiomPageActivity a = open(IdiomCollectFragment.class);
        RecyclerView rv = a.findViewById(R.id.rvCollect);
        View empty = a.findViewById(R.id.tvEmpty);
        assertEquals(1, rv.getAdapter().getItemCount());
        manager.unCollect(idiom);
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
        manager.collect(idiom);
        settle();
        assertEquals(View.GONE, empty.getVisibility());
        tap(rv, 0);
        assertEquals(idiom, shadowOf(a).getNextStartedActivity().getSerializableExtra("data"));
    }

    @Test
    public void gameRoundsAnswerFailAndTimeOut() throws Exception {
        IdiomPageActivity a = open(IdiomGuessFragment.class);
        RecyclerView rv = a.findViewById(R.id.rvOptions);
        List<Idiom> options = ((IdiomGuessAdapter) rv.getAdapter()).getData();
        String explanation = text(a, R.id.tvExplanation);
        int right = 0;
        while (!options.get(right).getExplanation().equals(explanation)) {
            right++;
        }
        tap(rv, (right + 1) % options.size());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(played(a, R.raw.idiom_error));
        tap(rv, right);
        assertEquals(a.getString(R.string.idiom_success_tip), tip());
        dialogNext();
        assertNotSame(options, ((IdiomGuessAdapter) rv.getAdapter()).getData());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(a.getString(R.string.idiom_timeout_tip), tip());

        a = open(IdiomRemoveFragment.class);
        RecyclerView chars = a.findViewById(R.id.charRecycler);
        IdiomRmSelCharAdapter slots = (IdiomRmSelCharAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
        BaseQuickAdapter<?, ?> charAdapter = (BaseQuickAdapter<?, ?>) chars.getAdapter();
        List<?> round = charAdapter.getData();
        for (int i = 0; i < 4; i++) {
            tap(chars, i);
        }
        assertEquals(a.getString(R.string.idiom_fail_tip), tip());
        dialogNext();
        assertEquals("", slots.concatItemsToIdiom());
        assertSame(round, charAdapter.getData());
    }

    @Test
    public void fillInRoundOpensFromListSolvesAndSavesProgress() throws Exception {
        PrefsHolder.INSTANCE.prefs.edit().putInt("key_idiom_pj_pass", 1).commit();
        IdiomPageActivity list = open(IdiomPjSelPassFragment.class);
        RecyclerView rv = list.findViewById(R.id.rvPass);
        TextView first = (TextView) rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", first.getText().toString());
        assertEquals(list.getColor(R.color.idiom_cell_sel), ((ColorDrawable) first.getBackground()).getColor());
        tap(rv, 0);

        Activity a = next(list).get();
        RecyclerView cells = a.findViewById(R.id.quesView).findViewById(R.id.recyclerView);
        RecyclerView words = a.findViewById(R.id.answerView).findViewById(R.id.recyclerView);
        IdiomPjCellAdapter cellAdapter = (IdiomPjCellAdapter) cells.getAdapter();
        IdiomPjCharAdapter wordAdapter = (IdiomPjCharAdapter) words.getAdapter();
        for (int k = 0; k < 10 && cellAdapter.mSelPos >= 0; k++) {
            String want = cellAdapter.getItem(cellAdapter.mSelPos).getWord();
            int j = 0;
            while (wordAdapter.getItem(j).isSelected() || !wordAdapter.getItem(j).getWord().equals(want)) {
                j++;
            }
            tap(words, j);
            settle();
        }
        assertEquals(a.getString(R.string.idiom_success_tip), tip());
        dialogNext();
        assertEquals(2, PrefsHolder.INSTANCE.prefs.getInt("key_idiom_pj_pass", 0));
    }
}
