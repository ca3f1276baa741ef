/*
 * Waits for the terms callback from BaseSplashAcWithTerms, starts AdManager, and moves on to
 * HomeActivity once AdManager reports back.
 */
package flc.ast.activity;

import android.content.Intent;

import app.ad.AdManager;

import g8.AdHelper;

import stark.common.core.base.BaseSplashAcWithTerms;

/**
 * The launcher: once the terms are agreed it starts the ads, then opens the home screen.
 */
public class SplashActivity extends BaseSplashAcWithTerms {

    @Override
    protected void onTermsAgreed() {
        AdManager.getInstance().init(this, new AdHelper.ResultCallback() {
            @Override
            public void onResult(boolean success) {
                // success is not checked: home opens whether ad setup worked or not, and finish()
                // keeps back navigation from returning here.
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                finish();
            }
        });
    }
}
