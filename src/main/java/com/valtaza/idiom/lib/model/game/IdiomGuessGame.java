package com.valtaza.idiom.lib.model.game;

import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;

import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.RxUtil;

/**
 * Guess the idiom: an explanation is shown with four idioms, one of which it explains.
 */
public class IdiomGuessGame {

    private Idiom mAnswerIdiom;

    public Idiom getAnswerIdiom() {
        return mAnswerIdiom;
    }

    public void next(final IRetCallback<List<Idiom>> callback) {
        RxUtil.get(new IRetCallback<List<Idiom>>() {
            @Override
            public void onResult(List<Idiom> data) {
                if (data != null) {
                    mAnswerIdiom = data.get(new Random().nextInt(data.size()));
                }
                callback.onResult(data);
            }
        }, new Callable<List<Idiom>>() {
            @Override
            public List<Idiom> call() {
                return IdiomDbHelper.randomIdioms(4);
            }
        });
    }
}
