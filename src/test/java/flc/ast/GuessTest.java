/*
 * Tests the picture idiom guessing screen in Robolectric. Each test opens GuessActivity, reads the
 * opened level's answer from IdiomGuessImgProvider, then taps options in the grid and checks the
 * four answer slots, the toasts and the pass dialog. Level progress lives in KtccyLevelStore's
 * preferences. They are cleared before each test, so every test opens at level 1 unless it writes
 * the stored level itself.
 */
package flc.ast;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.IdiomAdapter;

import com.defg.dfg.R;
import com.valtaza.idiom.lib.model.IdiomGuessImgProvider;

import data.KtccyLevelStore;

import flc.ast.activity.GuessActivity;
import flc.ast.bean.IdiomImgBean;
import flc.ast.dialog.PassDialog;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

/** The picture guessing game: solving, the level ends, the hint, a wrong try. */
@RunWith(RobolectricTestRunner.class)
public class GuessTest {
    /**
     * The screen opened by open, read by every helper.
     */
    private GuessActivity ac;
    /**
     * The opened level's answer, used by tap to tell right options from wrong ones and by solve to
     * tap them in order.
     */
    private String answer;

    @Before
    public void resetLevels() {
        KtccyLevelStore.spUtils.clear();
    }

    private void open(int level) {
        ac = Robolectric.setupActivity(GuessActivity.class);
        Ui.idleFor(100);
        // The provider's list is indexed by level number, so level 1's answer is entry 1; the
        // title check confirms the screen really opened at that level.
        answer = IdiomGuessImgProvider.getIdiomImgList().get(level).answer;
        assertEquals(ac.getString(R.string.current_level_title, level), text(R.id.tvGuessLevel));
    }

    private String text(int id) {
        return Ui.text(ac.findViewById(id));
    }

    private String slots() {
        // Joins the four slots' texts; "" means all slots are empty.
        return text(R.id.tvGuess1) + text(R.id.tvGuess2) + text(R.id.tvGuess3) + text(R.id.tvGuess4);
    }

    /** Taps the first free option showing ch (null: one not in the answer) and waits out its flight. */
    private void tap(String ch) {
        RecyclerView rv = ac.findViewById(R.id.rvGuess);
        // There is no upper bound: the scan relies on the grid holding a matching option that is
        // still free.
        for (int i = 0; ; i++) {
            IdiomImgBean bean = ((IdiomAdapter) rv.getAdapter()).getItem(i);
            // With null it picks an option whose text is absent from the answer, which makes a
            // wrong try.
            if (!bean.isSelected() && (ch == null ? !answer.contains(bean.getText()) : bean.getText().equals(ch))) {
                rv.findViewHolderForAdapterPosition(i).itemView.performClick();
                // Waits 700 ms so the option's flight into its slot finishes before the next tap.
                Ui.idleFor(700);
                return;
            }
        }
    }

    /** Taps the answer's characters; returns the pass dialog. */
    private PassDialog solve() {
        // split("") yields one string per character, so a four-character answer gives four taps in
        // order.
        for (String ch : answer.split("")) {
            tap(ch);
        }
        return (PassDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void solvingUnlocksTheNextLevelForGoodUpToTheLastPicture() {
        open(1);
        // On level 1 "last" only toasts, and "next" only toasts because level 2 isn't unlocked
        // yet.
        ac.findViewById(R.id.tvGuessLast).performClick();
        assertEquals(ac.getString(R.string.first_level_tips), Ui.toast());
        ac.findViewById(R.id.tvGuessNext).performClick();
        assertEquals(ac.getString(R.string.next_level_tips), Ui.toast());
        PassDialog dialog = solve();
        assertEquals(ac.getString(R.string.answer_name, answer), Ui.text(dialog.findViewById(R.id.tvPassAnswer)));
        dialog.findViewById(R.id.ivPassNext).performClick();
        assertEquals(ac.getString(R.string.current_level_title, 2), text(R.id.tvGuessLevel));
        assertEquals("", slots());
        // Opening a fresh screen at level 2 shows that the unlock was stored.
        open(2);
        int last = IdiomGuessImgProvider.getIdiomImgList().size() - 1;
        // Writing the stored level straight to the last index reaches the last picture without
        // solving every level.
        KtccyLevelStore.spUtils.put("key_ktccy_level", last);
        open(last);
        solve().findViewById(R.id.ivPassNext).performClick();
        // Passing the last picture toasts the finish hint and keeps the title on the last level.
        assertEquals(ac.getString(R.string.finish_img_hint), Ui.toast());
        assertEquals(ac.getString(R.string.current_level_title, last), text(R.id.tvGuessLevel));
    }

    @Test
    public void hintFillsTheFirstWrongSlotAndAWrongAnswerClearsThemAll() {
        open(1);
        // A wrong option fills slot 1, and the hint then replaces it with the answer's first
        // character.
        tap(null);
        ac.findViewById(R.id.ivGuessPrompt).performClick();
        Ui.idleFor(700);
        assertEquals(answer.substring(0, 1), slots());
        // A second wrong option lands in slot 2, and the hint corrects that slot too, giving the
        // first two characters.
        tap(null);
        ac.findViewById(R.id.ivGuessPrompt).performClick();
        Ui.idleFor(700);
        assertEquals(answer.substring(0, 2), slots());
        RecyclerView rv = ac.findViewById(R.id.rvGuess);
        // Only the options showing the two hinted characters remain selected; the wrongly tapped
        // ones were freed again.
        assertTrue(((IdiomAdapter) rv.getAdapter()).getData().stream()
                .allMatch(b -> b.isSelected() == answer.substring(0, 2).contains(b.getText())));
        // Two more wrong options fill slots 3 and 4, and a full wrong answer toasts, empties every
        // slot and frees every option.
        for (int i = 0; i < 2; i++) {
            tap(null);
        }
        assertEquals("回答错误", Ui.toast());
        assertEquals("", slots());
        assertFalse(((IdiomAdapter) rv.getAdapter()).getData().stream().anyMatch(IdiomImgBean::isSelected));
    }
}
