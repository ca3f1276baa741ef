// Stand-in for the SDK's content resource client: reads the stub server.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import callback.ApiResultCallback;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

/** Pages of resources and the tag list, from the stub server. */
public class StkResApi {

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
                                          ApiResultCallback<List<StkResBean>> callback) {
        getList(owner, url, params, StkResBean.class, callback);
    }

    public static void getTagList(LifecycleOwner owner, String url, Map<String, String> params,
                                  ApiResultCallback<List<StkTagResBean>> callback) {
        getList(owner, url, params, StkTagResBean.class, callback);
    }

    /** The query parameters of one page: page (from 1) and pageSize. */
    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    /**
     * GETs url (host content.example goes to the base URL, system property stk.api.base) with params off the
     * main thread; each item of the reply's data array becomes a type(JSONObject). No callback once the owner
     * is destroyed.
     */
    public static <T> void getList(final LifecycleOwner owner, final String url, final Map<String, String> params,
                                   final Class<T> type, final ApiResultCallback<List<T>> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String msg = "ok";
                List<T> list = new ArrayList<>();
                try {
                    String base = System.getProperty("stk.api.base", "http://127.0.0.1:18080");
                    StringBuilder target = new StringBuilder(url.replaceFirst("^https?://content\\.example", base));
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        target.append(target.indexOf("?") < 0 ? '?' : '&').append(e.getKey()).append('=')
                                .append(e.getValue());
                    }
                    HttpURLConnection conn = (HttpURLConnection) new URL(target.toString()).openConnection();
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new Exception("HTTP " + conn.getResponseCode() + " " + target);
                    }
                    try (Scanner in = new Scanner(conn.getInputStream(), "UTF-8")) {
                        JSONArray data = new JSONObject(in.useDelimiter("\\A").next()).getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            list.add(type.getConstructor(JSONObject.class).newInstance(data.getJSONObject(i)));
                        }
                    }
                } catch (Exception e) {
                    msg = e.toString();
                    list = null;
                }
                final String message = msg;
                final List<T> result = list;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                            callback.onResult(result != null, message, result);
                        }
                    }
                });
            }
        }).start();
    }
}
