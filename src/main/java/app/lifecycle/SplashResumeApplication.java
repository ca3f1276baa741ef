/*
 * Reopens the splash screen when the app returns to the foreground after more than five seconds in
 * the background. onBackground stores the time, and onForeground keeps a reference to the splash
 * activity. Any later activity other than a web page then starts that splash class again, with a
 * flag extra.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Intent;

import stark.common.basic.base.BaseApplication;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.core.base.BaseSplashAcWithTerms;

public class SplashResumeApplication extends BaseApplication {
    public long backgroundTime;
    public Activity splashActivity;

    @Override
    public void onBackground() {
        backgroundTime = System.currentTimeMillis();
    }

    @Override
    public void onForeground(Activity ac) {
        if (ac instanceof BaseSplashAcWithTerms) {
            splashActivity = ac;
        } else if (ac instanceof BaseWebviewActivity) {
            // web pages never bring back the splash screen
        } else {
            // backgroundTime starts at 0, so before any background event the gap is the whole
            // epoch time and passes the 5000 ms limit.
            long timeSpace = System.currentTimeMillis() - backgroundTime;
            if (timeSpace > 5000L) {
                if (splashActivity != null) {
                    // Nothing is started until a splash activity has been seen.
                    // FLAG_ACTIVITY_NEW_TASK is added because the Intent is built from the
                    // application context.
                    Intent intent = new Intent(this, splashActivity.getClass());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("backToForeground", true);
                    ac.startActivity(intent);
                }
            }
        }
    }
}
