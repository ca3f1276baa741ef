/*
 * Callable that keeps a page size and 1-based page index and, when called, runs
 * IdiomDbHelper.getIdiomErrPage with them on the calling thread; e.g. size 20 and index 2 return
 * rows 21 to 40 by id.
 */
package com.valtaza.idiom.lib.model.db;

import com.valtaza.idiom.lib.model.bean.IdiomErr;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A page of wrong-character rounds (page index from 1).
 */
public class IdiomErrPageRequest implements Callable<List<IdiomErr>> {

    private final int pageSize;
    private final int pageIndex;

    public IdiomErrPageRequest(int pageSize, int pageIndex) {
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
    }

    @Override
    public List<IdiomErr> call() {
        return IdiomDbHelper.getIdiomErrPage(pageSize, pageIndex);
    }
}
