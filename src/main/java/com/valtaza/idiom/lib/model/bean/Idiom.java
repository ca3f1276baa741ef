/*
 * Immutable record of one row of the idiom table. equals and hashCode both use only id, so lists
 * and hash sets treat objects from separate queries of the same row as one idiom.
 */
package com.valtaza.idiom.lib.model.bean;

import java.io.Serializable;

/**
 * An idiom of the dictionary (pinyin with tone marks). Two idioms are equal when their ids are.
 */
public class Idiom implements Serializable {

    private final int id;
    private final String word;
    private final String pinyin;
    private final String explanation;
    private final String derivation;

    public Idiom(int id, String word, String pinyin, String explanation, String derivation) {
        this.id = id;
        this.word = word;
        this.pinyin = pinyin;
        this.explanation = explanation;
        this.derivation = derivation;
    }

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getDerivation() {
        return derivation;
    }

    @Override
    public boolean equals(Object o) {
        // Word, pinyin and the texts are ignored, so two idioms with the same id but different
        // text are equal.
        return o instanceof Idiom && ((Idiom) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
