/*
 * Checks the drops wallpaper. The chosen GIF is drawn first and the sprites over it. The element
 * list holds the settings icon first, then a number of drops set by density. Frames on the main
 * looper move the drops, update fades them and brings back the ones that leave, and a turn to
 * landscape doubles the start columns. Preferences written in one test step stay for the next,
 * since they live in the shared preferences file.
 */
package com.valdario;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.valdario.Wallpapers.HEIGHT;
import static com.valdario.Wallpapers.WIDTH;
import static com.valdario.Wallpapers.prefs;
import static com.valdario.Wallpapers.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GifDropsWallpaperTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh service.
     */
    private final GifDropsWallpaperActivity service = Robolectric.setupService(GifDropsWallpaperActivity.class);

    @Test
    public void frameShowsTheChosenGifUnderTheDrops() {
        prefs().edit().putString("optionBackground", "bg2").commit();
        GifDropsWallpaperActivity.CubeEngine engine = start(service);
        Bitmap frame = Wallpapers.surface();
        Canvas canvas = Wallpapers.draw(frame, engine::drawAll);

        assertEquals(Wallpapers.S2_FIRST, frame.getPixel(1, 1));
        String drawn = Wallpapers.drawn(canvas);
        int gif = drawn.indexOf("Bitmap (40 x 64) scaled by (8.0,7.34375)");
        assertTrue(drawn, gif >= 0);
        // Everything drawn after the GIF's index was drawn over it. That includes the settings
        // icon and every drop, found by its translate to x, y.
        assertTrue(drawn.indexOf("drawable/settings transformed") > gif);
        for (Elements drop : engine.elements) {
            assertTrue(drawn.indexOf("translate " + drop.x + " " + drop.y + "]]") > gif);
        }
    }

    @Test
    public void dropsFollowTheDensityAndTheTwoSwitches() {
        // The defaults are normal density with the icon and the drops on: 27 drops plus the icon.
        assertDrops(1 + 27, true);
        prefs().edit().putString("optionRainDropsDensity", "low").commit();
        assertDrops(1 + 7, true);
        prefs().edit().putString("optionRainDropsDensity", "high").commit();
        assertDrops(1 + 54, true);
        // The density stays high from the step before, so 54 drops and no icon.
        prefs().edit().putBoolean("optionSettings", false).commit();
        assertDrops(54, false);
        // The density is still high, but with Raindrops off only the icon is left.
        prefs().edit().putBoolean("optionSettings", true).putBoolean("Raindrops", false).commit();
        assertDrops(1, true);
    }

    private void assertDrops(int count, boolean iconFirst) {
        GifDropsWallpaperActivity.CubeEngine engine = (GifDropsWallpaperActivity.CubeEngine) service.onCreateEngine();
        assertEquals(count, engine.elements.size());
        // Element 0 is the icon when its bitmap was decoded from R.drawable.settings.
        assertEquals(iconFirst, shadowOf(engine.elements.get(0).b).getCreatedFromResId() == R.drawable.settings);
    }

    @Test
    public void framesOnTheLooperMoveTheFallingDropsDown() {
        GifDropsWallpaperActivity.CubeEngine engine = start(service);
        List<Elements> falling = new ArrayList<Elements>();
        List<Float> startY = new ArrayList<Float>();
        for (Elements drop : engine.elements) {
            // Angle 90 moves straight down, so y grows by brzina each frame. Only drops in the
            // upper half are taken, so that five frames do not carry them to the bottom and reset
            // them.
            if (drop.kretanje && drop.brzina > 0 && drop.y < HEIGHT / 2) {
                falling.add(drop);
                startY.add(drop.y);
            }
        }
        assertTrue(falling.size() > 3);

        // 100 ms is five 20 ms frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        for (int i = 0; i < falling.size(); i++) {
            assertEquals(startY.get(i) + 5 * falling.get(i).brzina, falling.get(i).y, 0.01f);
        }
    }

    @Test
    public void updateFadesAndBringsBackDropsThatLeaveTheScreen() {
        GifDropsWallpaperActivity.CubeEngine engine = start(service);
        Bitmap b = engine.elements.get(1).b;
        // Fades from 255 over 1000 ms with alfaType 1, which jumps back to the top at the low end.
        Elements fading = drop(b, false, 0, 10, 10, true);
        fading.alfa(true, 1000, 255, 1);
        // Starts at the bottom edge, so one step of 30 takes it off the screen, and randomNastavak
        // gives it a new spot inside the surface.
        Elements random = drop(b, true, 30, 100, HEIGHT, true);
        // A step of 500 takes it off the screen at once, so it goes back to exactly its start,
        // 100, 200.
        Elements backToStart = drop(b, false, 500, 100, 200, true);
        Elements neverSeen = drop(b, false, 10, 100, -100, false);
        engine.elements = new ArrayList<Elements>(Arrays.asList(fading, random, backToStart, neverSeen));

        // Called directly with null, this steps one frame without the looper or a canvas.
        engine.update(null);
        // One 1000 ms sweep from 255 is 5 a frame.
        assertEquals(250, fading.alfa);
        assertTrue(random.x >= 0 && random.x < WIDTH - b.getWidth());
        assertTrue(random.y >= 0 && random.y < HEIGHT - b.getHeight());
        assertEquals(100, backToStart.x, 0);
        assertEquals(200, backToStart.y, 0);
        // It has not been on the screen yet, so it keeps coming in.
        assertEquals(-90, neverSeen.y, 0);

        // From 5, one step of 5 reaches the low end. Type 1 starts over from the top, and the
        // frame ends at 250, one step under startAlfa.
        fading.alfa = 5;
        engine.update(null);
        assertEquals(250, fading.alfa);
    }

    private static Elements drop(Bitmap b, boolean random, float speed, float x, float y, boolean seen) {
        Elements drop = new Elements(b);
        drop.randomNastavak(random);
        drop.kretanje(true, 90, speed, x, y, seen);
        // The false flags leave fade, scale and rotation off for these drops. Only the first
        // drop's fade is turned on, after this.
        drop.alfa(false, 5000, 255, 1);
        drop.scale(false, 5000, 1, 0);
        drop.rotacija(false, 2000, 0, false);
        return drop;
    }

    @Test
    public void landscapeDoublesTheStartColumnsOnceAndFillsTheSurfaceAndPortraitBringsThemBack() {
        float builtX = ((GifDropsWallpaperActivity.CubeEngine) service.onCreateEngine()).elements.get(2).startX;
        GifDropsWallpaperActivity.CubeEngine engine = start(service);
        Elements drop = engine.elements.get(2);
        // A column of 0 would look the same doubled, so the check needs a nonzero one.
        assertNotEquals(0, builtX, 0);
        assertEquals(builtX, drop.startX, 0);

        Wallpapers.resize(engine, HEIGHT, WIDTH);
        Wallpapers.resize(engine, HEIGHT, WIDTH);
        assertEquals(2 * builtX, drop.startX, 0);
        // A resize also moves x to the new start column.
        assertEquals(drop.startX, drop.x, 0);
        String drawn = Wallpapers.drawn(Wallpapers.draw(Wallpapers.surface(), engine::drawAll));
        assertTrue(drawn, drawn.contains("Bitmap (40 x 64) scaled by (11.75,5.0)"));

        Wallpapers.resize(engine, WIDTH, HEIGHT);
        assertEquals(builtX, drop.startX, 0);
    }
}
