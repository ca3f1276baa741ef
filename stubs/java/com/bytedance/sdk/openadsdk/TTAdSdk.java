// Stand-in for the ad SDK's entry point: init reports success at once; no ad is ever shown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTCustomController controller, Callback callback) {
        callback.success();
    }
}
