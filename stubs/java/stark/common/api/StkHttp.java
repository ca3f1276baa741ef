// Stand-in for the SDK's HTTP layer: GETs lists from the stub server for the joke and resource clients.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import callback.ApiResultCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * GETs a list from the stub server off the main thread and hands it to the callback on the main thread.
 * Replies look like {"code":0,"data":[...]}.
 */
public final class StkHttp {

    /** Host of the content server's URLs; they are sent to the stub server instead. */
    private static final String CONTENT_HOST = "content.example";

    /** Turns one item of a reply's data array into a bean. */
    public interface ItemParser<T> {
        T parse(JSONObject item) throws Exception;
    }

    private StkHttp() {
    }

    /**
     * The stub server's base URL, from the system property stk.api.base.
     */
    public static String base() {
        return System.getProperty("stk.api.base", "http://127.0.0.1:18080");
    }

    /**
     * Replaces the scheme and host of a content.example URL with the base URL; other URLs stay.
     */
    public static String rewrite(String url) throws Exception {
        URL u = new URL(url);
        return CONTENT_HOST.equals(u.getHost()) ? base() + u.getFile() : url;
    }

    /**
     * GETs url with params in the query string and parses the reply's data array item by item. The
     * callback is dropped when the owner is destroyed by the time the result arrives.
     */
    public static <T> void getList(final LifecycleOwner owner, final String url, final Map<String, String> params,
                                   final ItemParser<T> parser, final ApiResultCallback<List<T>> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                String msg;
                List<T> list = null;
                try {
                    StringBuilder target = new StringBuilder(rewrite(url));
                    if (params != null) {
                        char sep = target.indexOf("?") < 0 ? '?' : '&';
                        for (Map.Entry<String, String> e : params.entrySet()) {
                            target.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8"))
                                    .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
                            sep = '&';
                        }
                    }
                    HttpURLConnection conn = (HttpURLConnection) new URL(target.toString()).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    try {
                        int code = conn.getResponseCode();
                        if (code != HttpURLConnection.HTTP_OK) {
                            throw new Exception("HTTP " + code + " " + target);
                        }
                        JSONArray data = new JSONObject(read(conn.getInputStream())).getJSONArray("data");
                        List<T> parsed = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            parsed.add(parser.parse(data.getJSONObject(i)));
                        }
                        list = parsed;
                        success = true;
                        msg = "ok";
                    } finally {
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    msg = e.getMessage() != null ? e.getMessage() : e.toString();
                }
                final boolean ok = success;
                final String message = msg;
                final List<T> result = list;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                            callback.onResult(ok, message, result);
                        }
                    }
                });
            }
        }).start();
    }

    private static String read(InputStream in) throws Exception {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
