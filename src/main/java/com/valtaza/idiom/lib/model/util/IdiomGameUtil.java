package com.valtaza.idiom.lib.model.util;

import com.valtaza.idiom.lib.model.bean.Idiom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IdiomGameUtil {

    private static final String DECOYS = "天地日月山水风云花草春秋东西南北人心手口";

    /**
     * All characters of the idioms, shuffled; a single idiom's come with decoys, 12 in all.
     */
    public static List<String> getRandomChar(List<Idiom> idioms) {
        List<String> chars = new ArrayList<>();
        for (Idiom idiom : idioms) {
            for (int i = 0; i < idiom.getWord().length(); i++) {
                chars.add(idiom.getWord().substring(i, i + 1));
            }
        }
        if (idioms.size() == 1) {
            List<String> decoys = new ArrayList<>();
            for (int i = 0; i < DECOYS.length(); i++) {
                String ch = DECOYS.substring(i, i + 1);
                if (!chars.contains(ch)) {
                    decoys.add(ch);
                }
            }
            Collections.shuffle(decoys);
            chars.addAll(decoys.subList(0, 12 - chars.size()));
        }
        Collections.shuffle(chars);
        return chars;
    }
}
