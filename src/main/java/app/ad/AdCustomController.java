/*
 * Answers the ad SDK's privacy checks from one switch. Each overridden check, alist included,
 * returns AppConfigManager.isPersonalInfoAllowed(). Allowing or refusing personal info in the
 * config therefore grants or denies location, phone state, Wi-Fi state, external writes and
 * Android ID all together.
 */
package app.ad;

import com.bytedance.sdk.openadsdk.TTCustomController;

import stark.common.core.appconfig.AppConfigManager;

public class AdCustomController extends TTCustomController {

    /**
     * The config is asked on every check and no answer is cached, so a later change is seen on the
     * next query.
     */
    public final AppConfigManager configManager;

    public AdCustomController(AdManager adManager, AppConfigManager configManager) {
        this.configManager = configManager;
    }

    @Override
    public boolean alist() {
        return configManager.isPersonalInfoAllowed();
    }

    @Override
    public boolean isCanUseLocation() {
        return configManager.isPersonalInfoAllowed();
    }

    @Override
    public boolean isCanUsePhoneState() {
        return configManager.isPersonalInfoAllowed();
    }

    @Override
    public boolean isCanUseWifiState() {
        return configManager.isPersonalInfoAllowed();
    }

    @Override
    public boolean isCanUseWriteExternal() {
        return configManager.isPersonalInfoAllowed();
    }

    @Override
    public boolean isCanUseAndroidId() {
        return configManager.isPersonalInfoAllowed();
    }
}
