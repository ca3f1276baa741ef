package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.SplashResumeApplication;

import com.defg.dfg.R;

import flc.ast.activity.*;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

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
        StubServer.startOnce();
    }

    /** Launches the splash and taps the terms dialog's button (AlertDialog.BUTTON_...). */
    private static SplashActivity splashAnswering(int button) {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        Ui.idleFor(0);
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void declineTermsLeaves() {
        assertNull(shadowOf(splashAnswering(AlertDialog.BUTTON_NEGATIVE)).getNextStartedActivity());
    }

    /**
     * The start command (mvn -q test -Dtest=AppStartTest): splash, agree, then each tab of the home screen;
     * prints the tab's texts and saves its screenshot in target/screens/.
     */
    @Test
    public void agreeOpensHomeWhoseTabsShowTheirPages() throws Exception {
        Intent intent = shadowOf(splashAnswering(AlertDialog.BUTTON_POSITIVE)).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        RecyclerView tags = home.findViewById(R.id.rvContentTag);
        TextView joke = home.findViewById(R.id.tvJokeContent);
        Ui.until(() -> tags.getChildCount() > 0 && joke.length() > 0 && ((ImageView) tags.getChildAt(
                tags.getChildCount() - 1).findViewById(R.id.ivClassifyImage)).getDrawable() != null);
        int[] tabs = {R.id.tvHomeContent, R.id.tvHomeJoke, R.id.tvHomeGame, R.id.tvHomeIdiom};
        // the content, joke, game and idiom pages, in the tabs' order
        List<Fragment> pages = home.getSupportFragmentManager().getFragments();
        View screen = home.findViewById(android.R.id.content);
        new File("target/screens").mkdirs();
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            Ui.idleFor(500);
            for (int j = 0; j < tabs.length; j++) {
                assertEquals(i == j, pages.get(j).getView().isShown());
            }
            String name = ((TextView) home.findViewById(tabs[i])).getText().toString();
            System.out.println(name + ": " + Ui.texts(screen));
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screens/tab" + (i + 1) + "_" + name + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    @Test
    public void splashComesBackOnlyAfterFiveSecondsAway() {
        AppConfigManager.getInstance().setTermsAgreed();
        SplashResumeApplication app = (SplashResumeApplication) RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<HomeActivity> home =
                Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        splash.pause().stop().destroy();
        home.pause().stop().restart().resume();
        assertNull(shadowOf(app).getNextStartedActivity());

        home.pause().stop();
        app.backgroundTime -= 6000;
        home.restart();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(SplashActivity.class, back).setup().get().isFinishing());
    }
}
