package com.valtaza.idiom.lib.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.bean.IdiomImg;
import com.valtaza.idiom.lib.model.bean.IdiomPj;
import com.valtaza.idiom.lib.model.bean.IdiomPjCell;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;
import com.valtaza.idiom.lib.model.game.IdiomGuessGame;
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

import f5.IdiomErrPageRequest;
import f5.IdiomPjNextRequest;
import f5.IdiomPjSelPassRequest;
import h5.PrefsHolder;
import stark.common.basic.inf.IRetCallback;

@RunWith(RobolectricTestRunner.class)
public class IdiomModelTest {

    private final List<Object> box = new ArrayList<>();
    private final IRetCallback<Object> into = new IRetCallback<Object>() {
        @Override
        public void onResult(Object data) {
            box.add(data);
        }
    };

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Idles the main looper until the background result is in (bounded wait).
     */
    @SuppressWarnings("unchecked")
    private <T> T await() throws InterruptedException {
        for (int i = 0; i < 500 && box.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return (T) box.remove(0);
    }

    @SuppressWarnings("unchecked")
    private <T> IRetCallback<T> into() {
        return (IRetCallback<T>) (IRetCallback<?>) into;
    }

    @Test
    public void guessActivityLooksUpItsAnswer() throws Exception {
        IdiomDbHelper.getByWord("守株待兔", this.<Idiom>into());
        Idiom idiom = await();
        assertEquals("shǒu zhū dài tù", idiom.getPinyin());
        assertEquals("S", idiom.getFirstLetter());
        assertNull(IdiomDbHelper.getByWord("不是成语"));
    }

    @Test
    public void queries() throws Exception {
        int all = IdiomDbHelper.queryByKeyword("").size();
        assertTrue(all >= 40);
        assertEquals(all, IdiomDbHelper.queryByFirstLetter("").size());
        for (Idiom idiom : IdiomDbHelper.queryByKeyword("马")) {
            assertTrue(idiom.getWord().contains("马"));
        }
        List<Idiom> y = IdiomDbHelper.queryByFirstLetter("Y");
        assertTrue(y.contains(IdiomDbHelper.getByWord("一心一意")));
        for (Idiom idiom : y) {
            assertEquals("Y", idiom.getFirstLetter());
        }
        List<Idiom> byIds = IdiomDbHelper.queryByIds(Arrays.asList(5, 1, 999));
        assertEquals(Arrays.asList(5, 1), Arrays.asList(byIds.get(0).getId(), byIds.get(1).getId()));
        assertEquals(2, byIds.size());

        int errCount = new IdiomErrPageRequest(100, 1).call().size();
        assertEquals(11, new IdiomErrPageRequest(10, 2).call().get(0).getId());
        assertTrue(new IdiomErrPageRequest(10, errCount / 10 + 2).call().isEmpty());
        assertEquals(6, new IdiomPjSelPassRequest(5, 2).call().get(0).getId());
        assertNull(IdiomDbHelper.getIdiomErr(999));
        assertNull(new IdiomPjNextRequest(999).call());
    }

    @Test
    public void fillInRoundIsRightOnlyWithTheBlanksCharacters() {
        IdiomPj pj = IdiomDbHelper.getIdiomPj(1);
        assertEquals(0, pj.getCells().size() % 10);
        List<IdiomPjCell> blanks = new ArrayList<>();
        for (IdiomPjCell cell : pj.getCells()) {
            if (cell.isWait2FillWord()) {
                blanks.add(cell);
            }
        }
        for (IdiomPjCell word : pj.getWordCells()) {
            if (!word.getWord().equals(blanks.get(0).getWord())) {
                blanks.get(0).setSelWordCell(word);
            }
        }
        assertFalse(blanks.get(0).isAnswerRight());
        for (IdiomPjCell cell : blanks) {
            for (IdiomPjCell word : pj.getWordCells()) {
                if (!word.isSelected() && word.getWord().equals(cell.getWord())) {
                    word.setSelected(true);
                    cell.setSelWordCell(word);
                    break;
                }
            }
        }
        for (IdiomPjCell cell : pj.getCells()) {
            assertTrue(cell.isEmptyCell() || cell.isAnswerRight() && !cell.isWait2FillWord());
        }
    }

    @Test
    public void pictureLevelsEndWithNullAndOfferTheirAnswer() {
        List<IdiomImg> levels = IdiomGuessImgProvider.getIdiomImgList();
        assertNull(levels.get(0));
        assertNull(levels.get(levels.size()));
        for (int i = 1; i < levels.size(); i++) {
            String answer = levels.get(i).answer;
            assertTrue(answer, IdiomDbHelper.getByWord(answer) != null);
            List<String> options = IdiomGuessImgProvider.generateSelOption(answer, 12);
            assertEquals(12, options.size());
            for (String ch : answer.split("")) {
                assertTrue(options.contains(ch));
                assertEquals(options.indexOf(ch), options.lastIndexOf(ch));
            }
        }
    }

    @Test
    public void guessRoundHoldsItsAnswer() throws Exception {
        IdiomGuessGame game = new IdiomGuessGame();
        game.next(this.<List<Idiom>>into());
        List<Idiom> options = await();
        assertEquals(4, options.size());
        assertTrue(options.contains(game.getAnswerIdiom()));
    }

    @Test
    public void pinyinRoundIsOverWhenEveryCharacterIsFound() throws Exception {
        IdiomPyGame game = new IdiomPyGame();
        game.next(this.<List<Idiom>>into());
        String word = this.<List<Idiom>>await().get(0).getWord();
        List<String> chars = IdiomGameUtil.getRandomChar(Collections.singletonList(game.getAnswerIdiom()));
        assertEquals(12, chars.size());
        assertFalse(game.checkClickRightChar("鑫"));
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
        game.next(this.<List<Idiom>>into());
        List<Idiom> idioms = await();
        assertEquals(12, IdiomGameUtil.getRandomChar(idioms).size());
        String word = idioms.get(0).getWord();
        game.checkAnswerRight(word, into());
        game.checkAnswerRight("鑫鑫鑫鑫", into());
        assertEquals(Arrays.asList(idioms.get(0), null), box);

        IdiomRemoveGame.TipInfo tip = game.getTip(word.substring(0, 1) + "鑫");
        assertEquals(1, tip.getTipPos());
        assertEquals(word.substring(1, 2), tip.getStrTip());
        assertEquals(0, game.getTip("").getTipPos());
        assertNull(game.getTip(word));
    }

    @Test
    public void collectedIdiomsAreKeptAndHeard() {
        PrefsHolder.INSTANCE.prefs.edit().clear().commit();
        Idiom a = new Idiom(7, "狐假虎威", "", "", "", "H");
        Idiom b = new Idiom(3, "亡羊补牢", "", "", "", "W");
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
        manager.collect(a);
        manager.unCollect(b);
        manager.delCollectListener(listener);
        manager.collect(b);

        assertEquals(Arrays.asList("true 7", "true 3", "false 3"), box);
        assertEquals(Arrays.asList(7, 3), new CollectManager().getCollectIdiomIds());
        assertTrue(manager.isIdiomCollect(b));
    }
}
