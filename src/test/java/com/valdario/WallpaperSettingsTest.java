/*
 * Checks the settings screen and the ways into it. Values set on the screen reach a running drops
 * engine through the shared preferences file: a new density rebuilds its elements and a new
 * background shows on the next draw. Lifting a finger in the top-left corner of either drops
 * wallpaper starts the screen as a new task. nextStartedActivity takes the next started intent off
 * Robolectric's record, so each check sees only what was started since the last one.
 */
package com.valdario;

import android.content.Intent;
import android.graphics.Bitmap;
import android.preference.ListPreference;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.valdario.Wallpapers.liftAt;
import static com.valdario.Wallpapers.nextStartedActivity;
import static com.valdario.Wallpapers.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsTest {
    @Test
    public void choicesOnTheScreenReachARunningWallpaper() {
        GifDropsWallpaperActivity.CubeEngine engine =
                Wallpapers.start(Robolectric.setupService(GifDropsWallpaperActivity.class));
        WallpaperSettings screen = Robolectric.buildActivity(WallpaperSettings.class).setup().get();
        ListPreference density = (ListPreference) screen.findPreference("optionRainDropsDensity");
        assertEquals("normal", density.getValue());

        // Setting the value writes it to the file, and the running engine's listener rebuilds its
        // elements: 7 drops plus the icon.
        density.setValue("low");
        assertEquals(1 + 7, engine.elements.size());

        ((ListPreference) screen.findPreference("optionBackground")).setValue("bg3");
        Bitmap frame = Wallpapers.surface();
        Wallpapers.draw(frame, engine::drawAll);
        assertEquals(Wallpapers.S3_FIRST, frame.getPixel(1, 1));
    }

    @Test
    public void liftingInTheDropsWallpapersCornerOpensTheScreen() {
        GifDropsWallpaperActivity.CubeEngine engine =
                Wallpapers.start(Robolectric.setupService(GifDropsWallpaperActivity.class));
        // 300, 300 is outside the corner.
        engine.onTouchEvent(liftAt(300, 300));
        assertNull(nextStartedActivity());

        engine.onTouchEvent(liftAt(50, 50));
        assertOpensSettings(nextStartedActivity());

        // With optionSettings off, the corner no longer opens anything.
        prefs().edit().putBoolean("optionSettings", false).commit();
        engine.onTouchEvent(liftAt(50, 50));
        assertNull(nextStartedActivity());
    }

    @Test
    public void liftingInTheSoundWallpapersCornerOpensTheScreen() {
        Wallpapers.registerSounds();
        GifDropsSoundWallpaperActivity.CubeEngine engine =
                Wallpapers.start(Robolectric.setupService(GifDropsSoundWallpaperActivity.class));
        // Only the lift counts. A press in the corner starts nothing.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        assertNull(nextStartedActivity());

        engine.onTouchEvent(liftAt(50, 50));
        assertOpensSettings(nextStartedActivity());
    }

    private static void assertOpensSettings(Intent intent) {
        assertEquals(WallpaperSettings.class.getName(), intent.getComponent().getClassName());
        // An activity started from a service context needs FLAG_ACTIVITY_NEW_TASK, or Android
        // refuses to start it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
