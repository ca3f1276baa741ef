package d5;

import android.view.View;

public class IdiomPjBottomBinding extends IdiomPjTopBinding {
    public IdiomPjBottomBinding(View root) {
        super(root);
    }
}
