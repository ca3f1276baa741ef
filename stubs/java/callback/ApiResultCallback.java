// Stand-in for the SDK's API result callback (one interface for every client call).
package callback;

/** One answer from a server client, on the main thread; on failure (false, reason, null). */
public interface ApiResultCallback<T> {
    void onResult(boolean success, String msg, T data);
}
