/*
 * Opens the idiom detail page. newInstance builds the fragment's arguments, and only that bundle
 * is passed to the shared page launcher along with this activity class.
 */
package com.valtaza.idiom.lib.ui;

import android.content.Context;

import com.valtaza.idiom.lib.model.bean.Idiom;

public class IdiomDetailActivity extends IdiomPageActivity {

    public static void start(Context context, Idiom idiom) {
        start(context, IdiomDetailActivity.class, IdiomDetailFragment.class,
                IdiomDetailFragment.newInstance(idiom).getArguments());
    }
}
