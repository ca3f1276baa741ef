// Stand-in for the SDK's joke bean: one joke from the joke server.
package stark.common.apis.base;

import org.json.JSONObject;

/** One joke; its text may hold "&nbsp;" entities. */
public class JokeBean {

    private final JSONObject item;

    public JokeBean(JSONObject item) {
        this.item = item;
    }

    public String getContent() {
        return item.optString("content");
    }
}
