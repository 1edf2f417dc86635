/*
 * Checks the wallpaper that shows only the GIF. With bg3 chosen, its engine builds no sprites,
 * stretches the 40 x 64 GIF over the whole surface with no per-sprite transform, and moves through
 * frames as the main looper's clock advances. frameAt advances Robolectric's paused main looper,
 * so time adds up across calls within one test.
 */
package com.valdario;

import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.valdario.Wallpapers.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GIFCleanWallpaperTest {
    @Test
    public void frameIsTheGifStretchedOverTheSurfaceLoopingWithNoSprites() {
        prefs().edit().putString("optionBackground", "bg3").commit();
        GIFCleanWallpaperActivity.CubeEngine engine =
                Wallpapers.start(Robolectric.setupService(GIFCleanWallpaperActivity.class));
        assertTrue(engine.elements.isEmpty());

        assertEquals(Wallpapers.S3_FIRST, frameAt(engine, 0).getPixel(1, 1));
        // Each placeholder frame lasts 500 ms of a 1000 ms loop.
        assertEquals(Wallpapers.S3_SECOND, frameAt(engine, 600).getPixel(1, 1));
        // The clock adds up: 0, then 600, then 500 more is 1100 ms. That is 100 ms into the second
        // loop, so the first frame is back.
        assertEquals(Wallpapers.S3_FIRST, frameAt(engine, 500).getPixel(1, 1));
    }

    @Test
    public void turningToLandscapeFitsTheGifToTheNewSurface() {
        GIFCleanWallpaperActivity.CubeEngine engine =
                Wallpapers.start(Robolectric.setupService(GIFCleanWallpaperActivity.class));
        // Width and height are swapped, so the surface becomes 470 wide and 320 high.
        Wallpapers.resize(engine, Wallpapers.HEIGHT, Wallpapers.WIDTH);

        String drawn = Wallpapers.drawn(Wallpapers.draw(Wallpapers.surface(), engine::drawAll));
        // 470 / 40 is 11.75 and 320 / 64 is 5.0.
        assertTrue(drawn, drawn.contains("Bitmap (40 x 64) scaled by (11.75,5.0)"));
    }

    private static Bitmap frameAt(GIFCleanWallpaperActivity.CubeEngine engine, long laterMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(laterMillis));
        Bitmap frame = Wallpapers.surface();
        String drawn = Wallpapers.drawn(Wallpapers.draw(frame, engine::drawAll));
        // 320 x 470 over the 40 x 64 GIF.
        assertTrue(drawn, drawn.contains("Bitmap (40 x 64) scaled by (8.0,7.34375)"));
        // Sprites are drawn through a matrix and would show as transformed. None may appear here.
        assertFalse(drawn, drawn.contains("transformed by"));
        return frame;
    }
}
