/*
 * Holds one sprite's state as public fields that the engines read and change every frame, while
 * these setters only seed them. kretanje fixes the position and the point to return to. alfa,
 * scale and rotacija each turn a duration in milliseconds into a per-frame step through FRAME_MS,
 * so each needs a positive trajanje: 0 gives an infinite step for scale and rotacija.
 */
package com.valdario;

import android.graphics.Bitmap;

/**
 * One sprite of a wallpaper: its bitmap and how it moves, fades, scales and turns. The engines'
 * update() steps these fields once a frame, every 20 ms, and drawAll() draws the bitmap with them.
 */
public class Elements {
    /**
     * The engines' frame period in milliseconds. alfa, scale and rotacija turn a sweep length into
     * a per-frame step with it.
     */
    static final int FRAME_MS = 20;

    public Bitmap b;
    /**
     * True: an element that leaves the screen or fades out comes back at a random spot. False: it
     * goes back to startX and startY.
     */
    public boolean randomNastavak;
    public boolean kretanje;
    /** Direction in degrees (90 is straight down) and distance moved each frame in pixels. */
    public float ugao, brzina;
    /**
     * kretanje sets all four to one point. update then moves x and y and leaves startX and startY
     * as the point to come back to.
     */
    public float x, y, startX, startY;
    /** startX as kretanje set it, for a portrait surface; landscape doubles it into startX. */
    public float portraitX;
    /**
     * With bioNaEkranu false, an element that starts off the screen keeps coming in instead of
     * being brought back. In the drops tests, one at y -100 moving 10 a frame is at -90 after one
     * update.
     */
    public boolean bioNaEkranu, startBioNaEkranu;
    public boolean alfaF, alfaTag;
    public int alfa, startAlfa, brzinaAlfa, alfaType;
    public boolean scaleF, scaleTag;
    public float scale, startScale, brzinaScale;
    public int scaleType;
    public boolean rotacijaF, smerRotacijePozitivan;
    public float rotacija, startRotacija, brzinaRotacije;
    public boolean vremenskaPromena;
    public int vremenskiPeriod, brzinaVremenskePromene;

    public Elements(Bitmap b) {
        this.b = b;
    }

    public void randomNastavak(boolean randomNastavak) {
        this.randomNastavak = randomNastavak;
    }

    public void kretanje(boolean kretanje, float ugao, float brzina, float initialX, float initialY, boolean bioNaEkranu) {
        this.kretanje = kretanje;
        this.ugao = ugao;
        this.brzina = brzina;
        // portraitX keeps the portrait value, so a turn to landscape derives startX from it. Two
        // landscape resizes in a row therefore still double it only once.
        startX = x = portraitX = initialX;
        startY = y = initialY;
        startBioNaEkranu = this.bioNaEkranu = bioNaEkranu;
    }

    /**
     * Alpha starts at startAlfa and fades down to 0 in trajanje milliseconds. alfaType 1 jumps
     * back to startAlfa at the low end, 2 jumps to 0 at the high end, and any other type bounces.
     */
    public void alfa(boolean alfaF, int trajanje, int startAlfa, int alfaType) {
        this.alfaF = alfaF;
        // The step below comes from startAlfa. With 255 over 30000 ms the exact step is 0.17,
        // which rounds to 0, and the floor lifts it to 1. The fade then takes 255 frames, 5100 ms,
        // not 30000.
        this.startAlfa = alfa = startAlfa;
        // At least 1, so a slow fade still moves: 255 over 1000 ms gives 5 a frame.
        brzinaAlfa = Math.max(1, Math.round(startAlfa * (float) FRAME_MS / trajanje));
        this.alfaType = alfaType;
    }

    /** Scale starts at startScale and sweeps the whole range 0 to 1 in trajanje milliseconds. */
    public void scale(boolean scaleF, int trajanje, float startScale, int scaleType) {
        this.scaleF = scaleF;
        this.startScale = scale = startScale;
        // 5000 ms gives 0.004 a frame, which is 250 frames for the full 0 to 1 range whatever
        // startScale is.
        brzinaScale = (float) FRAME_MS / trajanje;
        this.scaleType = scaleType;
    }

    /** Rotation starts at startRotacija and turns a full circle in trajanje milliseconds. */
    public void rotacija(boolean rotacijaF, int trajanje, float startRotacija, boolean smerRotacijePozitivan) {
        this.rotacijaF = rotacijaF;
        this.startRotacija = rotacija = startRotacija;
        // 2000 ms gives 3.6 degrees a frame, a full turn in 100 frames.
        brzinaRotacije = 360f * FRAME_MS / trajanje;
        this.smerRotacijePozitivan = smerRotacijePozitivan;
    }
}
