/*
 * Wraps a paged fill-in round query as a Callable, so it can be handed to an async runner that
 * calls it later.
 */
package com.valtaza.idiom.lib.model.db;

import com.valtaza.idiom.lib.model.bean.IdiomPj;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A page of fill-in rounds (page index from 1).
 */
public class IdiomPjSelPassRequest implements Callable<List<IdiomPj>> {

    private final int pageSize;
    private final int pageIndex;

    public IdiomPjSelPassRequest(int pageSize, int pageIndex) {
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
    }

    @Override
    public List<IdiomPj> call() {
        // The size and index are fixed at construction, so one request always asks for the same
        // page; a later page needs a new request.
        return IdiomDbHelper.getIdiomPjPage(pageSize, pageIndex);
    }
}
