// Stand-in for the SDK's tag bean: one content tag.
package stark.common.bean;

import org.json.JSONObject;

/** One content tag: its name, its picture (url) and the hash id of its resource list. */
public class StkTagResBean {

    private final JSONObject item;

    public StkTagResBean(JSONObject item) {
        this.item = item;
    }

    public String getName() {
        return item.optString("name");
    }

    public String getUrl() {
        return item.optString("url");
    }

    public String getHashid() {
        return item.optString("hashid");
    }
}
