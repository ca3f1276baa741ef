package com.valtaza.idiom.lib.model.bean;

import java.io.Serializable;

/**
 * An idiom of the dictionary. Two idioms are equal when their ids are.
 */
public class Idiom implements Serializable {

    private final int id;
    private final String word;
    /**
     * With tone marks, syllables split by spaces.
     */
    private final String pinyin;
    private final String explanation;
    /**
     * The source text the idiom comes from.
     */
    private final String derivation;
    /**
     * First letter of the pinyin, upper case A-Z.
     */
    private final String firstLetter;

    public Idiom(int id, String word, String pinyin, String explanation, String derivation, String firstLetter) {
        this.id = id;
        this.word = word;
        this.pinyin = pinyin;
        this.explanation = explanation;
        this.derivation = derivation;
        this.firstLetter = firstLetter;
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

    public String getFirstLetter() {
        return firstLetter;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Idiom && ((Idiom) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
