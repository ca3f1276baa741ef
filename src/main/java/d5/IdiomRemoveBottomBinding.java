package d5;

import android.view.View;

public class IdiomRemoveBottomBinding extends IdiomPyBottomBinding {
    public IdiomRemoveBottomBinding(View root) {
        super(root);
    }
}
