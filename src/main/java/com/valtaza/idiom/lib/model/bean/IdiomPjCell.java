/*
 * One class serves both grid cells and candidates. A blank cell links to the candidate placed in
 * it through selWordCell, and isWait2FillWord and isAnswerRight both read that link.
 */
package com.valtaza.idiom.lib.model.bean;

import stark.common.basic.bean.SelBean;

/**
 * A cell of a fill-in grid (empty, a shown character or a blank to fill), or a candidate
 * character (selected while it is placed in a cell).
 */
public class IdiomPjCell extends SelBean {

    /** The right character; null for an empty cell. */
    private final String word;
    private final boolean blank;
    private IdiomPjCell selWordCell;

    public IdiomPjCell(String word, boolean blank) {
        this.word = word;
        this.blank = blank;
    }

    public String getWord() {
        return word;
    }

    public boolean isEmptyCell() {
        return word == null;
    }

    public boolean isWait2FillWord() {
        return blank && selWordCell == null;
    }

    public IdiomPjCell getSelWordCell() {
        return selWordCell;
    }

    public void setSelWordCell(IdiomPjCell selWordCell) {
        this.selWordCell = selWordCell;
    }

    /** Other cells than blanks are always right. */
    public boolean isAnswerRight() {
        // A blank is right only once a candidate is placed and its character equals word; any
        // candidate with the same character counts, not just the one parsed with this blank.
        return !blank || (selWordCell != null && word.equals(selWordCell.getWord()));
    }
}
