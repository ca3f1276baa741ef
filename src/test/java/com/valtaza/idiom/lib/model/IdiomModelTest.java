/*
 * Robolectric tests of the idiom model: database lookups and paging, the fill-in, picture, pinyin
 * and remove games, and collect bookkeeping. Asynchronous calls report through into(), which
 * appends each result to box. await() drains the main looper until the first result arrives and
 * takes it out of box, so results are consumed in the order they were delivered. Synchronous calls
 * are asserted directly.
 */
package com.valtaza.idiom.lib.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.bean.IdiomErr;
import com.valtaza.idiom.lib.model.bean.IdiomImg;
import com.valtaza.idiom.lib.model.bean.IdiomPj;
import com.valtaza.idiom.lib.model.bean.IdiomPjCell;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;
import com.valtaza.idiom.lib.model.game.IdiomPyGame;
import com.valtaza.idiom.lib.model.game.IdiomRemoveGame;
import com.valtaza.idiom.lib.model.util.IdiomGameUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.valtaza.idiom.lib.model.db.IdiomErrPageRequest;
import com.valtaza.idiom.lib.model.db.IdiomPjNextRequest;
import stark.common.basic.inf.IRetCallback;

@RunWith(RobolectricTestRunner.class)
public class IdiomModelTest {

    /**
     * Shared by every callback; JUnit creates a fresh test instance per method, so each test
     * starts with an empty box, and collectedIdiomsAreKeptAndHeard compares its whole contents.
     */
    private final List<Object> box = new ArrayList<>();

    @Before
    public void setUp() {
        // Gives the utilcode library the Robolectric application before any preference or database
        // call.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    private <T> IRetCallback<T> into() {
        return new IRetCallback<T>() {
            @Override
            public void onResult(T data) {
                box.add(data);
            }
        };
    }

    /** Idles the main looper until the background result is in (bounded wait). */
    @SuppressWarnings("unchecked")
    private <T> T await() throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 s; if nothing arrives, remove(0) throws
        // IndexOutOfBoundsException and the test fails.
        for (int i = 0; i < 500 && box.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return (T) box.remove(0);
    }

    @Test
    public void guessActivityLooksUpItsAnswer() throws Exception {
        // The callback overload delivers its result later, so it is awaited; the single-argument
        // overload returns directly and gives null for an unknown word.
        IdiomDbHelper.getByWord("守株待兔", into());
        assertEquals("shǒu zhū dài tù", this.<Idiom>await().getPinyin());
        assertNull(IdiomDbHelper.getByWord("不是成语"));
    }

    @Test
    public void queriesAndPages() {
        // An empty keyword and an empty first letter must select the same number of idioms.
        assertEquals(IdiomDbHelper.queryByKeyword("").size(), IdiomDbHelper.queryByFirstLetter("").size());
        assertEquals(2, IdiomDbHelper.queryByKeyword("马").size());
        // The tone mark on "ài" does not hide it from A.
        assertEquals(Collections.singletonList(IdiomDbHelper.getByWord("爱屋及乌")), IdiomDbHelper.queryByFirstLetter("A"));
        // Id 999 matches nothing and is dropped; results follow the order of the requested ids, so
        // 5 comes before 1.
        List<Idiom> byIds = IdiomDbHelper.queryByIds(Arrays.asList(5, 1, 999));
        assertEquals(2, byIds.size());
        assertEquals(5, byIds.get(0).getId());

        // Pages are numbered from 1 with 20 per page: page 2 starts at id 21 and holds 2 rounds,
        // so there are 22 in all, and page 3 is empty.
        List<IdiomErr> page = new IdiomErrPageRequest(20, 2).call();
        assertEquals(2, page.size());
        assertEquals(21, page.get(0).getId());
        assertTrue(new IdiomErrPageRequest(20, 3).call().isEmpty());
        assertNull(new IdiomPjNextRequest(13).call());
    }

    @Test
    public void fillInBlankIsRightOnlyWithItsCharacter() {
        IdiomPj pj = IdiomDbHelper.getIdiomPj(1);
        assertEquals(0, pj.getCells().size() % 10);
        IdiomPjCell blank = pj.getCells().get(3);
        assertTrue(blank.isWait2FillWord());
        // Every offered word is tried in the blank. Only the one equal to the blank's own
        // character counts as right, and after any selection the cell no longer waits for a word.
        for (IdiomPjCell word : pj.getWordCells()) {
            blank.setSelWordCell(word);
            assertEquals(word.getWord().equals(blank.getWord()), blank.isAnswerRight());
        }
        assertFalse(blank.isWait2FillWord());
    }

