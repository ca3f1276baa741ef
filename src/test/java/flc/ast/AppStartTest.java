/*
 * Drives the app's start in Robolectric: the splash shows a terms dialog, declining finishes it
 * with nothing started, and agreeing starts the home screen. The first test then taps each of the
 * home screen's four tabs, checks that only that tab's page is shown, prints its texts and saves a
 * screenshot. The second test runs the splash and home screens through pause, stop and restart,
 * and checks that the splash is started again only when the app has been away long enough. Both
 * tests share one stub HTTP server that answers the home screen's requests.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.SplashResumeApplication;

import com.defg.dfg.R;

import flc.ast.activity.*;

import java.io.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stark.common.core.appconfig.AppConfigManager;
import stubserver.StubServer;

/** The start: the splash and its terms, the home screen's tabs, the splash again on coming back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @BeforeClass
    public static void startServer() {
        // Must run before any screen loads, because the home screen's tags, jokes and images come
        // from this server.
        StubServer.startOnce();
    }

    /** Launches the splash, taps the terms dialog's button; returns the screen it started. */
    private static Intent splashAnswering(int button) {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Lets the work posted by the click run before the splash is checked for finishing.
        Ui.idleFor(0);
        assertTrue(splash.isFinishing());
        // This is null when the splash started nothing, which is what the decline case asserts.
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Decline leaves, agree opens home. The start command: prints each tab's texts and saves its screenshot in
     * target/screens/.
     */
    @Test
    public void termsThenHomeWhoseTabsShowTheirPages() throws Exception {
        // Declining must leave without opening anything, so no started activity is recorded.
        assertNull(splashAnswering(AlertDialog.BUTTON_NEGATIVE));
        Intent intent = splashAnswering(AlertDialog.BUTTON_POSITIVE);
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        RecyclerView tags = home.findViewById(R.id.rvContentTag);
        // Waits until the tags list has rows, the joke text is non-empty, and the last tag's image
        // has a drawable, so the screenshots show loaded content rather than empty views.
        Ui.until(() -> tags.getChildCount() > 0 && Ui.text(home.findViewById(R.id.tvJokeContent)).length() > 0
                && ((ImageView) tags.getChildAt(tags.getChildCount() - 1)).getDrawable() != null);
        int[] tabs = {R.id.tvHomeContent, R.id.tvHomeJoke, R.id.tvHomeGame, R.id.tvHomeIdiom};
        View screen = home.findViewById(android.R.id.content);
        new File("target/screens").mkdirs();
        for (int i = 0; i < 4; i++) {
            home.findViewById(tabs[i]).performClick();
            Ui.idleFor(500);
            for (int j = 0; j < 4; j++) {
                // the content, joke, game and idiom pages, in the tabs' order
                assertEquals(i == j, home.getSupportFragmentManager().getFragments().get(j).getView().isShown());
            }
            String name = Ui.text(home.findViewById(tabs[i]));
            System.out.println(name + ": " + Ui.texts(screen));
            // NATIVE graphics mode makes this draw real pixels into the ARGB_8888 bitmap, which is
            // sized to the content view.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // Names the file after the tab's position and its label, e.g. "tab1_" plus the first
            // tab's text; try-with-resources closes the stream even if compress throws.
            try (OutputStream out = new FileOutputStream("target/screens/tab" + (i + 1) + "_" + name + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    @Test
    public void splashComesBackOnlyAfterFiveSecondsAway() {
        // With the terms already agreed the splash shows no dialog and goes on to the home screen,
        // whose intent is taken from the application below.
        AppConfigManager.getInstance().setTermsAgreed();
        SplashResumeApplication app = (SplashResumeApplication) RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<HomeActivity> home =
                Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        splash.pause().stop().destroy();
        // A short trip to the background and back must not bring the splash back.
        home.pause().stop().restart().resume();
        assertNull(shadowOf(app).getNextStartedActivity());
        home.pause().stop();
        // Moving the recorded background time 6000 ms earlier makes the time away count as six
        // seconds, past the five-second limit in the test's name, without waiting.
        app.backgroundTime -= 6000;
        home.restart();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), back.getComponent().getClassName());
        SplashActivity shown = Robolectric.buildActivity(SplashActivity.class, back).setup().get();
        assertFalse(shown.isFinishing());
        // The splash shown on return must finish on its own within about a second.
        Ui.idleFor(1000);
        assertTrue(shown.isFinishing());
    }
}
