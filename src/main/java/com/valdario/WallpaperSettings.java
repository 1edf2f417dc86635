/*
 * Shows the preferences declared in R.xml.settings and saves them in the file the wallpapers read.
 */
package com.valdario;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The wallpapers' settings screen. It writes to the preferences file the engines open with
 * SHARED_PREFS_NAME, so that each change reaches their onSharedPreferenceChanged.
 */
public class WallpaperSettings extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three wallpapers open the file under the same SHARED_PREFS_NAME, so any of them
        // names it.
        getPreferenceManager().setSharedPreferencesName(GifDropsWallpaperActivity.SHARED_PREFS_NAME);
        // This comes after the file name is set, so the declared preferences read and write that
        // file and not the default one.
        addPreferencesFromResource(R.xml.settings);
    }
}
