/*
 * Drives the wallpaper with looping sound. One MediaPlayer, held in the service's mediaPlayer
 * field and read here by reflection, starts with the service. It pauses only when every engine in
 * UIApplication.listOfEngines is hidden, resumes on show or tap, is released when an engine is
 * destroyed, and is made again on the next frame. Before each test the static engine list is
 * emptied and Robolectric's player is told about the raw sounds.
 */
package com.valdario;

import android.media.MediaPlayer;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static com.valdario.Wallpapers.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GifDropsSoundWallpaperTest {
    private GifDropsSoundWallpaperActivity service;

    @Before
    public void registerSounds() {
        // listOfEngines is static, so engines left in it by an earlier test would count here.
        UIApplication.listOfEngines.clear();
        Wallpapers.registerSounds();
    }

    private MediaPlayer player() {
        return ReflectionHelpers.getField(service, "mediaPlayer");
    }

    private GifDropsSoundWallpaperActivity.CubeEngine startShown() {
        GifDropsSoundWallpaperActivity.CubeEngine engine = Wallpapers.start(service);
        shown(engine, true);
        return engine;
    }

    /** What the host does when the wallpaper is shown or hidden: isVisible follows, then the callback. */
    private static void shown(WallpaperService.Engine engine, boolean visible) {
        // Setting the field before the callback means this engine's isVisible already answers with
        // the new value inside onVisibilityChanged.
        ReflectionHelpers.setField(engine, "mReportedVisible", visible);
        engine.onVisibilityChanged(visible);
    }

    @Test
    public void serviceStartsTheChosenSoundLoopingAtTheStoredVolume() {
        prefs().edit().putString("optionSound", "sound2").putFloat("volume", 0.5f).commit();
        // The player starts when the service is created, before any engine exists, so the
        // preferences must be written first.
        service = Robolectric.setupService(GifDropsSoundWallpaperActivity.class);

        MediaPlayer player = player();
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertEquals(0.5f, shadowOf(player).getLeftVolume(), 0);
        // The same source that MediaPlayer.create gives for R.raw.sound2.
        assertEquals(Wallpapers.sound(R.raw.sound2), shadowOf(player).getDataSource());
    }

    @Test
    public void hidingPausesTheSoundAndShowingOrATapResumesIt() {
        service = Robolectric.setupService(GifDropsSoundWallpaperActivity.class);
        GifDropsSoundWallpaperActivity.CubeEngine engine = startShown();
        assertTrue(player().isPlaying());

        shown(engine, false);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player()).getState());
        shown(engine, true);
        assertTrue(player().isPlaying());

        shown(engine, false);
        // A lift at 300, 300 is outside the settings corner, so it only resumes the sound while
        // the wallpaper is hidden.
        engine.onTouchEvent(Wallpapers.liftAt(300, 300));
        assertTrue(player().isPlaying());
    }

    @Test
    public void hidingOneEngineKeepsTheSoundForAnotherThatIsVisible() {
        service = Robolectric.setupService(GifDropsSoundWallpaperActivity.class);
        GifDropsSoundWallpaperActivity.CubeEngine first = startShown();
        GifDropsSoundWallpaperActivity.CubeEngine second = startShown();
        assertEquals(2, UIApplication.listOfEngines.size());

        // The second engine is still visible, so hiding the first must leave the sound playing.
        // Only hiding both pauses it.
        shown(first, false);
        assertTrue(player().isPlaying());
        shown(second, false);
        assertFalse(player().isPlaying());
    }

    @Test
    public void destroyingAnEngineReleasesThePlayerAndTheNextFrameMakesANewOne() {
        service = Robolectric.setupService(GifDropsSoundWallpaperActivity.class);
        GifDropsSoundWallpaperActivity.CubeEngine first = startShown();
        startShown();
        MediaPlayer released = player();

        // One engine's destroy releases the shared player even though another engine is still
        // alive. It also empties the field and drops that engine from the list.
        first.onDestroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(released).getState());
        assertNull(player());
        assertEquals(1, UIApplication.listOfEngines.size());

        // 20 ms is one frame of the remaining engine, which creates and starts a new player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertNotSame(released, player());
        assertTrue(player().isPlaying());
    }

    @Test
    public void choosingAnotherSoundSwitchesThePlayer() {
        service = Robolectric.setupService(GifDropsSoundWallpaperActivity.class);
        startShown();

        // Robolectric's commit tells registered listeners at once, so the switch is visible
        // without running the looper.
        prefs().edit().putString("optionSound", "sound2").commit();
        assertEquals(Wallpapers.sound(R.raw.sound2), shadowOf(player()).getDataSource());
    }

    @Test
    public void withSoundOffNothingPlays() {
        // With sound off, no player appears at service start, over five frames, or on a tap.
        prefs().edit().putBoolean("soundEnabled", false).commit();
        service = Robolectric.setupService(GifDropsSoundWallpaperActivity.class);
        GifDropsSoundWallpaperActivity.CubeEngine engine = startShown();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        engine.onTouchEvent(Wallpapers.liftAt(300, 300));

        assertNull(player());
    }

    @Test
    public void landscapeDoublesTheStartColumnsOnceAndFillsTheSurfaceAndPortraitBringsThemBack() {
        service = Robolectric.setupService(GifDropsSoundWallpaperActivity.class);
        // An engine made only by onCreateEngine has had no surface yet, so its element 2 shows the
        // start column as built. start then makes a second engine, whose element 2 must start at
        // the same column.
        float builtX = ((GifDropsSoundWallpaperActivity.CubeEngine) service.onCreateEngine()).elements.get(2).startX;
        GifDropsSoundWallpaperActivity.CubeEngine engine = Wallpapers.start(service);
        Elements drop = engine.elements.get(2);
        assertEquals(builtX, drop.startX, 0);

        Wallpapers.resize(engine, Wallpapers.HEIGHT, Wallpapers.WIDTH);
        // The second landscape resize must not double the column again.
        Wallpapers.resize(engine, Wallpapers.HEIGHT, Wallpapers.WIDTH);
        assertEquals(2 * builtX, drop.startX, 0);
        String drawn = Wallpapers.drawn(Wallpapers.draw(Wallpapers.surface(), engine::drawAll));
        // On the 470 x 320 surface: 470 / 40 is 11.75 and 320 / 64 is 5.0.
        assertTrue(drawn, drawn.contains("Bitmap (40 x 64) scaled by (11.75,5.0)"));

        Wallpapers.resize(engine, Wallpapers.WIDTH, Wallpapers.HEIGHT);
        assertEquals(builtX, drop.startX, 0);
    }
}
