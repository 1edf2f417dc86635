/*
 * Fills the static sound map once, when the process starts. The engines look sounds up there by
 * the name stored in the preferences, and the sound wallpaper's engines register themselves in the
 * shared engine list.
 */
package com.valdario;

import android.app.Application;
import android.service.wallpaper.WallpaperService;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The application the three wallpapers share. Android creates it, and runs its onCreate, before
 * any of their services.
 */
public class UIApplication extends Application {
    /**
     * Sound name to raw sound resource. The names are the values of optionSound on the settings
     * screen (the soundValues array).
     */
    public static HashMap<String, Integer> mapOfSounds = new HashMap<String, Integer>();
    /**
     * The sound wallpaper's live engines, so that hiding one keeps the sound going for another
     * that is still visible.
     */
    public static ArrayList<WallpaperService.Engine> listOfEngines = new ArrayList<WallpaperService.Engine>();

    @Override
    public void onCreate() {
        super.onCreate();
        // The map is static. A second onCreate in the same process only puts the same keys again,
        // since a HashMap keeps one entry per key.
        mapOfSounds.put("sound1", R.raw.sound1);
        mapOfSounds.put("sound2", R.raw.sound2);
    }
}
