// Stand-in for the stark SDK's app settings: only the "terms agreed" flag that gates personal information.
package stark.common.core.appconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Personal information may be used once the user agreed to the terms on the splash screen.
 */
public class AppConfigManager {
    private static final String PREFS = "stk_app_config";
    private static final String KEY_TERMS_AGREED = "terms_agreed";

    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isPersonalInfoAllowed() {
        return prefs().getBoolean(KEY_TERMS_AGREED, false);
    }

    /**
     * Stores the user's agreement (written by the splash screen).
     */
    public void setTermsAgreed() {
        prefs().edit().putBoolean(KEY_TERMS_AGREED, true).apply();
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
