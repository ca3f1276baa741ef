/*
 * Wraps one int under key_ktccy_level in its own SPUtils store; spUtils is public, so other code
 * can read or write the same file directly.
 */
package data;

import com.blankj.utilcode.util.SPUtils;

/**
 * The highest unlocked level of the picture guessing game, kept in preferences.
 */
public class KtccyLevelStore {

    public static SPUtils spUtils = SPUtils.getInstance("ktccy_level");

    /** 1 at first. */
    public static int getMaxLevel() {
        return spUtils.getInt("key_ktccy_level", 1);
    }
}
