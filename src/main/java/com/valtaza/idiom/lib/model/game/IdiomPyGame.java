/*
 * Runs pinyin rounds. next loads one random idiom as the answer and copies its word into mLeft,
 * the characters still to find. Each right tap removes one occurrence from mLeft, and the round is
 * over when mLeft is empty, so next must have delivered data before the check methods are used.
 */
package com.valtaza.idiom.lib.model.game;

import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;

import java.util.List;

import stark.common.basic.inf.IRetCallback;
/**
 * Pinyin game: an idiom's pinyin is shown and its characters are to be found among others.
 */
public class IdiomPyGame {

    private Idiom mAnswerIdiom;
    /** The answer's characters not yet found. */
    private String mLeft;

    public Idiom getAnswerIdiom() {
        return mAnswerIdiom;
    }

    public void next(final IRetCallback<List<Idiom>> callback) {
        IdiomDbHelper.randomIdioms(1, new IRetCallback<List<Idiom>>() {
            @Override
            public void onResult(List<Idiom> data) {
                if (data != null) {
                    mAnswerIdiom = data.get(0);
                    // The full word starts as the characters left, so a new round discards
                    // whatever the previous round had not found.
                    mLeft = mAnswerIdiom.getWord();
                }
                callback.onResult(data);
            }
        });
    }

    /**
     * True when the character is one of the answer's not yet found, which then counts as found.
     */
    public boolean checkClickRightChar(String ch) {
        // The tapped character is looked up as a substring, so a one-character String matches its
        // first remaining occurrence.
        int i = mLeft.indexOf(ch);
        if (i < 0) {
            return false;
        }
        // Only that one occurrence is cut out, so a repeated character must be tapped once per
        // occurrence: for example, "ABA" after a tap on "A" becomes "BA".
        mLeft = mLeft.substring(0, i) + mLeft.substring(i + 1);
        return true;
    }

    public boolean isThisRoundOver() {
        return mLeft.isEmpty();
    }
}
