package com.valtaza.idiom.lib.ui;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.valtaza.idiom.lib.model.bean.Idiom;

/**
 * Shows one idiom's detail page.
 */
public class IdiomDetailActivity extends IdiomPageActivity {

    public static void start(Context context, Idiom idiom) {
        Intent intent = new Intent(context, IdiomDetailActivity.class);
        intent.putExtra("data", idiom);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createPage() {
        return IdiomDetailFragment.newInstance((Idiom) getIntent().getSerializableExtra("data"));
    }
}
