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

import java.util.HashSet;
import java.util.Set;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import stark.common.basic.base.BaseWebviewActivity;
import stubserver.StubServer;

/** The joke page, the joke screen, the love list and the content lists, against the stub server (46 jokes). */
@RunWith(RobolectricTestRunner.class)
public class JokeListsTest {
    private final String copied = RuntimeEnvironment.getApplication().getString(R.string.copy_success);

    @BeforeClass
    public static void startServer() {
        StubServer.startOnce();
    }

    /** Taps id in ac and waits until text shows another joke; returns it. */
    private static String tapForNew(Activity ac, int id, TextView text) throws Exception {
        String before = text.getText().toString();
        ac.findViewById(id).performClick();
        Ui.until(() -> text.length() > 0 && !text.getText().toString().equals(before));
        return text.getText().toString();
    }

    /** Waits until layout is idle, then pulls for the next page (more) or page 1. */
    private static void pull(SmartRefreshLayout layout, boolean more) throws Exception {
        Ui.until(() -> layout.getState() == RefreshState.None);
        assertTrue(more ? layout.autoLoadMore() : layout.autoRefresh());
    }

    /** Taps the view; returns the class of the screen it opened. */
    private static String started(View tapped) {
        tapped.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void jokePageChangesCopiesAndOpensItsScreens() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        TextView content = home.findViewById(R.id.tvJokeContent);
        home.findViewById(R.id.tvHomeJoke).performClick();
        Ui.until(() -> content.length() > 0);
        Set<String> seen = new HashSet<>();
        seen.add(content.getText().toString());
        // the 20th change is past page 1
        for (int i = 0; i < 20; i++) {
            seen.add(tapForNew(home, R.id.tvJokeChange, content));
        }
        assertEquals(21, seen.size());
        assertTrue(seen.contains("I used to play piano by ear.Now I use my hands."));
        home.findViewById(R.id.tvJokeCopy).performClick();
        assertEquals(content.getText().toString(), ClipboardUtils.getText().toString());
        assertEquals(copied, Ui.toast());

        assertEquals(JokeActivity.class.getName(), started(home.findViewById(R.id.ivJokeHot)));
        assertEquals(1, JokeActivity.jokeType);
        started(home.findViewById(R.id.ivJokeCool));
        assertEquals(2, JokeActivity.jokeType);
        assertEquals(LoveActivity.class.getName(), started(home.findViewById(R.id.ivJokeLove)));
        assertEquals(GuessActivity.class.getName(), started(home.findViewById(R.id.ivJokeGuess)));
    }

    @Test
    public void jokeScreenStepsAndStartsOverAtAnEmptyPage() throws Exception {
        JokeActivity.jokeType = 1;
        JokeActivity ac = Robolectric.setupActivity(JokeActivity.class);
        TextView content = ac.findViewById(R.id.tvJokeContent);
        // page 7 is empty: it starts over at page 1
        Ui.until(() -> content.length() > 0);
        String first = content.getText().toString();
        ac.findViewById(R.id.tvJokeLast).performClick();
        assertEquals(ac.getString(R.string.first_tips), Ui.toast());
        tapForNew(ac, R.id.tvJokeNext, content);
        assertEquals(first, tapForNew(ac, R.id.tvJokeLast, content));
        int steps = 1;
        while (!tapForNew(ac, R.id.tvJokeNext, content).equals(first) && steps < 50) {
            steps++;
        }
        assertEquals(46, steps);
        ac.findViewById(R.id.ivJokeCopy).performClick();
        assertEquals(first, ClipboardUtils.getText().toString());
    }

    @Test
    public void loveListRefreshesLoadsMoreAndCopiesARow() throws Exception {
        LoveActivity ac = Robolectric.setupActivity(LoveActivity.class);
        RecyclerView rv = ac.findViewById(R.id.rvLove);
        Ui.until(() -> rv.getChildCount() > 0);
        assertEquals("1/20", ((TextView) rv.getChildAt(0).findViewById(R.id.tvLoveIndex)).getText().toString());
        rv.getChildAt(0).findViewById(R.id.ivLoveCopy).performClick();
        assertEquals(((TextView) rv.getChildAt(0).findViewById(R.id.tvLoveContent)).getText().toString(),
                ClipboardUtils.getText().toString());
        assertEquals(copied, Ui.toast());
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
        Class<?>[] adapters = {RecommendAdapter.class, NewsAdapter.class, HotAdapter.class, VideoAdapter.class,
                GraphicGuideAdapter.class};
        for (int i = 0; i < 5; i++) {
            // the four lists, then the first tag's
            View entry = i < 4 ? home.findViewById(entries[i]) : tags.getChildAt(0);
            assertEquals(MoreActivity.class.getName(), started(entry));
            MoreActivity ac = Robolectric.setupActivity(MoreActivity.class);
            RecyclerView rv = ac.findViewById(R.id.rvMore);
            assertEquals(adapters[i], rv.getAdapter().getClass());
            Ui.until(() -> rv.getChildCount() > 0);
            if (i < 4) {
                // 15 items: page 2 brings the last 3
                pull(ac.mDataBinding.refreshLayout, true);
                Ui.until(() -> rv.getAdapter().getItemCount() == 15);
            }
            assertEquals(BaseWebviewActivity.class.getName(), started(rv.getChildAt(0)));
        }
    }
}
