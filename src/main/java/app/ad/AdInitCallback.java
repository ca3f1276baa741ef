/*
 * Turns the ad SDK's init outcome into one boolean for an optional ResultCallback: success reports
 * true, and fail reports false without passing on the error code or message.
 */
package app.ad;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import g8.AdHelper;

public class AdInitCallback implements TTAdSdk.Callback {

    public final AdHelper.ResultCallback callback;

    public AdInitCallback(AdManager adManager, AdHelper.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void fail(int code, String msg) {
        // A null callback is allowed, and the result is then dropped.
        if (callback != null) {
            callback.onResult(false);
        }
    }

    @Override
    public void success() {
        if (callback != null) {
            callback.onResult(true);
        }
    }
}
