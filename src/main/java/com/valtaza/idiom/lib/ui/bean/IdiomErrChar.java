/*
 * Holds one character of a wrong-character round with a mutable mark; every instance starts as
 * NORMAL, and setStatus moves it to RIGHT or ERR or back again.
 */
package com.valtaza.idiom.lib.ui.bean;

/**
 * A character of a wrong-character round and how a pick marked it.
 */
public class IdiomErrChar {

    public enum Status { NORMAL, RIGHT, ERR }

    private final String word;
    private Status status = Status.NORMAL;

    public IdiomErrChar(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
