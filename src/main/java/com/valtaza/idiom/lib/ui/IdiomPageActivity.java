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
        Intent intent = new Intent(context, IdiomPageActivity.class);
        intent.putExtra("page", page.getName());
        intent.putExtra("args", args);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restart the fragment manager brings the page back itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, createPage()).commit();
        }
    }

    protected Fragment createPage() {
        Intent intent = getIntent();
        return Fragment.instantiate(this, intent.getStringExtra("page"), intent.getBundleExtra("args"));
    }
}
