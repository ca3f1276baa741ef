// Stand-in for the framework SDK's selectable bean: a selected flag.
package stark.common.basic.bean;

import java.io.Serializable;

public class SelBean implements Serializable {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