    @Test
    public void pictureLevelsEndWithNullAndOfferTheirAnswer() {
        List<IdiomImg> levels = IdiomGuessImgProvider.getIdiomImgList();
        // Index 0 holds null, so real levels start at 1, and the loop below does too.
        assertNull(levels.get(0));
        assertNull(levels.get(levels.size()));
        for (int i = 1; i < levels.size(); i++) {
            String answer = levels.get(i).answer;
            assertNotNull(answer, IdiomDbHelper.getByWord(answer));
            // The 12 options must contain each answer character exactly once; indexOf equal to
            // lastIndexOf rules out duplicates.
            List<String> options = IdiomGuessImgProvider.generateSelOption(answer, 12);
            assertEquals(12, options.size());
            // split("") yields single UTF-16 units, one per character for these Chinese words.
            for (String ch : answer.split("")) {
                assertEquals(options.indexOf(ch), options.lastIndexOf(ch));
                assertTrue(options.contains(ch));
            }
        }
    }

    @Test
    public void pinyinRoundIsOverWhenEveryCharacterIsFound() throws Exception {
        IdiomPyGame game = new IdiomPyGame();
        game.next(into());
        // The test treats the first delivered idiom as the answer that getAnswerIdiom returns.
        String word = this.<List<Idiom>>await().get(0).getWord();
        List<String> chars = IdiomGameUtil.getRandomChar(Collections.singletonList(game.getAnswerIdiom()));
        assertEquals(12, chars.size());
        // 鑫 is taken to be absent from the answer, so clicking it must be rejected.
        assertFalse(game.checkClickRightChar("鑫"));
        // Each character is accepted in turn, and the round stays open until the last one;
        // clicking an already found character afterwards is rejected.
        for (String ch : word.split("")) {
            assertTrue(chars.contains(ch));
            assertFalse(game.isThisRoundOver());
            assertTrue(game.checkClickRightChar(ch));
        }
        assertTrue(game.isThisRoundOver());
        assertFalse(game.checkClickRightChar(word.substring(0, 1)));
    }

    @Test
    public void removeRoundChecksAnswersAndTips() throws Exception {
        IdiomRemoveGame game = new IdiomRemoveGame();
        game.next(into());
        List<Idiom> idioms = await();
        assertEquals(12, IdiomGameUtil.getRandomChar(idioms).size());
        String word = idioms.get(0).getWord();
        // Both checks report through into(); the right word yields its idiom and the wrong one
        // yields null, in call order.
        game.checkAnswerRight(word, into());
        game.checkAnswerRight("鑫鑫鑫鑫", into());
        assertEquals(Arrays.asList(idioms.get(0), null), box);

        // With the first character right and 鑫 second, the tip points at position 1 and gives the
        // answer's second character; a fully right word gets no tip.
        IdiomRemoveGame.TipInfo tip = game.getTip(word.substring(0, 1) + "鑫");
        assertEquals(1, tip.getTipPos());
        assertEquals(word.substring(1, 2), tip.getStrTip());
        assertNull(game.getTip(word));
    }

    @Test
    public void collectedIdiomsAreKeptAndHeard() {
        // Cleared first so earlier collections cannot leak into the listener events or the stored
        // ids.
        PrefsHolder.INSTANCE.prefs.edit().clear().commit();
        // Only the ids matter here; the other fields are empty.
        Idiom a = new Idiom(7, "", "", "", "");
        Idiom b = new Idiom(3, "", "", "", "");
        CollectManager manager = CollectManager.getInstance();
        CollectManager.CollectListener listener = new CollectManager.CollectListener() {
            @Override
            public void onCollectChanged(boolean isCollect, Idiom idiom) {
                box.add(isCollect + " " + idiom.getId());
            }
        };
        manager.addCollectListener(listener);
        manager.collect(a);
        manager.collect(b);
        // Collecting 7 again fires no event, and once the listener is removed, collecting 3 is
        // stored but not heard. The result is three events and ids [7, 3], with 3 back at the end.
        manager.collect(a);
        manager.unCollect(b);
        manager.delCollectListener(listener);
        manager.collect(b);
        assertEquals(Arrays.asList("true 7", "true 3", "false 3"), box);
        assertEquals(Arrays.asList(7, 3), manager.getCollectIdiomIds());
    }
}
