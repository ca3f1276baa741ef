/*
 * Enum singleton that opens the private idiom_prefs file once, when the constant is first
 * initialized, through the app context held by Utils.
 */
package com.valtaza.idiom.lib.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The idiom pages' prefs (collected idioms, round progress under key_idiom_pj_pass and
 * key_idiom_err_pass).
 */
public enum PrefsHolder {
    INSTANCE;

    public final SharedPreferences prefs = Utils.getApp().getSharedPreferences("idiom_prefs", Context.MODE_PRIVATE);
}
