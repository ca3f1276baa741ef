// Stand-in for the SDK's content resource client: reads the stub server.
package stark.common.api;

import androidx.lifecycle.LifecycleOwner;

import callback.ApiResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

/**
 * Pages of resources and the tag list, from the stub server.
 * Picture and page URLs on content.example are rewritten to the stub server, which serves them too.
 */
public class StkResApi {

    /**
     * Loads one page of the resource list at url (params from createParamMap).
     */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
                                          ApiResultCallback<List<StkResBean>> callback) {
        StkHttp.getList(owner, url, params, new StkHttp.ItemParser<StkResBean>() {
            @Override
            public StkResBean parse(JSONObject item) throws Exception {
                return new StkResBean(item.getString("name"), item.optString("desc"),
                        StkHttp.rewrite(item.getString("thumbUrl")), StkHttp.rewrite(item.getString("url")));
            }
        }, callback);
    }

    /**
     * Loads the tags at url.
     */
    public static void getTagList(LifecycleOwner owner, String url, Map<String, String> params,
                                  ApiResultCallback<List<StkTagResBean>> callback) {
        StkHttp.getList(owner, url, params, new StkHttp.ItemParser<StkTagResBean>() {
            @Override
            public StkTagResBean parse(JSONObject item) throws Exception {
                return new StkTagResBean(item.getString("name"), StkHttp.rewrite(item.getString("url")),
                        item.getString("hashid"));
            }
        }, callback);
    }

    /**
     * The query parameters of one page: page (from 1) and pageSize.
     */
    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }
}
