/*
 * Tests the joke page, the joke screen, the love list and the content lists in Robolectric against
 * the shared stub server, whose jokes come from stubs/data/jokes.txt. The helpers tap a control
 * and wait for a new joke, start a pull on a SmartRefreshLayout once it is idle, check which
 * activity a tap starts, and check the clipboard along with the copy toast. Two tests leave the
 * stub's data: one points the app at its own empty HTTP server through the stk.api.base system
 * property, and one asks for a list the server doesn't have.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.*;

import com.blankj.utilcode.util.ClipboardUtils;
import com.defg.dfg.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import flc.ast.activity.*;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import stark.common.basic.base.BaseWebviewActivity;
import stubserver.StubServer;

/** The joke page, the joke screen, the love list and the content lists, against the stub server (250 jokes). */
@RunWith(RobolectricTestRunner.class)
public class JokeListsTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startOnce();
    }

    /** Taps id and waits until text shows another joke; returns it. */
    private static String tapForNew(Activity ac, int id, TextView text) throws Exception {
        // The text is captured before the tap, so the wait ends only on a different, non-empty
        // joke; a change that shows the same text would not end it.
        String before = Ui.text(text);
        ac.findViewById(id).performClick();
        Ui.until(() -> text.length() > 0 && !Ui.text(text).equals(before));
        return Ui.text(text);
    }

    /** Waits until layout is idle, then pulls for the next page (more) or page 1. */
    private static void pull(SmartRefreshLayout layout, boolean more) throws Exception {
        // A pull is only accepted from the idle state, and assertTrue fails if the layout refused
        // to start it.
        Ui.until(() -> layout.getState() == RefreshState.None);
        assertTrue(more ? layout.autoLoadMore() : layout.autoRefresh());
    }

    private static void assertOpens(Class<?> screen, View tapped) {
        tapped.performClick();
        // Reads the last start recorded on the application, so each call sees the activity the
        // tapped view started.
        assertEquals(screen.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getComponent().getClassName());
    }

    private static void assertCopied(String text) {
        // The copied text must match exactly and the copy_success toast must be the latest one.
        assertEquals(text, ClipboardUtils.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.copy_success), Ui.toast());
    }

    @Test
    public void jokePageChangesCopiesAndOpensItsScreens() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        TextView content = home.findViewById(R.id.tvJokeContent);
        Ui.until(() -> content.length() > 0);
        // The list starts with the first joke shown, so index i holds the joke after i changes.
        List<String> shown = new ArrayList<>(Collections.singleton(Ui.text(content)));
        for (int i = 0; i < 20; i++) {
            shown.add(tapForNew(home, R.id.tvJokeChange, content));
        }
        // the 9th joke loses its &nbsp;; the 20th change loads page 2
        assertEquals("I used to play piano by ear.Now I use my hands.", shown.get(8));
        // Index 20 is the joke shown after the twentieth change.
        assertEquals("A fish with no eyes? A fsh.", shown.get(20));
        home.findViewById(R.id.tvJokeCopy).performClick();
        assertCopied(shown.get(20));
        assertOpens(JokeActivity.class, home.findViewById(R.id.ivJokeHot));
        // The tapped icon leaves the type in JokeActivity's static field: 1 for hot, 2 for cool.
        assertEquals(1, JokeActivity.jokeType);
        assertOpens(JokeActivity.class, home.findViewById(R.id.ivJokeCool));
        assertEquals(2, JokeActivity.jokeType);
        assertOpens(LoveActivity.class, home.findViewById(R.id.ivJokeLove));
        assertOpens(GuessActivity.class, home.findViewById(R.id.ivJokeGuess));
    }

    @Test
    public void jokeScreenStepsAndStartsOverAtAnEmptyPage() throws Exception {
        // The stub serves these lines in order, so line n is at index n - 1.
        List<String> jokes = Files.readAllLines(Paths.get("stubs/data/jokes.txt"));
        JokeActivity.jokeType = 1;
        JokeActivity ac = Robolectric.setupActivity(JokeActivity.class);
        TextView content = ac.findViewById(R.id.tvJokeContent);
        // hot starts at page 7 (line 121), cool at page 12 (line 221)
        Ui.until(() -> content.length() > 0);
        assertEquals(jokes.get(120), Ui.text(content));
        // On the first joke "last" can't go back and only toasts first_tips.
        ac.findViewById(R.id.tvJokeLast).performClick();
        assertEquals(ac.getString(R.string.first_tips), Ui.toast());
        tapForNew(ac, R.id.tvJokeNext, content);
        assertEquals(jokes.get(120), tapForNew(ac, R.id.tvJokeLast, content));
        ac.findViewById(R.id.ivJokeCopy).performClick();
        assertCopied(jokes.get(120));
        JokeActivity.jokeType = 2;
        JokeActivity cool = Robolectric.setupActivity(JokeActivity.class);
        TextView coolContent = cool.findViewById(R.id.tvJokeContent);
        Ui.until(() -> coolContent.length() > 0);
        assertEquals(jokes.get(220), Ui.text(coolContent));
        for (int i = 221; i < 250; i++) {
            tapForNew(cool, R.id.tvJokeNext, coolContent);
        }
        // past line 250 page 14 is empty: it starts over at line 1
        assertEquals(jokes.get(0), tapForNew(cool, R.id.tvJokeNext, coolContent));
    }

    @Test
    public void loveListRefreshesLoadsMoreAndCopiesARow() throws Exception {
        LoveActivity ac = Robolectric.setupActivity(LoveActivity.class);
        RecyclerView rv = ac.findViewById(R.id.rvLove);
        Ui.until(() -> rv.getChildCount() > 0);
        View row = rv.getChildAt(0);
        // The index reads position over page size, so the first row of a 20-item page shows
        // "1/20".
        assertEquals("1/20", Ui.text(row.findViewById(R.id.tvLoveIndex)));
        row.findViewById(R.id.ivLoveCopy).performClick();
        assertCopied(Ui.text(row.findViewById(R.id.tvLoveContent)));
        // Loading more appends page 2 for 40 rows, then a refresh replaces them with page 1's 20.
        pull(ac.mDataBinding.refreshLayout, true);
        Ui.until(() -> rv.getAdapter().getItemCount() == 40);
        pull(ac.mDataBinding.refreshLayout, false);
        Ui.until(() -> rv.getAdapter().getItemCount() == 20);
    }

    @Test
    public void eachContentListLoadsPagesAndOpensItsItems() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        RecyclerView tags = home.findViewById(R.id.rvContentTag);
        Ui.until(() -> tags.getChildCount() > 0);
        int[] entries = {R.id.tvContentRecommend, R.id.tvContentNews, R.id.tvContentHot, R.id.tvContentVideo};
        // The fifth adapter belongs to the list opened from the first tag.
        Class<?>[] adapters = {RecommendAdapter.class, NewsAdapter.class, HotAdapter.class, VideoAdapter.class,
                GraphicGuideAdapter.class};
        for (int i = 0; i < 5; i++) {
            // the four lists, then the first tag's
            assertOpens(MoreActivity.class, i < 4 ? home.findViewById(entries[i]) : tags.getChildAt(0));
            // The screen is built without the tap's intent; the adapter check shows which list it
            // took from the tap.
            MoreActivity ac = Robolectric.setupActivity(MoreActivity.class);
            RecyclerView rv = ac.findViewById(R.id.rvMore);
            assertEquals(adapters[i], rv.getAdapter().getClass());
            Ui.until(() -> rv.getChildCount() > 0);
            // Only the four entry lists page; the tag list is opened without a pull.
            if (i < 4) {
                // 15 items: page 2 brings the last 3
                pull(ac.mDataBinding.refreshLayout, true);
                Ui.until(() -> rv.getAdapter().getItemCount() == 15);
            }
            // The first row of every list opens the web view screen.
            assertOpens(BaseWebviewActivity.class, rv.getChildAt(0));
        }
    }

    @Test
    public void noJokesAtAllAreAskedForOnceFromPageOne() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/api/joke/newest", exchange -> {
            asked.incrementAndGet();
            // A success code with an empty data array, so every page the app asks for comes back
            // empty.
            byte[] body = "{\"code\":0,\"data\":[]}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        // stk.api.base points the app at this server; the finally block clears it and stops the
        // server so later tests use the stub again.
        System.setProperty("stk.api.base", "http://127.0.0.1:" + empty.getAddress().getPort());
        try {
            Robolectric.setupActivity(HomeActivity.class);
            JokeActivity.jokeType = 1;
            Robolectric.setupActivity(JokeActivity.class);
            // Fifty rounds of looper idling and real sleeping, about two seconds, give the
            // requests time to reach this server's own thread and answer.
            for (int i = 0; i < 50; i++) {
                Ui.idleFor(20);
                Thread.sleep(20);
            }
            // the joke page asks for page 1; the joke screen for page 7, then page 1
            assertEquals(3, asked.get());
        } finally {
            System.clearProperty("stk.api.base");
            empty.stop(0);
        }
    }

    @Test
    public void aListTheServerLacksToastsTheFailure() throws Exception {
        // The static fields pick the list to load; the stub server answers an unknown list with
        // 404.
        MoreActivity.moreTitle = "none";
        MoreActivity.moreHashId = "none";
        MoreActivity ac = Robolectric.setupActivity(MoreActivity.class);
        // Waits for a toast carrying the 404; no rows are loaded.
        Ui.until(() -> Ui.toast() != null && Ui.toast().contains("404"));
        assertEquals(0, ac.mDataBinding.rvMore.getAdapter().getItemCount());
    }
}
