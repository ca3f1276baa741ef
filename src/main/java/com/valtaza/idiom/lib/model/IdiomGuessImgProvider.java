/*
 * Supplies ten fixed answers as picture levels and, for one answer, a shuffled set of choice
 * characters that mixes the answer's characters with decoys drawn from every idiom in the
 * database.
 */
package com.valtaza.idiom.lib.model;

import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.bean.IdiomImg;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The picture-guessing levels: level n's picture is assets/idiom_img/n.png.
 */
public class IdiomGuessImgProvider {

    private static final String[] ANSWERS = {"守株待兔", "画蛇添足", "亡羊补牢", "对牛弹琴", "狐假虎威",
            "井底之蛙", "掩耳盗铃", "望梅止渴", "杯弓蛇影", "叶公好龙"};

    /**
     * Indexed by level: entry 0 is null, and get past the last level gives null (all done).
     */
    public static List<IdiomImg> getIdiomImgList() {
        List<IdiomImg> list = new ArrayList<IdiomImg>() {
            @Override
            public IdiomImg get(int index) {
                // Overriding get lets callers step one past the last level and read null; a
                // negative index still throws.
                return index < size() ? super.get(index) : null;
            }
        };
        // The null placeholder at 0 shifts the entries so each index equals its level number, 1 to
        // 10.
        list.add(null);
        for (int i = 0; i < ANSWERS.length; i++) {
            list.add(new IdiomImg("idiom_img/" + (i + 1) + ".png", ANSWERS[i]));
        }
        return list;
    }

    /**
     * The answer's characters and others of the idiom data, shuffled, count in all.
     */
    public static List<String> generateSelOption(String answer, int count) {
        List<String> others = new ArrayList<>();
        // Loads the whole idiom table on the calling thread; each character is kept once, and
        // characters that occur in the answer are left out.
        for (Idiom idiom : IdiomDbHelper.queryByKeyword("")) {
            for (int i = 0; i < idiom.getWord().length(); i++) {
                String ch = idiom.getWord().substring(i, i + 1);
                if (!answer.contains(ch) && !others.contains(ch)) {
                    others.add(ch);
                }
            }
        }
        Collections.shuffle(others);
        List<String> options = new ArrayList<>();
        for (int i = 0; i < answer.length(); i++) {
            options.add(answer.substring(i, i + 1));
        }
        // Example: a four-character answer with count 12 adds eight decoys; too few decoys, or a
        // count below the answer's length, makes subList throw.
        options.addAll(others.subList(0, count - options.size()));
        Collections.shuffle(options);
        return options;
    }
}
