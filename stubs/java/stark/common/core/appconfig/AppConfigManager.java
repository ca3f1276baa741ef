// Stand-in for the framework SDK's app settings: only the "terms agreed" flag that gates personal information.
package stark.common.core.appconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isPersonalInfoAllowed() {
        return prefs().getBoolean("terms_agreed", false);
    }

    public void setTermsAgreed() {
        prefs().edit().putBoolean("terms_agreed", true).apply();
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }
}
