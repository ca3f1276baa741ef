// Stand-in for the SDK's resource bean: one item of a content list.
package stark.common.bean;

import org.json.JSONObject;

/** One item of a content list: title, summary, picture URL and page URL. */
public class StkResBean {

    private final JSONObject item;

    public StkResBean(JSONObject item) {
        this.item = item;
    }

    public String getName() {
        return item.optString("name");
    }

    public String getDesc() {
        return item.optString("desc");
    }

    public String getThumbUrl() {
        return item.optString("thumbUrl");
    }

    public String getUrl() {
        return item.optString("url");
    }
}
