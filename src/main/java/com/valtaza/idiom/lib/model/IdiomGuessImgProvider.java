package com.valtaza.idiom.lib.model;

import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.bean.IdiomImg;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The picture-guessing levels: level n's picture is assets/idiom_img/n.png, its answer an idiom of
 * the idiom data.
 */
public class IdiomGuessImgProvider {

    private static final String[] ANSWERS = {"守株待兔", "画蛇添足", "亡羊补牢", "对牛弹琴", "狐假虎威",
            "井底之蛙", "掩耳盗铃", "望梅止渴", "杯弓蛇影", "叶公好龙"};

    /**
     * The levels indexed by level number as the callers read them: entry 0 is unused (null), and
     * get past the last level gives null, which tells the caller that all levels are done.
     */
    public static List<IdiomImg> getIdiomImgList() {
        List<IdiomImg> list = new ArrayList<IdiomImg>() {
            @Override
            public IdiomImg get(int index) {
                return index < size() ? super.get(index) : null;
            }
        };
        list.add(null);
        for (int i = 0; i < ANSWERS.length; i++) {
            list.add(new IdiomImg("idiom_img/" + (i + 1) + ".png", ANSWERS[i]));
        }
        return list;
    }

    /**
     * The answer's characters plus other characters of the idiom data (none of the answer's),
     * shuffled, count in all.
     */
    public static List<String> generateSelOption(String answer, int count) {
        List<String> others = new ArrayList<>();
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
        options.addAll(others.subList(0, count - options.size()));
        Collections.shuffle(options);
        return options;
    }
}
