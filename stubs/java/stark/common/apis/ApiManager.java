// Stand-in for the SDK's API entry point: the joke client, reading the stub server.
package stark.common.apis;

import androidx.lifecycle.LifecycleOwner;

import callback.ApiResultCallback;

import java.util.List;

import org.json.JSONObject;

import stark.common.api.StkHttp;
import stark.common.api.StkResApi;
import stark.common.apis.base.JokeBean;

/**
 * Hands out the joke client.
 */
public class ApiManager {

    private static final JokeApi JOKE_API = new JokeApi();

    public static JokeApi jokeApi() {
        return JOKE_API;
    }

    /**
     * Client of the joke server.
     */
    public static class JokeApi {

        /**
         * Loads one page (from 1) of the newest jokes; a page past the end arrives empty.
         */
        public void getNewestJoke(LifecycleOwner owner, int page, int pageSize,
                                  ApiResultCallback<List<JokeBean>> callback) {
            StkHttp.getList(owner, StkHttp.base() + "/api/joke/newest", StkResApi.createParamMap(page, pageSize),
                    new StkHttp.ItemParser<JokeBean>() {
                        @Override
                        public JokeBean parse(JSONObject item) throws Exception {
                            return new JokeBean(item.getString("content"));
                        }
                    }, callback);
        }
    }
}
