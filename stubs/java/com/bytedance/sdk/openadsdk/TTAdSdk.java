// Stand-in for the ad SDK's entry point: init keeps the privacy gate and reports success; no ad is ever shown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTCustomController sCustomController;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * Keeps controller and calls callback.success() at once.
     */
    public static void init(Context context, TTCustomController controller, Callback callback) {
        sCustomController = controller;
        callback.success();
    }

    /**
     * The gate handed to the last init, or null before any.
     */
    public static TTCustomController getCustomController() {
        return sCustomController;
    }
}
