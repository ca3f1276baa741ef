/*
 * Wraps the lookup of one fill-in round by id as a Callable, so it can run away from the caller's
 * thread and return IdiomDbHelper's result.
 */
package com.valtaza.idiom.lib.model.db;

import com.valtaza.idiom.lib.model.bean.IdiomPj;

import java.util.concurrent.Callable;

/**
 * The fill-in round of that id, or null.
 */
public class IdiomPjNextRequest implements Callable<IdiomPj> {

    private final int id;

    public IdiomPjNextRequest(int id) {
        this.id = id;
    }

    @Override
    public IdiomPj call() {
        return IdiomDbHelper.getIdiomPj(id);
    }
}
