// Stand-in for the SDK's tag bean: one content tag.
package stark.common.bean;

/**
 * One content tag: its name, its picture and the hash id of its resource list.
 */
public class StkTagResBean {

    private final String name;
    private final String url;
    private final String hashid;

    public StkTagResBean(String name, String url, String hashid) {
        this.name = name;
        this.url = url;
        this.hashid = hashid;
    }

    public String getName() {
        return name;
    }

    /**
     * The tag's picture.
     */
    public String getUrl() {
        return url;
    }

    public String getHashid() {
        return hashid;
    }
}
