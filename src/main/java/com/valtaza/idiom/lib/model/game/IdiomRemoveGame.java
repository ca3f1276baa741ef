/*
 * Runs remove rounds over three random idioms held in mIdioms. next replaces the list only when
 * data arrives. checkAnswerRight compares the picked string with each word. getTip finds the idiom
 * whose start best matches the picks and returns the next character to pick together with its
 * slot.
 */
package com.valtaza.idiom.lib.model.game;

import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.inf.IRetCallback;
/**
 * Remove game: the characters of three idioms are mixed; four picked in order must form one of them.
 */
public class IdiomRemoveGame {

    private List<Idiom> mIdioms = new ArrayList<>();

    public void next(final IRetCallback<List<Idiom>> callback) {
        IdiomDbHelper.randomIdioms(3, new IRetCallback<List<Idiom>>() {
            @Override
            public void onResult(List<Idiom> data) {
                if (data != null) {
                    mIdioms = data;
                }
                callback.onResult(data);
            }
        });
    }

    /**
     * Hands the callback the round's idiom that the picks form, or null.
     */
    public void checkAnswerRight(String sel, IRetCallback<Idiom> callback) {
        Idiom right = null;
        // The loop does not stop at a match, so if two idioms share a word, the later one is
        // handed back.
        for (Idiom idiom : mIdioms) {
            if (idiom.getWord().equals(sel)) {
                right = idiom;
            }
        }
        callback.onResult(right);
    }

    /**
     * The first unmatched character (and its slot) of the round's idiom sharing the longest start
     * with the picks; null when the picks form one.
     */
    public TipInfo getTip(String sel) {
        Idiom target = null;
        // Starting at -1 means the first idiom is always taken, even when it shares no leading
        // character with sel.
        int same = -1;
        for (Idiom idiom : mIdioms) {
            String word = idiom.getWord();
            int n = 0;
            while (n < sel.length() && n < word.length() && sel.charAt(n) == word.charAt(n)) {
                n++;
            }
            // The strictly greater test keeps the earlier idiom on a tie. For example, sel "AB"
            // against "AC.." and then "AB.." gives 1 and then 2, so the second idiom wins with
            // same at 2.
            if (n > same) {
                same = n;
                target = idiom;
            }
        }
        // target is null only when mIdioms is empty. same reaching the word's length means sel
        // already spells the whole idiom, so there is nothing to tip.
        if (target == null || same >= target.getWord().length()) {
            return null;
        }
        // The character at index same is also the slot to fill: for example, same 2 gives the
        // third character and tipPos 2.
        return new TipInfo(target.getWord().substring(same, same + 1), same);
    }

    /**
     * Carries one tip, the character to pick and its zero-based slot.
     */
    public static class TipInfo {

        private final String strTip;
        private final int tipPos;

        public TipInfo(String strTip, int tipPos) {
            this.strTip = strTip;
            this.tipPos = tipPos;
        }

        public String getStrTip() {
            return strTip;
        }

        public int getTipPos() {
            return tipPos;
        }
    }
}
