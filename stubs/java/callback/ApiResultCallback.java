// Stand-in for the SDK's API result callback (one interface for every client call).
package callback;

/**
 * One answer from a server client, delivered on the main thread.
 */
public interface ApiResultCallback<T> {

    /**
     * @param success whether the request got data
     * @param msg     the reason on failure
     * @param data    the data on success, null on failure
     */
    void onResult(boolean success, String msg, T data);
}
