/*
 * Keeps one shared instance whose init passes the ad SDK the context, an AdCustomController built
 * from this instance and the app config manager, and an AdInitCallback that carries the caller's
 * result callback.
 */
package app.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import g8.AdHelper;

import stark.common.core.appconfig.AppConfigManager;

/**
 * Starts the ad SDK once the user has agreed to the terms.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AdHelper.ResultCallback callback) {
        TTAdSdk.init(context, new AdCustomController(this, AppConfigManager.getInstance()), new AdInitCallback(this, callback));
    }
}
