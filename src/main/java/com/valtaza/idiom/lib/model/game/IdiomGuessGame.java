/*
 * Loads four random idioms per guess round and keeps one of them, picked at random, as the answer.
 * The caller reads it through getAnswerIdiom once the callback has fired.
 */
package com.valtaza.idiom.lib.model.game;

import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;

import java.util.List;
import java.util.Random;

import stark.common.basic.inf.IRetCallback;
/**
 * Guess the idiom: an explanation is shown with four idioms, one of which it explains.
 */
public class IdiomGuessGame {

    private Idiom mAnswerIdiom;

    public Idiom getAnswerIdiom() {
        return mAnswerIdiom;
    }

    public void next(final IRetCallback<List<Idiom>> callback) {
        IdiomDbHelper.randomIdioms(4, new IRetCallback<List<Idiom>>() {
            @Override
            public void onResult(List<Idiom> data) {
                if (data != null) {
                    // nextInt(data.size()) gives an index from 0 to size minus one, so 0 to 3 for
                    // four options. A null list keeps the previous answer, and the callback still
                    // gets the null.
                    mAnswerIdiom = data.get(new Random().nextInt(data.size()));
                }
                callback.onResult(data);
            }
        });
    }
}
