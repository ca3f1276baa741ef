/*
 * Immutable, Serializable record of one idiom_err row, built by IdiomDbHelper.errRounds in column
 * order. Unlike Idiom, it keeps Object's identity equality.
 */
package com.valtaza.idiom.lib.model.bean;

import java.io.Serializable;

/**
 * A wrong-character round: the idiom as shown (word) with one wrong character, and the right one.
 */
public class IdiomErr implements Serializable {

    private final int id;
    private final String word;
    private final String errChar;
    private final String rightChar;

    public IdiomErr(int id, String word, String errChar, String rightChar) {
        this.id = id;
        this.word = word;
        this.errChar = errChar;
        this.rightChar = rightChar;
    }

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getErrChar() {
        return errChar;
    }

    public String getRightChar() {
        return rightChar;
    }
}
