// Stand-in for the framework SDK's splash base: asks once for agreement to the terms before the app goes on.
package stark.common.core.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import stark.common.core.appconfig.AppConfigManager;

/**
 * With the extra "backToForeground" it shows for a second, then finishes, uncovering the screen left.
 */
public abstract class BaseSplashAcWithTerms extends AppCompatActivity {

    protected abstract void onTermsAgreed();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView label = new TextView(this);
        label.setText(getApplicationInfo().loadLabel(getPackageManager()));
        label.setGravity(Gravity.CENTER);
        setContentView(label);

        if (getIntent().getBooleanExtra("backToForeground", false)) {
            label.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
            return;
        }
        if (AppConfigManager.getInstance().isPersonalInfoAllowed()) {
            onTermsAgreed();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("Terms of use")
                .setMessage("Please agree to the terms of use and the privacy policy to use this app.")
                .setCancelable(false)
                .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppConfigManager.getInstance().setTermsAgreed();
                        onTermsAgreed();
                    }
                })
                .setNegativeButton("Decline", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }
}
