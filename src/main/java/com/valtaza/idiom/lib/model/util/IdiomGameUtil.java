/*
 * Builds the shuffled character options that a round shows from its idioms.
 */
package com.valtaza.idiom.lib.model.util;

import com.valtaza.idiom.lib.model.IdiomGuessImgProvider;
import com.valtaza.idiom.lib.model.bean.Idiom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IdiomGameUtil {

    /**
     * All characters of the idioms, shuffled; a single idiom's come with others of the idiom data, 12 in all.
     */
    public static List<String> getRandomChar(List<Idiom> idioms) {
        // A single idiom goes to IdiomGuessImgProvider.generateSelOption with a total of 12.
        // Several idioms give exactly their own characters: for example, three four-character
        // idioms give 12.
        if (idioms.size() == 1) {
            return IdiomGuessImgProvider.generateSelOption(idioms.get(0).getWord(), 12);
        }
        List<String> chars = new ArrayList<>();
        for (Idiom idiom : idioms) {
            for (int i = 0; i < idiom.getWord().length(); i++) {
                // substring keeps each character as its own String, one for each char index of the
                // word.
                chars.add(idiom.getWord().substring(i, i + 1));
            }
        }
        Collections.shuffle(chars);
        return chars;
    }
}
