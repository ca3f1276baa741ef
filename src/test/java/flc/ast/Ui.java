/*
 * Test helpers for Robolectric. until polls a condition while advancing the paused main looper in
 * 20 ms steps, so callbacks posted from background work get run. texts walks a view tree
 * depth-first, parent before children, and collects visible non-empty text. toast reads the newest
 * toast's text through that same walk.
 */
package flc.ast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.*;
import android.widget.*;

import java.time.Duration;
import java.util.*;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowToast;

/** Test helpers: the main looper, shown texts, the last toast. */
final class Ui {

    /** Runs the main looper until cond holds, for at most about 60 s. */
    static void until(Callable<Boolean> cond) throws Exception {
        for (int i = 0; i < 1500 && !cond.call(); i++) {
            idleFor(20);
            // The real sleep gives background threads time to post their results before the next
            // round runs them.
            Thread.sleep(20);
        }
        // A last check after the loop, so a condition met in the final round still passes;
        // otherwise the test fails here.
        assertTrue("timed out", cond.call());
    }

    static void idleFor(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The texts of the visible non-empty TextViews under v. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView && ((TextView) v).length() > 0) {
                out.add(text(v));
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The last toast's text (ToastUtils shows it in a view of its own). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : String.join(" ", texts(toast.getView()));
    }
}
