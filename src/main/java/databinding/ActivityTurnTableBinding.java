/*
 * Holds the turntable screen's views: back and confirm icons, the pan image, twelve numbered text
 * views and a result text; only the root is passed on, and the fields are set outside this class.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class ActivityTurnTableBinding extends ViewDataBinding {
    public ImageView ivTurnTableBack;
    public ImageView ivTurnTableConfirm;
    public ImageView ivTurnTablePan;
    /**
     * tvTurnTable1 to tvTurnTable12 are separate fields, so code that reaches them by number needs
     * its own array or switch.
     */
    public TextView tvTurnTable1;
    public TextView tvTurnTable2;
    public TextView tvTurnTable3;
    public TextView tvTurnTable4;
    public TextView tvTurnTable5;
    public TextView tvTurnTable6;
    public TextView tvTurnTable7;
    public TextView tvTurnTable8;
    public TextView tvTurnTable9;
    public TextView tvTurnTable10;
    public TextView tvTurnTable11;
    public TextView tvTurnTable12;
    public TextView tvTurnTableResult;

    public ActivityTurnTableBinding(View root) {
        super(root);
    }
}
