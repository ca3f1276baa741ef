// Stand-in for the SDK's API entry point: the joke client, reading the stub server.
package stark.common.apis;

import androidx.lifecycle.LifecycleOwner;

import callback.ApiResultCallback;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.apis.base.JokeBean;

public class ApiManager {

    private static final JokeApi JOKE_API = new JokeApi();

    public static JokeApi jokeApi() {
        return JOKE_API;
    }

    public static class JokeApi {

        /** Loads one page (from 1) of the newest jokes; a page past the end arrives empty. */
        public void getNewestJoke(LifecycleOwner owner, int page, int pageSize,
                                  ApiResultCallback<List<JokeBean>> callback) {
            StkResApi.getList(owner, "http://content.example/api/joke/newest", StkResApi.createParamMap(page, pageSize),
                    JokeBean.class, callback);
        }
    }
}
