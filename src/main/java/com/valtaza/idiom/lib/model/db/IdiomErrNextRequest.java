/*
 * Callable that runs IdiomDbHelper.getIdiomErr for the stored id on whatever thread calls it,
 * which lets it be passed to an executor or an Rx helper.
 */
package com.valtaza.idiom.lib.model.db;

import com.valtaza.idiom.lib.model.bean.IdiomErr;

import java.util.concurrent.Callable;

/**
 * The wrong-character round of that id, or null.
 */
public class IdiomErrNextRequest implements Callable<IdiomErr> {

    private final int id;

    public IdiomErrNextRequest(int id) {
        this.id = id;
    }

    @Override
    public IdiomErr call() {
        return IdiomDbHelper.getIdiomErr(id);
    }
}
