/*
 * Holds the fixed labels for the dictionary's letter index bar, 27 entries in all, so position 0
 * is the all entry and position 1 is A.
 */
package com.valtaza.idiom.lib.model.util;

public class IdiomLetters {

    /**
     * The dictionary's index bar: the first entry means all idioms, then A to Z.
     */
    public static final String[] LETTERS = {"全", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
}
