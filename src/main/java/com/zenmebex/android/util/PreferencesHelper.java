/*
 * Wraps a SharedPreferences. Reads go straight to it and give 0, null or the caller's default for
 * a missing key. Every put goes to one editor that is created on first use and shared until
 * commit() writes it synchronously and drops it. Puts are not seen by the getters until commit,
 * and the first put after a commit starts a new editor.
 */
package com.zenmebex.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads preferences and collects changes until commit().
 */
public class PreferencesHelper {

    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public PreferencesHelper(Context context, SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void put(String key, int value) {
        edit().putInt(key, value);
    }

    public void put(String key, long value) {
        edit().putLong(key, value);
    }

    public void put(String key, boolean value) {
        edit().putBoolean(key, value);
    }

    public void put(String key, String value) {
        edit().putString(key, value);
    }

    /**
     * With no put since the last commit, editor is null and nothing is written.
     */
    public void commit() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }
}
