// Stand-in for the SDK's joke bean: one joke from the joke server.
package stark.common.apis.base;

/**
 * One joke; its text may hold "&nbsp;" entities.
 */
public class JokeBean {

    private final String content;

    public JokeBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
