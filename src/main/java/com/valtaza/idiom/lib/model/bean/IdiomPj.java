/*
 * Holder of one idiom_pj row as IdiomDbHelper parses it: the idioms, the grid cells and the
 * candidate cells. The lists are stored as passed, so the IdiomPjCell objects inside stay mutable,
 * and everyone holding this round shares their placement state.
 */
package com.valtaza.idiom.lib.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A fill-in round: a grid of its idioms (10 columns, row-major) whose blanks are filled from candidates.
 */
public class IdiomPj implements Serializable {

    private final int id;
    private final List<String> idiomList;
    private final List<IdiomPjCell> cells;
    private final List<IdiomPjCell> wordCells;

    public IdiomPj(int id, List<String> idiomList, List<IdiomPjCell> cells, List<IdiomPjCell> wordCells) {
        this.id = id;
        this.idiomList = idiomList;
        this.cells = cells;
        this.wordCells = wordCells;
    }

    public int getId() {
        return id;
    }

    public List<String> getIdiomList() {
        return idiomList;
    }

    public List<IdiomPjCell> getCells() {
        return cells;
    }

    /**
     * The candidates (the blanks' characters and decoys, shuffled); a selected one is in a cell.
     */
    public List<IdiomPjCell> getWordCells() {
        return wordCells;
    }
}
