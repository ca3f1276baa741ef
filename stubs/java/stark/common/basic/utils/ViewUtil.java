// Stand-in for the framework SDK's view helper.
package stark.common.basic.utils;

import android.view.View;

public class ViewUtil {

    public static void setViewVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
