package com.valtaza.idiom.lib.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A fill-in round: a grid of idioms (10 columns, row-major) whose blank cells are filled from
 * candidate characters.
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

    /**
     * The idioms that make up the grid.
     */
    public List<String> getIdiomList() {
        return idiomList;
    }

    public List<IdiomPjCell> getCells() {
        return cells;
    }

    /**
     * The candidate characters: the blanks' right characters plus a few decoys, shuffled. A
     * selected one is in use in a cell.
     */
    public List<IdiomPjCell> getWordCells() {
        return wordCells;
    }
}
