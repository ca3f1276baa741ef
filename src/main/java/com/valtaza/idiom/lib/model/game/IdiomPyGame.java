package com.valtaza.idiom.lib.model.game;

import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;

import java.util.List;
import java.util.concurrent.Callable;

import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.RxUtil;

/**
 * Pinyin game: an idiom's pinyin is shown and its characters are to be found among others. The
 * round is over when all of them are found.
 */
public class IdiomPyGame {

    private Idiom mAnswerIdiom;
    /**
     * Which of the answer's characters are found, by position.
     */
    private boolean[] mFound;

    public Idiom getAnswerIdiom() {
        return mAnswerIdiom;
    }

    /**
     * Loads one random idiom off the main thread as the answer; the list holds it.
     */
    public void next(final IRetCallback<List<Idiom>> callback) {
        RxUtil.get(new IRetCallback<List<Idiom>>() {
            @Override
            public void onResult(List<Idiom> data) {
                if (data != null && !data.isEmpty()) {
                    mAnswerIdiom = data.get(0);
                    mFound = new boolean[mAnswerIdiom.getWord().length()];
                }
                callback.onResult(data);
            }
        }, new Callable<List<Idiom>>() {
            @Override
            public List<Idiom> call() {
                return IdiomDbHelper.randomIdioms(1);
            }
        });
    }

    /**
     * True when the character is one of the answer's not yet found, which then counts as found (a
     * character that occurs twice is found twice).
     */
    public boolean checkClickRightChar(String ch) {
        String word = mAnswerIdiom.getWord();
        for (int i = 0; i < word.length(); i++) {
            if (!mFound[i] && word.substring(i, i + 1).equals(ch)) {
                mFound[i] = true;
                return true;
            }
        }
        return false;
    }

    public boolean isThisRoundOver() {
        for (boolean found : mFound) {
            if (!found) {
                return false;
            }
        }
        return true;
    }
}
