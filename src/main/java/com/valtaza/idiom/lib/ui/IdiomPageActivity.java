/*
 * Sends the fragment's class name and its argument bundle through the Intent extras "page" and
 * "args". onCreate then rebuilds the fragment from them and adds it as the activity's whole
 * content view.
 */
package com.valtaza.idiom.lib.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Hosts one idiom page fragment, named by class, with its arguments.
 */
public class IdiomPageActivity extends AppCompatActivity {

    public static void start(Context context, Class<? extends Fragment> page, Bundle args) {
        start(context, IdiomPageActivity.class, page, args);
    }

    /**
     * Package-private and parameterized by activity class, so subclasses such as
     * IdiomDetailActivity launch themselves with the same extras.
     */
    static void start(Context context, Class<?> activity, Class<? extends Fragment> page, Bundle args) {
        context.startActivity(new Intent(context, activity).putExtra("page", page.getName()).putExtra("args", args));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Else the fragment manager restores it.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // Fragment.instantiate creates the named class by reflection, so that class needs a
            // public no-argument constructor; the bundle becomes its arguments.
            Fragment page = Fragment.instantiate(this, intent.getStringExtra("page"), intent.getBundleExtra("args"));
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
        }
    }
}
