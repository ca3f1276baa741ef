// Stand-in for the ad helper library: only its result callback.
package g8;

public class AdHelper {

    public interface ResultCallback {
        void onResult(boolean success);
    }
}
