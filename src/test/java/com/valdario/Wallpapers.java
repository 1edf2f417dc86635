/*
 * Plays the host's part for the tests. start creates an engine, runs onCreate and gives it a
 * portrait surface, and resize sends the size changes a screen turn would. draw runs an engine's
 * drawAll on a bitmap canvas and checks its save balance, and drawn reads back Robolectric's text
 * record of what was drawn. prefs opens the file the wallpapers and the settings screen share, and
 * registerSounds lets Robolectric's player play the raw sounds.
 */
package com.valdario;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the host's steps around an engine, and the wallpapers' preferences. */
final class Wallpapers {
    /** Robolectric's default screen, portrait. */
    static final int WIDTH = 320;
    static final int HEIGHT = 470;
    /** Frame colours of the placeholder GIFs raw/s2 and raw/s3. */
    static final int S2_FIRST = 0xFF123D1F;
    static final int S3_FIRST = 0xFF3A1445;
    static final int S3_SECOND = 0xFF5E2370;

    private Wallpapers() {
    }

    static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE. This is the same file name the engines and the settings
        // screen use, so writes here reach their listeners.
        return RuntimeEnvironment.getApplication().getSharedPreferences(GifDropsWallpaperActivity.SHARED_PREFS_NAME, 0);
    }

    /** Creates an engine as Android does: onCreateEngine, onCreate, then a portrait surface. */
    @SuppressWarnings("unchecked")
    static <E extends WallpaperService.Engine> E start(WallpaperService service) {
        WallpaperService.Engine engine = service.onCreateEngine();
        // The engine gets its own holder, as the host would pass it.
        engine.onCreate(engine.getSurfaceHolder());
        resize(engine, WIDTH, HEIGHT);
        return (E) engine;
    }

    /** What the host does when the surface gets a new size, as when the screen turns. */
    static void resize(WallpaperService.Engine engine, int width, int height) {
        // Callers pass width and height swapped for landscape. The format only has to be a valid
        // one.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, width, height);
    }

    /** A bitmap of the surface's size, for an engine's drawAll to draw a frame on. */
    static Bitmap surface() {
        return Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    }

    /**
     * Draws a frame with an engine's drawAll on a canvas over the bitmap, and checks that drawAll
     * restores only what it saved: on a device one restore more throws.
     */
    static Canvas draw(Bitmap frame, Consumer<Canvas> drawAll) {
        Canvas canvas = new Canvas(frame);
        // The extra save gives drawAll a level it could wrongly restore without an underflow. The
        // count check below catches that as well as a save left open.
        canvas.save();
        int saves = canvas.getSaveCount();
        drawAll.accept(canvas);
        assertEquals(saves, canvas.getSaveCount());
        return canvas;
    }

    /** What Robolectric's canvas recorded: it records matrix draws without painting them. */
    static String drawn(Canvas canvas) {
        // Draws appear as text such as "Bitmap (40 x 64) scaled by (8.0,7.34375)", which the tests
        // search for.
        return shadowOf(canvas).getDescription();
    }

    static MotionEvent liftAt(float x, float y) {
        // A lift with down and event time 0 and no meta state.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0);
    }

    static Intent nextStartedActivity() {
        // Takes the next recorded intent, or null when nothing was started since the last call.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** What MediaPlayer.create(context, id) plays from, as Robolectric's player names it. */
    static DataSource sound(int id) {
        return DataSource.toDataSource("android.resource://com.valdario/" + id);
    }

    /** The device's audio is not here: tells Robolectric's player about the raw sounds. */
    static void registerSounds() {
        for (int id : new int[] {R.raw.sound1, R.raw.sound2}) {
            // A duration of 1000 ms and no preparation delay, so the player prepares and plays at
            // once.
            ShadowMediaPlayer.addMediaInfo(sound(id), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }
}
