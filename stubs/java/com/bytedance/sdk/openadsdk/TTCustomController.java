// Stand-in for the ad SDK's privacy gate: which device data the SDK may use.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {

    public abstract boolean alist();

    public abstract boolean isCanUseLocation();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseWifiState();

    public abstract boolean isCanUseWriteExternal();

    public abstract boolean isCanUseAndroidId();
}
