// Stand-in for the framework SDK's ad event interface: only the rewarded ad's callback.
package stark.common.basic.event;

public interface IEventStat {

    interface IStatEventRewardCallback {
        void onStatOKCb();

        void onStatRewardCb(int rewardPoints);
    }
}
