// Stand-in for the framework SDK's ad slots: no ad is ever shown; the rewarded ad grants its reward at once.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void statEvent1(Activity activity, ViewGroup container) {
    }

    public void statEvent5(Activity activity, ViewGroup container) {
    }

    public void statEvent4(Activity activity, IEventStat.IStatEventRewardCallback callback) {
        callback.onStatRewardCb(1);
        callback.onStatOKCb();
    }
}
