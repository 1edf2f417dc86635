package com.valdario;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class GifDropsWallpaperActivity extends WallpaperService {
    /**
     * The Handler belongs to the service, so every engine it creates posts on it. removeCallbacks
     * only removes the calling engine's own mDraw.
     */
    private final Handler mHandler = new Handler();
    public static String SHARED_PREFS_NAME;
    public static boolean klik;
    /**
     * Shared by all engines. It only records that onSurfaceChanged has run at least once.
     */
    boolean firstTime = false;
    public float scaleBrzina,scaleRotacija,scale;
    Random randomGenerator;
    /**
     * Written by onSurfaceChanged and read by update and the movie scale factors. Both follow each
     * change.
     */
    int width;
    int height;
    int sirina,visina;
    double inches = 0.0;
    BitmapFactory.Options options;
    private SharedPreferences mPrefs;
    /**
     * Shared by all engines of this service and read by onOffsetsChanged to decide whether to
     * restart drawing.
     */
    private boolean mVisible;
    @Override
    public void onCreate() {
        super.onCreate();
        // density is the px-per-dp factor: 1.0 at 160 dpi, 2.0 at 320 and 3.0 at 480. scale feeds
        // every size, offset and speed term built in AddElements.
        scaleBrzina = getResources().getDisplayMetrics().density;
        scaleRotacija = getResources().getDisplayMetrics().density;
        randomGenerator=new Random();
        options = new BitmapFactory.Options();
        // ARGB_4444 uses two bytes per pixel instead of the four of ARGB_8888, which halves the
        // memory but lowers colour depth.
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        options.inPurgeable = true;
        options.inInputShareable = true;
        scale = getResources().getDisplayMetrics().density;
        // visina and sirina hold the display size in pixels at creation, and each engine reads
        // them again on every change.
        visina=getResources().getDisplayMetrics().heightPixels;
        sirina=getResources().getDisplayMetrics().widthPixels;
        DisplayMetrics dm = getBaseContext().getResources().getDisplayMetrics();
        // x and y are in pixels and densityDpi is in dots per inch, so the quotient below is the
        // diagonal in inches. 1080×1920 at 480 dpi gives about 2203 / 480 ≈ 4.6. 2560×1600 at 320
        // dpi gives about 3019 / 320 ≈ 9.4, which passes the test.
        int x = dm.widthPixels;
        int y = dm.heightPixels;
        // screen diagonal in inches; large tablets get bigger drops
        if(Math.sqrt((x*x)+(y*y))/dm.densityDpi > 9){
            // On such a screen scale and scaleBrzina double while scaleRotacija drops to 60 %.
            // With density 2.0 that gives 4.0, 4.0 and 1.2.
            scale=scale * 2;
            scaleBrzina=scaleBrzina * 2;
            scaleRotacija=(float) (scaleRotacija * 0.6);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Engine onCreateEngine() {
        return new CubeEngine();
    }

    class CubeEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
        public ArrayList<Elements> elements=new ArrayList<Elements>();
        private final Paint mPaint = new Paint();
        private final Paint mPaintBG = new Paint();
        private final Runnable mDraw = new Runnable() {
            public void run() {
                drawFrame();
            }
        };
        private Runnable mNyanNyan;
        SurfaceHolder holder;
        Matrix m=new Matrix();
        Canvas c;
        /**
         * At least 1 once a movie has been decoded.
         */
        private int mNyanDuration;
        private Movie mNyan;
        float mScaleX, mScaleY;
        long mStart;
        /**
         * Milliseconds into the current loop of the movie, or -1 before the clock starts.
         */
        int mWhen;
        public float eventY,eventX;
        public String shape,RainDropDensity,RainDropSpeed;
        public boolean Rain,Raindrops,SettShort;
        public float brzinaRainDrops,brzinaRain;
        public int ugaoKise;
        public String RainbowType;
        public Bitmap slikaElement22,slikaElement23,slikaElement24;
        public InputStream is;

        CubeEngine() {
            mPaint.setTextSize(72f);
            mPaint.setAntiAlias(true);
            mPaint.setFilterBitmap(true);
            mPaint.setDither(false);
            mPaintBG.setAntiAlias(true);
            mPaintBG.setFilterBitmap(true);
            mPaintBG.setDither(true);
            // The listener is registered before the first read. Calling onSharedPreferenceChanged
            // with a null key runs the same full reload a real change would, so mNyan,
            // mNyanDuration and elements already exist when the lines below read the preferences
            // again and build the movie and list a second time.
            mPrefs = GifDropsWallpaperActivity.this.getSharedPreferences(SHARED_PREFS_NAME, 0);
            mPrefs.registerOnSharedPreferenceChangeListener(this);
            onSharedPreferenceChanged(mPrefs, null);
            shape = mPrefs.getString("optionBackground", getString(R.string.firstPicture));
            RainDropDensity = mPrefs.getString("optionRainDropsDensity", getString(R.string.firstRainDropsDensity));
            RainDropSpeed = mPrefs.getString("optionRainDropsSpeed", getString(R.string.firstRainDropsSpeed));
            SettShort = mPrefs.getBoolean("optionSettings", Boolean.parseBoolean(getString(R.string.firstSettingsShortcut)));
            Rain = mPrefs.getBoolean("Rain",true);
            Raindrops = mPrefs.getBoolean("Raindrops", Boolean.parseBoolean(getString(R.string.firstRainDropsEnabled)));
            visina=getResources().getDisplayMetrics().heightPixels;
            sirina=getResources().getDisplayMetrics().widthPixels;
            // The resource name is "s" followed by the number after the first two characters of
            // shape. Integer.parseInt drops leading zeros, so "xx05" and "xx5" both select raw/s5.
            // A value shorter than two characters, or not numeric after them, throws. A name with
            // no matching raw resource gives id 0, and openRawResource then throws
            // Resources.NotFoundException.
            is=getResources().openRawResource(getResources().getIdentifier("raw/s" + Integer.parseInt(shape.substring(2)), "raw", getPackageName()));
            if (is != null) {
                mNyan = Movie.decodeStream(is);
                // A duration of 0 is clamped to 1 because tick takes the elapsed time modulo this
                // value. With 1, mWhen stays 0 and the movie keeps showing its first frame.
                mNyanDuration = mNyan.duration() > 0 ? mNyan.duration() : 1;
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                is = null;
            }
            // -1 makes the first tick start the animation clock.
            mWhen = -1;
            if (RainDropSpeed.equals("normal")) {
                brzinaRainDrops = 2;
            } else if (RainDropSpeed.equals("slow")) {
                brzinaRainDrops = 0;
            } else if (RainDropSpeed.equals("fast")) {
                brzinaRainDrops = 4;
            }
            // A fresh list is created each time because AddElements only appends. Reusing the old
            // list would double every element.
            if(elements != null){
                elements = null;
            }
            elements = new ArrayList<Elements>();
            AddElements();
            // This draws the first frame and starts the 20 ms loop. If no canvas can be locked
            // yet, drawFrame still advances the state and schedules the next frame.
            drawFrame();
        }
        /**
         * Builds the element list from SettShort, Raindrops and RainDropDensity, in drawing order.
         * A density other than "low", "normal" or "high" adds no drops. With Raindrops false only
         * the settings element can be added, and with both flags false the list stays empty.
         */
        void AddElements(){
            if(SettShort){
                // The settings element is added before any drop, so every drop is drawn over it.
                Elements element0 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.settings));
                element0.randomNastavak(false);
                element0.kretanje(false, 0, 0, 5, 55, true);
                element0.alfa(false, 5000, 180, 1);
                element0.scale(false, 5000, 1, 0);
                element0.rotacija(false, 2000, 0, false);
                elements.add(element0);
            }
            if(Raindrops){
                if(RainDropDensity.equals("low")){
                    Elements rainDrop0 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e14));
                    rainDrop0.randomNastavak(false);
                    // Sizes, offsets and the speed term are multiplied by scale, which is the
                    // display density doubled on large screens. They are rounded to the nearest
                    // int by adding 0.5 before the cast. With scale 3, 50 becomes 150, and 3 ×
                    // 0.25 + 2 (normal) + 0.5 = 3.25 gives 3. With scale 1 and "slow", the same
                    // term gives (int) 0.75 = 0.
                    rainDrop0.kretanje(false, 45, (int) ((scale * 0 + brzinaRainDrops) + 0.5), (int) ((scale * 50) + 0.5), (int) ((scale * 100) + 0.5), true);
                    rainDrop0.alfa(false, 5000, 180, 1);
                    rainDrop0.scale(false, 5000, 1, 0);
                    rainDrop0.rotacija(false, 2000, 0, false);
                    Elements rainDrop1 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e3));
                    rainDrop1.randomNastavak(true);
                    rainDrop1.kretanje(true, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 50) + 0.5), (int) ((scale * 50) + 0.5), true);
                    rainDrop1.alfa(true, 1000, 255, 1);
                    rainDrop1.scale(false, 2000, 1, 0);
                    rainDrop1.rotacija(false, 2000, 0, false);
                    Elements rainDrop2 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e3));
                    rainDrop2.randomNastavak(true);
                    rainDrop2.kretanje(false, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 250) + 0.5), (int) ((scale * 250) + 0.5), false);
                    rainDrop2.alfa(true, 2500, 200, 1);
                    rainDrop2.scale(false, 5000, 0.9f, 0);
                    rainDrop2.rotacija(false, 2000, 0, false);
                    Elements rainDrop3 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e4));
                    rainDrop3.randomNastavak(true);
                    rainDrop3.kretanje(true, 90, (int) ((scale * 0.45 + brzinaRainDrops) + 0.5), (int) ((scale * 300) + 0.5), (int) ((scale * 470) + 0.5), true);
                    rainDrop3.alfa(true, 3000, 200, 1);
                    rainDrop3.scale(false, 5000, 1, 0);
                    rainDrop3.rotacija(false, 2000, 0, false);
                    Elements rainDrop4 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e4));
                    rainDrop4.randomNastavak(true);
                    rainDrop4.kretanje(false, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 120) + 0.5), (int) ((scale * 440) + 0.5), false);
                    rainDrop4.alfa(true, 2000, 200, 1);
                    rainDrop4.scale(false, 5000, 0.9f, 0);
                    rainDrop4.rotacija(false, 2000, 0, false);
                    Elements rainDrop5 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e5));
                    rainDrop5.randomNastavak(true);
                    rainDrop5.kretanje(true, 90, (int) ((scale * 0.35 + brzinaRainDrops) + 0.5), (int) ((scale * 200) + 0.5), (int) ((scale * 320) + 0.5), true);
                    rainDrop5.alfa(true, 1500, 200, 1);
                    rainDrop5.scale(false, 5000, 1, 0);
                    rainDrop5.rotacija(false, 2000, 0, false);
                    Elements rainDrop6 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e5));
                    rainDrop6.randomNastavak(true);
                    rainDrop6.kretanje(false, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 120) + 0.5), (int) ((scale * 440) + 0.5), false);
                    rainDrop6.alfa(true, 2300, 200, 1);
                    rainDrop6.scale(false, 5000, 0.9f, 0);
                    rainDrop6.rotacija(false, 2000, 0, false);
                    Elements rainDrop7 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e6));
                    rainDrop7.randomNastavak(true);
                    rainDrop7.kretanje(true, 90, (int) ((scale * 0.2 + brzinaRainDrops) + 0.5), (int) ((scale * 180) + 0.5), (int) ((scale * 260) + 0.5), true);
                    rainDrop7.alfa(true, 1100, 255, 1);
                    rainDrop7.scale(false, 5000, 1, 0);
                    rainDrop7.rotacija(false, 2000, 0, false);
                    Elements rainDrop8 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e6));
                    rainDrop8.randomNastavak(true);
                    rainDrop8.kretanje(false, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 20) + 0.5), (int) ((scale * 390) + 0.5), false);
                    rainDrop8.alfa(true, 1800, 200, 1);
                    rainDrop8.scale(false, 5000, 0.9f, 0);
                    rainDrop8.rotacija(false, 2000, 0, false);
                    Elements rainDrop9 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e7));
                    rainDrop9.randomNastavak(true);
                    rainDrop9.kretanje(true, 90, (int) ((scale * 0.5 + brzinaRainDrops) + 0.5), (int) ((scale * 90) + 0.5), (int) ((scale * 30) + 0.5), true);
                    rainDrop9.alfa(true, 1700, 255, 1);
                    rainDrop9.scale(false, 5000, 1, 0);
                    rainDrop9.rotacija(false, 2000, 0, false);
                    Elements rainDrop10 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e8));
                    rainDrop10.randomNastavak(true);
                    rainDrop10.kretanje(false, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 310) + 0.5), (int) ((scale * 320) + 0.5), false);
                    rainDrop10.alfa(true, 1300, 200, 1);
                    rainDrop10.scale(false, 5000, 0.9f, 0);
                    rainDrop10.rotacija(false, 2000, 0, false);
                    Elements rainDrop11 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e9));
                    rainDrop11.randomNastavak(true);
                    rainDrop11.kretanje(true, 90, (int) ((scale * 0.5 + brzinaRainDrops) + 0.5), (int) ((scale * 120) + 0.5), (int) ((scale * 80) + 0.5), true);
                    rainDrop11.alfa(true, 2400, 205, 1);
                    rainDrop11.scale(false, 5000, 1, 0);
                    rainDrop11.rotacija(false, 2000, 0, false);
                    Elements rainDrop12 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e21));
                    rainDrop12.randomNastavak(true);
                    rainDrop12.kretanje(false, 90, (int) ((scale * 0.15 + brzinaRainDrops) + 0.5), (int) ((scale * 20) + 0.5), (int) ((scale * 100) + 0.5), false);
                    rainDrop12.alfa(true, 1800, 200, 1);
                    rainDrop12.scale(false, 5000, 0.9f, 0);
                    rainDrop12.rotacija(false, 2000, 0, false);
                    Elements rainDrop13 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e10));
                    rainDrop13.randomNastavak(true);
                    rainDrop13.kretanje(false, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 240) + 0.5), (int) ((scale * 170) + 0.5), false);
                    rainDrop13.alfa(true, 2100, 255, 1);
                    rainDrop13.scale(false, 5000, 0.9f, 0);
                    rainDrop13.rotacija(false, 2000, 0, false);
                    Elements rainDrop14 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e11));
                    rainDrop14.randomNastavak(true);
                    rainDrop14.kretanje(true, 90, (int) ((scale * 0.2 + brzinaRainDrops) + 0.5), (int) ((scale * 140) + 0.5), (int) ((scale * 40) + 0.5), true);
                    rainDrop14.alfa(true, 1800, 205, 1);
                    rainDrop14.scale(false, 5000, 1, 0);
                    rainDrop14.rotacija(false, 2000, 0, false);
                    Elements rainDrop15 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e12));
                    rainDrop15.randomNastavak(true);
                    rainDrop15.kretanje(false, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 20) + 0.5), (int) ((scale * 170) + 0.5), false);
                    rainDrop15.alfa(true, 1200, 255, 1);
                    rainDrop15.scale(false, 5000, 0.9f, 0);
                    rainDrop15.rotacija(false, 2000, 0, false);
                    Elements rainDrop16 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e13));
                    rainDrop16.randomNastavak(true);
                    rainDrop16.kretanje(false, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 270) + 0.5), (int) ((scale * 170) + 0.5), false);
                    rainDrop16.alfa(true, 800, 255, 1);
                    rainDrop16.scale(false, 5000, 0.9f, 0);
                    rainDrop16.rotacija(false, 2000, 0, false);
                    Elements rainDrop17 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e14));
                    rainDrop17.randomNastavak(true);
                    rainDrop17.kretanje(false, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 250) + 0.5), (int) ((scale * 280) + 0.5), false);
                    rainDrop17.alfa(true, 900, 255, 1);
                    rainDrop17.scale(false, 5000, 0.9f, 0);
                    rainDrop17.rotacija(false, 2000, 0, false);
                    elements.add(rainDrop0);
                    elements.add(rainDrop1);
                    elements.add(rainDrop2);
                    elements.add(rainDrop3);
                    elements.add(rainDrop4);
                    elements.add(rainDrop5);
                    elements.add(rainDrop6);
                } else if (RainDropDensity.equals("normal")) {
                    Elements rainDrop0 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e14));
                    rainDrop0.randomNastavak(false);
                    // (scale * 0) + 0.5 casts to 0 for any scale, so both position arguments of
                    // rainDrop0 are 0 in this branch.
                    rainDrop0.kretanje(false, 45, (int) ((scale * 0 + brzinaRainDrops) + 0.5), (int) ((scale * 0) + 0.5), (int) ((scale * 0) + 0.5), true);
                    rainDrop0.alfa(false, 5000, 180, 1);
                    rainDrop0.scale(false, 5000, 1, 0);
                    rainDrop0.rotacija(false, 2000, 0, false);
                    Elements rainDrop1 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e3));
                    rainDrop1.randomNastavak(true);
                    rainDrop1.kretanje(true, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 50) + 0.5), (int) ((scale * 50) + 0.5), true);
                    rainDrop1.alfa(true, 1000, 255, 1);
                    rainDrop1.scale(false, 2000, 1, 0);
                    rainDrop1.rotacija(false, 2000, 0, false);
                    Elements rainDrop2 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e3));
                    rainDrop2.randomNastavak(true);
                    rainDrop2.kretanje(false, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 250) + 0.5), (int) ((scale * 250) + 0.5), false);
                    rainDrop2.alfa(true, 2500, 200, 1);
                    rainDrop2.scale(false, 5000, 0.9f, 0);
                    rainDrop2.rotacija(false, 2000, 0, false);
                    Elements rainDrop3 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e4));
                    rainDrop3.randomNastavak(true);
                    rainDrop3.kretanje(true, 90, (int) ((scale * 0.45 + brzinaRainDrops) + 0.5), (int) ((scale * 300) + 0.5), (int) ((scale * 470) + 0.5), true);
                    rainDrop3.alfa(true, 3000, 200, 1);
                    rainDrop3.scale(false, 5000, 1, 0);
                    rainDrop3.rotacija(false, 2000, 0, false);
                    Elements rainDrop4 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e4));
                    rainDrop4.randomNastavak(true);
                    rainDrop4.kretanje(false, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 120) + 0.5), (int) ((scale * 440) + 0.5), false);
                    rainDrop4.alfa(true, 2000, 200, 1);
                    rainDrop4.scale(false, 5000, 0.9f, 0);
                    rainDrop4.rotacija(false, 2000, 0, false);
                    Elements rainDrop5 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e5));
                    rainDrop5.randomNastavak(true);
                    rainDrop5.kretanje(true, 90, (int) ((scale * 0.35 + brzinaRainDrops) + 0.5), (int) ((scale * 200) + 0.5), (int) ((scale * 320) + 0.5), true);
                    rainDrop5.alfa(true, 1500, 200, 1);
                    rainDrop5.scale(false, 5000, 1, 0);
                    rainDrop5.rotacija(false, 2000, 0, false);
                    Elements rainDrop6 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e5));
                    rainDrop6.randomNastavak(true);
                    rainDrop6.kretanje(false, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 120) + 0.5), (int) ((scale * 440) + 0.5), false);
                    rainDrop6.alfa(true, 2300, 200, 1);
                    rainDrop6.scale(false, 5000, 0.9f, 0);
                    rainDrop6.rotacija(false, 2000, 0, false);
                    Elements rainDrop7 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e6));
                    rainDrop7.randomNastavak(true);
                    rainDrop7.kretanje(true, 90, (int) ((scale * 0.2 + brzinaRainDrops) + 0.5), (int) ((scale * 180) + 0.5), (int) ((scale * 260) + 0.5), true);
                    rainDrop7.alfa(true, 1100, 255, 1);
                    rainDrop7.scale(false, 5000, 1, 0);
                    rainDrop7.rotacija(false, 2000, 0, false);
                    Elements rainDrop8 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e6));
                    rainDrop8.randomNastavak(true);
                    rainDrop8.kretanje(false, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 20) + 0.5), (int) ((scale * 390) + 0.5), false);
                    rainDrop8.alfa(true, 1800, 200, 1);
                    rainDrop8.scale(false, 5000, 0.9f, 0);
                    rainDrop8.rotacija(false, 2000, 0, false);
                    Elements rainDrop9 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e7));
                    rainDrop9.randomNastavak(true);
                    rainDrop9.kretanje(true, 90, (int) ((scale * 0.5 + brzinaRainDrops) + 0.5), (int) ((scale * 90) + 0.5), (int) ((scale * 30) + 0.5), true);
                    rainDrop9.alfa(true, 1700, 255, 1);
                    rainDrop9.scale(false, 5000, 1, 0);
                    rainDrop9.rotacija(false, 2000, 0, false);
                    Elements rainDrop10 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e8));
                    rainDrop10.randomNastavak(true);
                    rainDrop10.kretanje(false, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 310) + 0.5), (int) ((scale * 320) + 0.5), false);
                    rainDrop10.alfa(true, 1300, 200, 1);
                    rainDrop10.scale(false, 5000, 0.9f, 0);
                    rainDrop10.rotacija(false, 2000, 0, false);
                    Elements rainDrop11 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e9));
                    rainDrop11.randomNastavak(true);
                    rainDrop11.kretanje(true, 90, (int) ((scale * 0.5 + brzinaRainDrops) + 0.5), (int) ((scale * 120) + 0.5), (int) ((scale * 80) + 0.5), true);
                    rainDrop11.alfa(true, 2400, 205, 1);
                    rainDrop11.scale(false, 5000, 1, 0);
                    rainDrop11.rotacija(false, 2000, 0, false);
                    Elements rainDrop12 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e21));
                    rainDrop12.randomNastavak(true);
                    rainDrop12.kretanje(false, 90, (int) ((scale * 0.15 + brzinaRainDrops) + 0.5), (int) ((scale * 20) + 0.5), (int) ((scale * 100) + 0.5), false);
                    rainDrop12.alfa(true, 1800, 200, 1);
                    rainDrop12.scale(false, 5000, 0.9f, 0);
                    rainDrop12.rotacija(false, 2000, 0, false);
                    Elements rainDrop13 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e10));
                    rainDrop13.randomNastavak(true);
                    rainDrop13.kretanje(false, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 240) + 0.5), (int) ((scale * 170) + 0.5), false);
                    rainDrop13.alfa(true, 2100, 255, 1);
                    rainDrop13.scale(false, 5000, 0.9f, 0);
                    rainDrop13.rotacija(false, 2000, 0, false);
                    Elements rainDrop14 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e11));
                    rainDrop14.randomNastavak(true);
                    rainDrop14.kretanje(true, 90, (int) ((scale * 0.2 + brzinaRainDrops) + 0.5), (int) ((scale * 140) + 0.5), (int) ((scale * 40) + 0.5), true);
                    rainDrop14.alfa(true, 1800, 205, 1);
                    rainDrop14.scale(false, 5000, 1, 0);
                    rainDrop14.rotacija(false, 2000, 0, false);
                    Elements rainDrop15 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e12));
                    rainDrop15.randomNastavak(true);
                    rainDrop15.kretanje(false, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 20) + 0.5), (int) ((scale * 170) + 0.5), false);
                    rainDrop15.alfa(true, 1200, 255, 1);
                    rainDrop15.scale(false, 5000, 0.9f, 0);
                    rainDrop15.rotacija(false, 2000, 0, false);
                    Elements rainDrop16 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e13));
                    rainDrop16.randomNastavak(true);
                    rainDrop16.kretanje(false, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 270) + 0.5), (int) ((scale * 170) + 0.5), false);
                    rainDrop16.alfa(true, 800, 255, 1);
                    rainDrop16.scale(false, 5000, 0.9f, 0);
                    rainDrop16.rotacija(false, 2000, 0, false);
                    Elements rainDrop17 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e14));
                    rainDrop17.randomNastavak(true);
                    rainDrop17.kretanje(false, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 250) + 0.5), (int) ((scale * 280) + 0.5), false);
                    rainDrop17.alfa(true, 900, 255, 1);
                    rainDrop17.scale(false, 5000, 0.9f, 0);
                    rainDrop17.rotacija(false, 2000, 0, false);
                    Elements rainDrop18 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e15));
                    rainDrop18.randomNastavak(true);
                    rainDrop18.kretanje(false, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 190) + 0.5), (int) ((scale * 310) + 0.5), false);
                    rainDrop18.alfa(true, 1000, 255, 1);
                    rainDrop18.scale(false, 5000, 0.9f, 0);
                    rainDrop18.rotacija(false, 2000, 0, false);
                    Elements rainDrop19 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e16));
                    rainDrop19.randomNastavak(true);
                    rainDrop19.kretanje(false, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 190) + 0.5), (int) ((scale * 40) + 0.5), false);
                    rainDrop19.alfa(true, 1100, 255, 1);
                    rainDrop19.scale(false, 5000, 0.9f, 0);
                    rainDrop19.rotacija(false, 2000, 0, false);
                    Elements rainDrop20 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e17));
                    rainDrop20.randomNastavak(true);
                    rainDrop20.kretanje(true, 90, (int) ((scale * 0.15 + brzinaRainDrops) + 0.5), (int) ((scale * 50) + 0.5), (int) ((scale * 460) + 0.5), true);
                    rainDrop20.alfa(true, 1000, 255, 1);
                    rainDrop20.scale(false, 2000, 1, 0);
                    rainDrop20.rotacija(false, 2000, 0, false);
                    Elements rainDrop21 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e17));
                    rainDrop21.randomNastavak(true);
                    rainDrop21.kretanje(false, 90, (int) ((scale * 0.15 + brzinaRainDrops) + 0.5), (int) ((scale * 30) + 0.5), (int) ((scale * 270) + 0.5), false);
                    rainDrop21.alfa(true, 2500, 200, 1);
                    rainDrop21.scale(false, 5000, 0.9f, 0);
                    rainDrop21.rotacija(false, 2000, 0, false);
                    Elements rainDrop22 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e19));
                    rainDrop22.randomNastavak(true);
                    rainDrop22.kretanje(true, 90, (int) ((scale * 0.35 + brzinaRainDrops) + 0.5), (int) ((scale * 270) + 0.5), (int) ((scale * 300) + 0.5), true);
                    rainDrop22.alfa(true, 3000, 200, 1);
                    rainDrop22.scale(false, 5000, 1, 0);
                    rainDrop22.rotacija(false, 2000, 0, false);
                    Elements rainDrop23 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e19));
                    rainDrop23.randomNastavak(true);
                    rainDrop23.kretanje(false, 90, (int) ((scale * 0.15 + brzinaRainDrops) + 0.5), (int) ((scale * 190) + 0.5), (int) ((scale * 430) + 0.5), false);
                    rainDrop23.alfa(true, 2000, 200, 1);
                    rainDrop23.scale(false, 5000, 0.9f, 0);
                    rainDrop23.rotacija(false, 2000, 0, false);
                    Elements rainDrop24 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e20));
                    rainDrop24.randomNastavak(true);
                    rainDrop24.kretanje(true, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 320) + 0.5), (int) ((scale * 40) + 0.5), true);
                    rainDrop24.alfa(true, 1500, 200, 1);
                    rainDrop24.scale(false, 5000, 1, 0);
                    rainDrop24.rotacija(false, 2000, 0, false);
                    Elements rainDrop25 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e20));
                    rainDrop25.randomNastavak(true);
                    rainDrop25.kretanje(false, 90, (int) ((scale * 0.15 + brzinaRainDrops) + 0.5), (int) ((scale * 170) + 0.5), (int) ((scale * 440) + 0.5), false);
                    rainDrop25.alfa(true, 2300, 200, 1);
                    rainDrop25.scale(false, 5000, 0.9f, 0);
                    rainDrop25.rotacija(false, 2000, 0, false);
                    Elements rainDrop26 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e21));
                    rainDrop26.randomNastavak(true);
                    rainDrop26.kretanje(true, 90, (int) ((scale * 0.1 + brzinaRainDrops) + 0.5), (int) ((scale * 220) + 0.5), (int) ((scale * 50) + 0.5), true);
                    rainDrop26.alfa(true, 1100, 255, 1);
                    rainDrop26.scale(false, 5000, 1, 0);
                    rainDrop26.rotacija(false, 2000, 0, false);
                    // Drops are added by index here, so rainDrop26 is drawn over all the others.
                    elements.add(rainDrop0);
                    elements.add(rainDrop1);
                    elements.add(rainDrop2);
                    elements.add(rainDrop3);
                    elements.add(rainDrop4);
                    elements.add(rainDrop5);
                    elements.add(rainDrop6);
                    elements.add(rainDrop7);
                    elements.add(rainDrop8);
                    elements.add(rainDrop9);
                    elements.add(rainDrop10);
                    elements.add(rainDrop11);
                    elements.add(rainDrop12);
                    elements.add(rainDrop13);
                    elements.add(rainDrop14);
                    elements.add(rainDrop15);
                    elements.add(rainDrop16);
                    elements.add(rainDrop17);
                    elements.add(rainDrop18);
                    elements.add(rainDrop19);
                    elements.add(rainDrop20);
                    elements.add(rainDrop21);
                    elements.add(rainDrop22);
                    elements.add(rainDrop23);
                    elements.add(rainDrop24);
                    elements.add(rainDrop25);
                    elements.add(rainDrop26);
                } else if (RainDropDensity.equals("high")) {
                    // The high set is added below in a mixed order rather than by index. Which
                    // drop covers which depends on that list, not on the numbering.
                    Elements rainDrop0 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e14));
                    rainDrop0.randomNastavak(false);
                    rainDrop0.kretanje(false, 45, (int) ((scale * 0 + brzinaRainDrops) + 0.5), (int) ((scale * 115) + 0.5), (int) ((scale * 100) + 0.5), true);
                    rainDrop0.alfa(false, 5000, 180, 1);
                    rainDrop0.scale(false, 5000, 1, 0);
                    rainDrop0.rotacija(false, 2000, 0, false);
                    Elements rainDrop1 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e12));
                    rainDrop1.randomNastavak(true);
                    rainDrop1.kretanje(false, 90, (int) ((scale * 0.14 + brzinaRainDrops) + 0.5), (int) ((scale * 120) + 0.5), (int) ((scale * 170) + 0.5), false);
                    rainDrop1.alfa(true, 1200, 255, 1);
                    rainDrop1.scale(false, 5000, 0.9f, 0);
                    rainDrop1.rotacija(false, 2000, 0, false);
                    Elements rainDrop2 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e12));
                    rainDrop2.randomNastavak(true);
                    rainDrop2.kretanje(false, 90, (int) ((scale * 0.06 + brzinaRainDrops) + 0.5), (int) ((scale * 30) + 0.5), (int) ((scale * 250) + 0.5), false);
                    rainDrop2.alfa(true, 1200, 255, 1);
                    rainDrop2.scale(false, 5000, 0.9f, 0);
                    rainDrop2.rotacija(false, 2000, 0, false);
                    Elements rainDrop3 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e6));
                    rainDrop3.randomNastavak(true);
                    rainDrop3.kretanje(false, 90, (int) ((scale * 0.27 + brzinaRainDrops) + 0.5), (int) ((scale * 120) + 0.5), (int) ((scale * 390) + 0.5), false);
                    rainDrop3.alfa(true, 1800, 200, 1);
                    rainDrop3.scale(false, 5000, 0.9f, 0);
                    rainDrop3.rotacija(false, 2000, 0, false);
                    Elements rainDrop4 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e21));
                    rainDrop4.randomNastavak(true);
                    rainDrop4.kretanje(false, 90, (int) ((scale * 0.06 + brzinaRainDrops) + 0.5), (int) ((scale * 220) + 0.5), (int) ((scale * 80) + 0.5), false);
                    rainDrop4.alfa(true, 1800, 200, 1);
                    rainDrop4.scale(false, 5000, 0.9f, 0);
                    rainDrop4.rotacija(false, 2000, 0, false);
                    Elements rainDrop5 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e17));
                    rainDrop5.randomNastavak(true);
                    rainDrop5.kretanje(false, 90, (int) ((scale * 0.0 + brzinaRainDrops) + 0.5), (int) ((scale * 230) + 0.5), (int) ((scale * 270) + 0.5), false);
                    rainDrop5.alfa(true, 2500, 200, 1);
                    rainDrop5.scale(false, 5000, 0.9f, 0);
                    rainDrop5.rotacija(false, 2000, 0, false);
                    Elements rainDrop6 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e17));
                    rainDrop6.randomNastavak(true);
                    rainDrop6.kretanje(true, 90, (int) ((scale * 0.09 + brzinaRainDrops) + 0.5), (int) ((scale * 50) + 0.5), (int) ((scale * 460) + 0.5), true);
                    rainDrop6.alfa(true, 1000, 255, 1);
                    rainDrop6.scale(false, 2000, 1, 0);
                    rainDrop6.rotacija(false, 2000, 0, false);
                    Elements rainDrop7 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e3));
                    rainDrop7.randomNastavak(true);
                    rainDrop7.kretanje(true, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 280) + 0.5), (int) ((scale * 50) + 0.5), true);
                    rainDrop7.alfa(true, 1000, 255, 1);
                    rainDrop7.scale(false, 2000, 1, 0);
                    rainDrop7.rotacija(false, 2000, 0, false);
                    Elements rainDrop8 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e21));
                    rainDrop8.randomNastavak(true);
                    rainDrop8.kretanje(false, 90, (int) ((scale * 0.27 + brzinaRainDrops) + 0.5), (int) ((scale * 50) + 0.5), (int) ((scale * 200) + 0.5), false);
                    rainDrop8.alfa(true, 1800, 200, 1);
                    rainDrop8.scale(false, 5000, 0.9f, 0);
                    rainDrop8.rotacija(false, 2000, 0, false);
                    Elements rainDrop9 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e13));
                    rainDrop9.randomNastavak(true);
                    rainDrop9.kretanje(false, 90, (int) ((scale * 0.12 + brzinaRainDrops) + 0.5), (int) ((scale * 80) + 0.5), (int) ((scale * 130) + 0.5), false);
                    rainDrop9.alfa(true, 800, 255, 1);
                    rainDrop9.scale(false, 5000, 0.9f, 0);
                    rainDrop9.rotacija(false, 2000, 0, false);
                    Elements rainDrop10 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e7));
                    rainDrop10.randomNastavak(true);
                    rainDrop10.kretanje(true, 90, (int) ((scale * 0.5 + brzinaRainDrops) + 0.5), (int) ((scale * 90) + 0.5), (int) ((scale * 230) + 0.5), true);
                    rainDrop10.alfa(true, 1700, 255, 1);
                    rainDrop10.scale(false, 5000, 1, 0);
                    rainDrop10.rotacija(false, 2000, 0, false);
                    Elements rainDrop11 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e14));
                    rainDrop11.randomNastavak(false);
                    rainDrop11.kretanje(false, 45, (int) ((scale * 0 + brzinaRainDrops) + 0.5), (int) ((scale * 100) + 0.5), (int) ((scale * 40) + 0.5), true);
                    rainDrop11.alfa(false, 5000, 180, 1);
                    rainDrop11.scale(false, 5000, 1, 0);
                    rainDrop11.rotacija(false, 2000, 0, false);
                    Elements rainDrop12 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e4));
                    rainDrop12.randomNastavak(true);
                    rainDrop12.kretanje(false, 90, (int) ((scale * 0.13 + brzinaRainDrops) + 0.5), (int) ((scale * 120) + 0.5), (int) ((scale * 440) + 0.5), false);
                    rainDrop12.alfa(true, 2000, 200, 1);
                    rainDrop12.scale(false, 5000, 0.9f, 0);
                    rainDrop12.rotacija(false, 2000, 0, false);
                    Elements rainDrop13 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e3));
                    rainDrop13.randomNastavak(true);
                    rainDrop13.kretanje(false, 90, (int) ((scale * 0.3 + brzinaRainDrops) + 0.5), (int) ((scale * 120) + 0.5), (int) ((scale * 120) + 0.5), false);
                    rainDrop13.alfa(true, 2500, 200, 1);
                    rainDrop13.scale(false, 5000, 0.9f, 0);
                    rainDrop13.rotacija(false, 2000, 0, false);
                    Elements rainDrop14 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e3));
                    rainDrop14.randomNastavak(true);
                    rainDrop14.kretanje(false, 90, (int) ((scale * 0.25 + brzinaRainDrops) + 0.5), (int) ((scale * 120) + 0.5), (int) ((scale * 270) + 0.5), false);
                    rainDrop14.alfa(true, 2000, 200, 1);
                    rainDrop14.scale(false, 5000, 0.9f, 0);
                    rainDrop14.rotacija(false, 2000, 0, false);
                    Elements rainDrop15 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e12));
                    rainDrop15.randomNastavak(true);
                    rainDrop15.kretanje(false, 90, (int) ((scale * 0.3 + brzinaRainDrops) + 0.5), (int) ((scale * 320) + 0.5), (int) ((scale * 70) + 0.5), false);
                    rainDrop15.alfa(true, 1200, 255, 1);
                    rainDrop15.scale(false, 5000, 0.9f, 0);
                    rainDrop15.rotacija(false, 2000, 0, false);
                    Elements rainDrop16 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e5));
                    rainDrop16.randomNastavak(true);
                    rainDrop16.kretanje(false, 90, (int) ((scale * 0.22 + brzinaRainDrops) + 0.5), (int) ((scale * 20) + 0.5), (int) ((scale * 170) + 0.5), false);
                    rainDrop16.alfa(true, 2300, 200, 1);
                    rainDrop16.scale(false, 5000, 0.9f, 0);
                    rainDrop16.rotacija(false, 2000, 0, false);
                    Elements rainDrop17 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e16));
                    rainDrop17.randomNastavak(true);
                    rainDrop17.kretanje(false, 90, (int) ((scale * 0.19 + brzinaRainDrops) + 0.5), (int) ((scale * 220) + 0.5), (int) ((scale * 40) + 0.5), false);
                    rainDrop17.alfa(true, 1100, 255, 1);
                    rainDrop17.scale(false, 5000, 0.9f, 0);
                    rainDrop17.rotacija(false, 2000, 0, false);
                    Elements rainDrop18 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e5));
                    rainDrop18.randomNastavak(true);
                    rainDrop18.kretanje(false, 90, (int) ((scale * 0.16 + brzinaRainDrops) + 0.5), (int) ((scale * 173) + 0.5), (int) ((scale * 240) + 0.5), false);
                    rainDrop18.alfa(true, 2300, 200, 1);
                    rainDrop18.scale(false, 5000, 0.9f, 0);
                    rainDrop18.rotacija(false, 2000, 0, false);
                    Elements rainDrop19 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e6));
                    rainDrop19.randomNastavak(true);
                    rainDrop19.kretanje(false, 90, (int) ((scale * 0 + brzinaRainDrops) + 0.5), (int) ((scale * 370) + 0.5), (int) ((scale * 390) + 0.5), false);
                    rainDrop19.alfa(true, 1800, 200, 1);
                    rainDrop19.scale(false, 5000, 0.9f, 0);
                    rainDrop19.rotacija(false, 2000, 0, false);
                    Elements rainDrop20 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e9));
                    rainDrop20.randomNastavak(true);
                    rainDrop20.kretanje(true, 90, (int) ((scale * 0 + brzinaRainDrops) + 0.5), (int) ((scale * 70) + 0.5), (int) ((scale * 80) + 0.5), true);
                    rainDrop20.alfa(true, 2400, 205, 1);
                    rainDrop20.scale(false, 5000, 1, 0);
                    rainDrop20.rotacija(false, 2000, 0, false);
                    Elements rainDrop21 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e14));
                    rainDrop21.randomNastavak(true);
                    rainDrop21.kretanje(false, 90, (int) ((scale * 0.27 + brzinaRainDrops) + 0.5), (int) ((scale * 281) + 0.5), (int) ((scale * 300) + 0.5), false);
                    rainDrop21.alfa(true, 900, 255, 1);
                    rainDrop21.scale(false, 5000, 0.9f, 0);
                    rainDrop21.rotacija(false, 2000, 0, false);
                    Elements rainDrop22 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e11));
                    rainDrop22.randomNastavak(true);
                    rainDrop22.kretanje(true, 90, (int) ((scale * 0.09 + brzinaRainDrops) + 0.5), (int) ((scale * 140) + 0.5), (int) ((scale * 40) + 0.5), true);
                    rainDrop22.alfa(true, 1800, 205, 1);
                    rainDrop22.scale(false, 5000, 1, 0);
                    rainDrop22.rotacija(false, 2000, 0, false);
                    Elements rainDrop23 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e10));
                    rainDrop23.randomNastavak(true);
                    rainDrop23.kretanje(false, 90, (int) ((scale * 0.18 + brzinaRainDrops) + 0.5), (int) ((scale * 140) + 0.5), (int) ((scale * 235) + 0.5), false);
                    rainDrop23.alfa(true, 2100, 255, 1);
                    rainDrop23.scale(false, 5000, 0.9f, 0);
                    rainDrop23.rotacija(false, 2000, 0, false);
                    Elements rainDrop24 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e21));
                    rainDrop24.randomNastavak(true);
                    rainDrop24.kretanje(true, 90, (int) ((scale * 0.16 + brzinaRainDrops) + 0.5), (int) ((scale * 150) + 0.5), (int) ((scale * 250) + 0.5), true);
                    rainDrop24.alfa(true, 1100, 255, 1);
                    rainDrop24.scale(false, 5000, 1, 0);
                    rainDrop24.rotacija(false, 2000, 0, false);
                    Elements rainDrop25 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e4));
                    rainDrop25.randomNastavak(true);
                    rainDrop25.kretanje(true, 90, (int) ((scale * 0.45 + brzinaRainDrops) + 0.5), (int) ((scale * 160) + 0.5), (int) ((scale * 470) + 0.5), true);
                    rainDrop25.alfa(true, 3000, 200, 1);
                    rainDrop25.scale(false, 5000, 1, 0);
                    rainDrop25.rotacija(false, 2000, 0, false);
                    Elements rainDrop26 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e20));
                    rainDrop26.randomNastavak(true);
                    rainDrop26.kretanje(false, 90, (int) ((scale * 0 + brzinaRainDrops) + 0.5), (int) ((scale * 170) + 0.5), (int) ((scale * 440) + 0.5), false);
                    rainDrop26.alfa(true, 2300, 200, 1);
                    rainDrop26.scale(false, 5000, 0.9f, 0);
                    rainDrop26.rotacija(false, 2000, 0, false);
                    Elements rainDrop27 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e6));
                    rainDrop27.randomNastavak(true);
                    rainDrop27.kretanje(true, 90, (int) ((scale * 0.3 + brzinaRainDrops) + 0.5), (int) ((scale * 180) + 0.5), (int) ((scale * 80) + 0.5), true);
                    rainDrop27.alfa(true, 1100, 255, 1);
                    rainDrop27.scale(false, 5000, 1, 0);
                    rainDrop27.rotacija(false, 2000, 0, false);
                    Elements rainDrop28 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e6));
                    rainDrop28.randomNastavak(true);
                    rainDrop28.kretanje(true, 90, (int) ((scale * 0.18 + brzinaRainDrops) + 0.5), (int) ((scale * 180) + 0.5), (int) ((scale * 260) + 0.5), true);
                    rainDrop28.alfa(true, 1100, 255, 1);
                    rainDrop28.scale(false, 5000, 1, 0);
                    rainDrop28.rotacija(false, 2000, 0, false);
                    Elements rainDrop29 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e19));
                    rainDrop29.randomNastavak(true);
                    rainDrop29.kretanje(false, 90, (int) ((scale * 0.21 + brzinaRainDrops) + 0.5), (int) ((scale * 190) + 0.5), (int) ((scale * 430) + 0.5), false);
                    rainDrop29.alfa(true, 2000, 200, 1);
                    rainDrop29.scale(false, 5000, 0.9f, 0);
                    rainDrop29.rotacija(false, 2000, 0, false);
                    Elements rainDrop30 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e7));
                    rainDrop30.randomNastavak(true);
                    rainDrop30.kretanje(true, 90, (int) ((scale * 0.5 + brzinaRainDrops) + 0.5), (int) ((scale * 190) + 0.5), (int) ((scale * 30) + 0.5), true);
                    rainDrop30.alfa(true, 1700, 255, 1);
                    rainDrop30.scale(false, 5000, 1, 0);
                    rainDrop30.rotacija(false, 2000, 0, false);
                    Elements rainDrop31 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e9));
                    rainDrop31.randomNastavak(true);
                    rainDrop31.kretanje(true, 90, (int) ((scale * 0.13 + brzinaRainDrops) + 0.5), (int) ((scale * 190) + 0.5), (int) ((scale * 180) + 0.5), true);
                    rainDrop31.alfa(true, 2400, 205, 1);
                    rainDrop31.scale(false, 5000, 1, 0);
                    rainDrop31.rotacija(false, 2000, 0, false);
                    Elements rainDrop32 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e15));
                    rainDrop32.randomNastavak(true);
                    rainDrop32.kretanje(false, 90, (int) ((scale * 0.13 + brzinaRainDrops) + 0.5), (int) ((scale * 190) + 0.5), (int) ((scale * 310) + 0.5), false);
                    rainDrop32.alfa(true, 1000, 255, 1);
                    rainDrop32.scale(false, 5000, 0.9f, 0);
                    rainDrop32.rotacija(false, 2000, 0, false);
                    Elements rainDrop33 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e5));
                    rainDrop33.randomNastavak(true);
                    rainDrop33.kretanje(true, 90, (int) ((scale * 0.35 + brzinaRainDrops) + 0.5), (int) ((scale * 200) + 0.5), (int) ((scale * 320) + 0.5), true);
                    rainDrop33.alfa(true, 1500, 200, 1);
                    rainDrop33.scale(false, 5000, 1, 0);
                    rainDrop33.rotacija(false, 2000, 0, false);
                    Elements rainDrop34 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e5));
                    rainDrop34.randomNastavak(true);
                    rainDrop34.kretanje(true, 90, (int) ((scale * 0 + brzinaRainDrops) + 0.5), (int) ((scale * 200) + 0.5), (int) ((scale * 120) + 0.5), true);
                    rainDrop34.alfa(true, 1500, 200, 1);
                    rainDrop34.scale(false, 5000, 1, 0);
                    rainDrop34.rotacija(false, 2000, 0, false);
                    Elements rainDrop35 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e8));
                    rainDrop35.randomNastavak(true);
                    rainDrop35.kretanje(false, 90, (int) ((scale * 0.16 + brzinaRainDrops) + 0.5), (int) ((scale * 210) + 0.5), (int) ((scale * 334) + 0.5), false);
                    rainDrop35.alfa(true, 1300, 200, 1);
                    rainDrop35.scale(false, 5000, 0.9f, 0);
                    rainDrop35.rotacija(false, 2000, 0, false);
                    Elements rainDrop36 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e9));
                    rainDrop36.randomNastavak(true);
                    rainDrop36.kretanje(true, 90, (int) ((scale * 0.06 + brzinaRainDrops) + 0.5), (int) ((scale * 220) + 0.5), (int) ((scale * 80) + 0.5), true);
                    rainDrop36.alfa(true, 2400, 205, 1);
                    rainDrop36.scale(false, 5000, 1, 0);
                    rainDrop36.rotacija(false, 2000, 0, false);
                    Elements rainDrop37 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e11));
                    rainDrop37.randomNastavak(true);
                    rainDrop37.kretanje(true, 90, (int) ((scale * 0.1 + brzinaRainDrops) + 0.5), (int) ((scale * 220) + 0.5), (int) ((scale * 240) + 0.5), true);
                    rainDrop37.alfa(true, 1800, 205, 1);
                    rainDrop37.scale(false, 5000, 1, 0);
                    rainDrop37.rotacija(false, 2000, 0, false);
                    Elements rainDrop38 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e10));
                    rainDrop38.randomNastavak(true);
                    rainDrop38.kretanje(false, 90, (int) ((scale * 0.11 + brzinaRainDrops) + 0.5), (int) ((scale * 240) + 0.5), (int) ((scale * 170) + 0.5), false);
                    rainDrop38.alfa(true, 2100, 255, 1);
                    rainDrop38.scale(false, 5000, 0.9f, 0);
                    rainDrop38.rotacija(false, 2000, 0, false);
                    Elements rainDrop39 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e11));
                    rainDrop39.randomNastavak(true);
                    rainDrop39.kretanje(true, 90, (int) ((scale * 0.2 + brzinaRainDrops) + 0.5), (int) ((scale * 240) + 0.5), (int) ((scale * 40) + 0.5), true);
                    rainDrop39.alfa(true, 1800, 205, 1);
                    rainDrop39.scale(false, 5000, 1, 0);
                    rainDrop39.rotacija(false, 2000, 0, false);
                    Elements rainDrop40 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e10));
                    rainDrop40.randomNastavak(true);
                    rainDrop40.kretanje(false, 90, (int) ((scale * 0.13 + brzinaRainDrops) + 0.5), (int) ((scale * 240) + 0.5), (int) ((scale * 320) + 0.5), false);
                    rainDrop40.alfa(true, 2100, 255, 1);
                    rainDrop40.scale(false, 5000, 0.9f, 0);
                    rainDrop40.rotacija(false, 2000, 0, false);
                    Elements rainDrop41 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e3));
                    rainDrop41.randomNastavak(true);
                    rainDrop41.kretanje(true, 90, (int) ((scale * 0.17 + brzinaRainDrops) + 0.5), (int) ((scale * 250) + 0.5), (int) ((scale * 50) + 0.5), true);
                    rainDrop41.alfa(true, 1000, 255, 1);
                    rainDrop41.scale(false, 2000, 1, 0);
                    rainDrop41.rotacija(false, 2000, 0, false);
                    Elements rainDrop42 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e3));
                    rainDrop42.randomNastavak(true);
                    rainDrop42.kretanje(false, 90, (int) ((scale * 0.14 + brzinaRainDrops) + 0.5), (int) ((scale * 250) + 0.5), (int) ((scale * 180) + 0.5), false);
                    rainDrop42.alfa(true, 2500, 200, 1);
                    rainDrop42.scale(false, 5000, 0.9f, 0);
                    rainDrop42.rotacija(false, 2000, 0, false);
                    Elements rainDrop43 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e14));
                    rainDrop43.randomNastavak(true);
                    rainDrop43.kretanje(false, 90, (int) ((scale * 0.08 + brzinaRainDrops) + 0.5), (int) ((scale * 250) + 0.5), (int) ((scale * 280) + 0.5), false);
                    rainDrop43.alfa(true, 900, 255, 1);
                    rainDrop43.scale(false, 5000, 0.9f, 0);
                    rainDrop43.rotacija(false, 2000, 0, false);
                    Elements rainDrop44 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e14));
                    rainDrop44.randomNastavak(true);
                    rainDrop44.kretanje(false, 90, (int) ((scale * 0.12 + brzinaRainDrops) + 0.5), (int) ((scale * 50) + 0.5), (int) ((scale * 280) + 0.5), false);
                    rainDrop44.alfa(true, 900, 255, 1);
                    rainDrop44.scale(false, 5000, 0.9f, 0);
                    rainDrop44.rotacija(false, 2000, 0, false);
                    Elements rainDrop45 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e13));
                    rainDrop45.randomNastavak(true);
                    rainDrop45.kretanje(false, 90, (int) ((scale * 0.07 + brzinaRainDrops) + 0.5), (int) ((scale * 270) + 0.5), (int) ((scale * 170) + 0.5), false);
                    rainDrop45.alfa(true, 800, 255, 1);
                    rainDrop45.scale(false, 5000, 0.9f, 0);
                    rainDrop45.rotacija(false, 2000, 0, false);
                    Elements rainDrop46 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e19));
                    rainDrop46.randomNastavak(true);
                    rainDrop46.kretanje(true, 90, (int) ((scale * 0.35 + brzinaRainDrops) + 0.5), (int) ((scale * 270) + 0.5), (int) ((scale * 300) + 0.5), true);
                    rainDrop46.alfa(true, 3000, 200, 1);
                    rainDrop46.scale(false, 5000, 1, 0);
                    rainDrop46.rotacija(false, 2000, 0, false);
                    Elements rainDrop47 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e13));
                    rainDrop47.randomNastavak(true);
                    rainDrop47.kretanje(false, 90, (int) ((scale * 0.29 + brzinaRainDrops) + 0.5), (int) ((scale * 170) + 0.5), (int) ((scale * 170) + 0.5), false);
                    rainDrop47.alfa(true, 800, 255, 1);
                    rainDrop47.scale(false, 5000, 0.9f, 0);
                    rainDrop47.rotacija(false, 2000, 0, false);
                    Elements rainDrop48 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e7));
                    rainDrop48.randomNastavak(true);
                    rainDrop48.kretanje(true, 90, (int) ((scale * 0.2 + brzinaRainDrops) + 0.5), (int) ((scale * 290) + 0.5), (int) ((scale * 30) + 0.5), true);
                    rainDrop48.alfa(true, 1700, 255, 1);
                    rainDrop48.scale(false, 5000, 1, 0);
                    rainDrop48.rotacija(false, 2000, 0, false);
                    Elements rainDrop49 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e4));
                    rainDrop49.randomNastavak(true);
                    rainDrop49.kretanje(true, 90, (int) ((scale * 0.45 + brzinaRainDrops) + 0.5), (int) ((scale * 300) + 0.5), (int) ((scale * 470) + 0.5), true);
                    rainDrop49.alfa(true, 3000, 200, 1);
                    rainDrop49.scale(false, 5000, 1, 0);
                    rainDrop49.rotacija(false, 2000, 0, false);
                    Elements rainDrop50 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e8));
                    rainDrop50.randomNastavak(true);
                    rainDrop50.kretanje(false, 90, (int) ((scale * 0.29 + brzinaRainDrops) + 0.5), (int) ((scale * 310) + 0.5), (int) ((scale * 320) + 0.5), false);
                    rainDrop50.alfa(true, 1300, 200, 1);
                    rainDrop50.scale(false, 5000, 0.9f, 0);
                    rainDrop50.rotacija(false, 2000, 0, false);
                    Elements rainDrop51 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e8));
                    rainDrop51.randomNastavak(true);
                    rainDrop51.kretanje(false, 90, (int) ((scale * 0.01 + brzinaRainDrops) + 0.5), (int) ((scale * 110) + 0.5), (int) ((scale * 320) + 0.5), false);
                    rainDrop51.alfa(true, 1300, 200, 1);
                    rainDrop51.scale(false, 5000, 0.9f, 0);
                    rainDrop51.rotacija(false, 2000, 0, false);
                    Elements rainDrop52 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e21));
                    rainDrop52.randomNastavak(true);
                    rainDrop52.kretanje(false, 90, (int) ((scale * 0.27 + brzinaRainDrops) + 0.5), (int) ((scale * 300) + 0.5), (int) ((scale * 100) + 0.5), false);
                    rainDrop52.alfa(true, 1800, 200, 1);
                    rainDrop52.scale(false, 5000, 0.9f, 0);
                    rainDrop52.rotacija(false, 2000, 0, false);
                    Elements rainDrop53 = new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e20));
                    rainDrop53.randomNastavak(true);
                    rainDrop53.kretanje(true, 90, (int) ((scale * 0.2 + brzinaRainDrops) + 0.5), (int) ((scale * 320) + 0.5), (int) ((scale * 40) + 0.5), true);
                    rainDrop53.alfa(true, 1500, 200, 1);
                    rainDrop53.scale(false, 5000, 1, 0);
                    rainDrop53.rotacija(false, 2000, 0, false);
                    // drawing order of the drops
                    elements.add(rainDrop0);
                    elements.add(rainDrop7);
                    elements.add(rainDrop13);
                    elements.add(rainDrop25);
                    elements.add(rainDrop14);
                    elements.add(rainDrop33);
                    elements.add(rainDrop16);
                    elements.add(rainDrop28);
                    elements.add(rainDrop3);
                    elements.add(rainDrop30);
                    elements.add(rainDrop51);
                    elements.add(rainDrop36);
                    elements.add(rainDrop4);
                    elements.add(rainDrop40);
                    elements.add(rainDrop22);
                    elements.add(rainDrop2);
                    elements.add(rainDrop45);
                    elements.add(rainDrop43);
                    elements.add(rainDrop32);
                    elements.add(rainDrop17);
                    elements.add(rainDrop6);
                    elements.add(rainDrop5);
                    elements.add(rainDrop46);
                    elements.add(rainDrop29);
                    elements.add(rainDrop53);
                    elements.add(rainDrop26);
                    elements.add(rainDrop24);
                    elements.add(rainDrop11);
                    elements.add(rainDrop41);
                    elements.add(rainDrop42);
                    elements.add(rainDrop49);
                    elements.add(rainDrop12);
                    elements.add(rainDrop34);
                    elements.add(rainDrop18);
                    elements.add(rainDrop27);
                    elements.add(rainDrop19);
                    elements.add(rainDrop48);
                    elements.add(rainDrop50);
                    elements.add(rainDrop20);
                    elements.add(rainDrop52);
                    elements.add(rainDrop38);
                    elements.add(rainDrop39);
                    elements.add(rainDrop1);
                    elements.add(rainDrop47);
                    elements.add(rainDrop44);
                    elements.add(rainDrop10);
                    elements.add(rainDrop35);
                    elements.add(rainDrop31);
                    elements.add(rainDrop8);
                    elements.add(rainDrop23);
                    elements.add(rainDrop37);
                    elements.add(rainDrop15);
                    elements.add(rainDrop9);
                    elements.add(rainDrop21);
                }
            }
        }

        /**
         * Returns true only when there is an active network that reports itself connected. A null
         * active network counts as no connection. getActiveNetworkInfo needs the
         * ACCESS_NETWORK_STATE permission.
         */
        private boolean isNetworkAvailable() {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                return true;
            }
            return false;
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            // Only the lift of the finger is handled, so a drag that ends in the corner also opens
            // the settings.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The setting is read again on each tap, so turning the shortcut off takes effect
                // at once.
                SettShort = mPrefs.getBoolean("optionSettings", Boolean.parseBoolean(getString(R.string.firstSettingsShortcut)));
                eventX = event.getX();
                eventY = event.getY();
                // The tap area is a fixed 155 × 155 pixels in the top-left corner and is not
                // scaled by density. That is about 1.6 cm wide at 240 dpi and about 0.8 cm at 480
                // dpi.
                if (eventX <= 155 && eventY <= 155 && SettShort) {
                    // klik is a static flag that this class only ever sets to true, just before
                    // the settings screen starts.
                    klik=true;
                    Intent dialogIntent = new Intent(GifDropsWallpaperActivity.this, WallpaperSettings.class);
                    // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
                    // Without it, startActivity throws.
                    dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    GifDropsWallpaperActivity.this.startActivity(dialogIntent);
                }
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Without this call the engine receives no onTouchEvent calls, and the settings corner
            // does nothing.
            setTouchEventsEnabled(true);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            mPrefs.unregisterOnSharedPreferenceChangeListener(this);
            // The pending frame is removed before the images are recycled, so no later drawFrame
            // draws or measures a recycled image.
            mHandler.removeCallbacks(mDraw);
            for (int i = 0; i < elements.size(); i++) {
                if (elements.get(i).b != null) {
                    // Each image is recycled once and its reference cleared, so the null check
                    // skips it on any later pass.
                    elements.get(i).b.recycle();
                    elements.get(i).b = null;
                }
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            mVisible = visible;
            // Becoming visible draws at once and restarts the 20 ms loop. Hiding cancels the
            // queued frame.
            if (visible) {
                drawFrame();
            } else {
                mHandler.removeCallbacks(mDraw);
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            shape = mPrefs.getString("optionBackground", getString(R.string.firstPicture));
            RainDropDensity = mPrefs.getString("optionRainDropsDensity", getString(R.string.firstRainDropsDensity));
            RainDropSpeed = mPrefs.getString("optionRainDropsSpeed", getString(R.string.firstRainDropsSpeed));
            SettShort = mPrefs.getBoolean("optionSettings", Boolean.parseBoolean(getString(R.string.firstSettingsShortcut)));
            Rain = mPrefs.getBoolean("Rain",true);
            Raindrops = mPrefs.getBoolean("Raindrops", Boolean.parseBoolean(getString(R.string.firstRainDropsEnabled)));
            visina=getResources().getDisplayMetrics().heightPixels;
            sirina=getResources().getDisplayMetrics().widthPixels;
            // A speed value other than these three leaves brzinaRainDrops unchanged, and it starts
            // at 0. The list is not rebuilt here, so a new speed only reaches the drops on the
            // next AddElements.
            if (RainDropSpeed.equals("normal")) {
                brzinaRainDrops = 2;
            } else if (RainDropSpeed.equals("slow")) {
                brzinaRainDrops = 0;
            } else if (RainDropSpeed.equals("fast")) {
                brzinaRainDrops = 4;
            }
            // A surface wider than tall sets every startX to twice the portrait column AddElements
            // built and moves the element there, and a taller one sets it back. For example,
            // startX 150 becomes 300 in landscape and returns to 150 in portrait, and two
            // landscape changes in a row still give 300.
            if (width > height) {
               RainDropDensity = mPrefs.getString("optionRainDropsDensity", getString(R.string.firstRainDropsDensity));
        RainDropSpeed = mPrefs.getString("optionRainDropsSpeed", getString(R.string.firstRainDropsSpeed));
        SettShort = mPrefs.getBoolean("optionSettings", Boolean.parseBoolean(getString(R.string.firstSettingsShortcut)));
        Rain = mPrefs.getBoolean("Rain",true);
        Raindrops = mPrefs.getBoolean("Raindrops", Boolean.parseBoolean(getString(R.string.firstRainDropsEnabled)));

                // firstTime only records that a surface change has been seen. Both branches change
                // startX in the same way.
                if (firstTime) {
                    for (int i = 0; i < elements.size(); i++) {
                        elements.get(i).startX=elements.get(i).portraitX*2;
                        elements.get(i).x = elements.get(i).startX;
                    }
                } else {
                    for (int i = 0; i < elements.size(); i++) {
                        elements.get(i).startX=elements.get(i).portraitX*2;
                        elements.get(i).x = elements.get(i).startX;
                    }
                    firstTime = true;
                }
            } else {
                RainDropDensity = mPrefs.getString("optionRainDropsDensity", getString(R.string.firstRainDropsDensity));
        RainDropSpeed = mPrefs.getString("optionRainDropsSpeed", getString(R.string.firstRainDropsSpeed));
        SettShort = mPrefs.getBoolean("optionSettings", Boolean.parseBoolean(getString(R.string.firstSettingsShortcut)));
        Rain = mPrefs.getBoolean("Rain",true);
        Raindrops = mPrefs.getBoolean("Raindrops", Boolean.parseBoolean(getString(R.string.firstRainDropsEnabled)));
                if (firstTime) {
                    for (int i = 0; i < elements.size(); i++) {
                        elements.get(i).startX=elements.get(i).portraitX;
                        elements.get(i).x = elements.get(i).startX;
                    }
                } else {
                    for (int i = 0; i < elements.size(); i++) {
                        elements.get(i).startX=elements.get(i).portraitX;
                        elements.get(i).x = elements.get(i).startX;
                    }
                    firstTime = true;
                }
            }
            // width and height follow every change. A 1080×1920 surface followed by 1920×1080
            // leaves width 1920 and height 1080.
            GifDropsWallpaperActivity.this.height=height;
            GifDropsWallpaperActivity.this.width=width;
            holder=getSurfaceHolder();
            c=null;
            // This must come after width and height are updated, and mNyan must already be
            // decoded, which the constructor guarantees.
            mScaleX = GifDropsWallpaperActivity.this.width / (1.f * mNyan.width());
            mScaleY = GifDropsWallpaperActivity.this.height / (1.f * mNyan.height());
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing mVisible lets the next onOffsetsChanged restart the drawing loop.
            mVisible = false;
            mHandler.removeCallbacks(mDraw);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            // Offsets that arrive while mVisible is false restart drawing. While it is true they
            // are ignored, so scrolling the home screen does not move the background.
            if (!mVisible) {
                mVisible = true;
                drawFrame();
            }
        }

        void drawFrame() {
            // tick runs first so the movie frame drawn below matches the current time.
            tick();
            holder = getSurfaceHolder();
            c = null;
            try {
                c = holder.lockCanvas();
                // lockCanvas returns null while the surface is not ready. In that case nothing is
                // drawn, but the element state still advances and the next frame is still
                // scheduled.
                if (c != null) {
                    drawAll(c);
                    drawTouchPoint(c);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // The canvas is posted only if the lock succeeded. An IllegalArgumentException
                    // here, raised when the surface has already been released, is dropped so the
                    // rescheduling below still runs.
                    if (c != null) {
                        holder.unlockCanvasAndPost(c);
                    }
                } catch (IllegalArgumentException e) {
                }
            }
            // Removing any pending mDraw before posting keeps at most one frame queued. This
            // matters because drawFrame is also called from the constructor, onVisibilityChanged
            // and onOffsetsChanged.
            mHandler.removeCallbacks(mDraw);
            // update runs after the canvas has been posted, so each frame on screen shows the
            // positions computed on the previous call.
            update(c);
            // The next frame is due in 20 ms, so the loop runs at most about 50 frames per second.
            // update advances the elements once per call, so every speed is in pixels per frame
            // and real speed drops when frames run late.
            mHandler.postDelayed(mDraw, Elements.FRAME_MS);
        }

        void drawTouchPoint(Canvas canvas) {
        }

        void drawAll(Canvas c) {
            // The save, scale and restore around the movie keep its stretch factors out of the
            // matrices used for the elements.
            c.save();
            // The background colour is filled first, so any area the movie frame leaves
            // transparent shows this colour.
            c.drawColor(Color.parseColor("#F772A7"));
            // mScaleX and mScaleY stretch the movie to the surface width and height, without
            // keeping its aspect ratio. A 360×640 movie on a 1080×1920 surface gets 3.0 on both
            // axes. On 1920×1080 it gets 5.33 and 1.69.
            c.scale(mScaleX, mScaleY);
            mNyan.setTime(mWhen);
            mNyan.draw(c, 0f, 0f);
            c.restore();
            if (elements != null) {
                // Elements are drawn in list order, so later entries cover earlier ones where they
                // overlap.
                for (int i = 0; i < elements.size(); i++) {
                    // Order matters here: the element is scaled and rotated about its own centre,
                    // then moved to (x, y). Translating first would make the scale and rotation
                    // pivot around the wrong point.
                    Matrix m = new Matrix();
                    m.postScale(elements.get(i).scale, elements.get(i).scale, elements.get(i).b.getWidth() / 2, elements.get(i).b.getHeight() / 2);
                    m.postRotate(elements.get(i).rotacija, elements.get(i).b.getWidth() / 2, elements.get(i).b.getHeight() / 2);
                    m.postTranslate(elements.get(i).x, elements.get(i).y);
                    // One Paint is shared by all elements, so alpha must be set again before each
                    // draw.
                    mPaint.setAlpha(elements.get(i).alfa);
                    c.drawBitmap(elements.get(i).b, m, mPaint);
                }
            } else {
                Toast.makeText(GifDropsWallpaperActivity.this, "error: no elements", Toast.LENGTH_SHORT).show();
            }
        }
        void tick() {
            // -1 means the clock has not started yet. The constructor and every preference change
            // set it, so the next frame shows the movie from time 0 and records a new mStart.
            if (mWhen == -1L) {
                mWhen = 0;
                mStart = SystemClock.uptimeMillis();
            } else {
                long diff = SystemClock.uptimeMillis() - mStart;
                // mWhen is the position inside one loop of the movie, in milliseconds. With a
                // duration of 1200 and 3500 ms since mStart, mWhen is 3500 % 1200 = 1100.
                // mNyanDuration is at least 1 once a movie is decoded, so this modulo cannot
                // divide by zero.
                mWhen = (int) (diff % mNyanDuration);
            }
        }
        public void update(Canvas c) {
            // width and height are the service fields written in onSurfaceChanged. Until that has
            // run they are 0, and the display size stands in, so the bounds checks and the nextInt
            // bounds have real values.
            if (width == 0) {
                width = getResources().getDisplayMetrics().widthPixels;
            }
            if (height == 0) {
                height = getResources().getDisplayMetrics().heightPixels;
            }
            for (int i = 0; i < elements.size(); i++) {
                if (!elements.get(i).vremenskaPromena) {
                    if (elements.get(i).kretanje) {
                        // ugao is in degrees and is turned into radians here. Screen y grows
                        // downward, so 90 gives xAdd of about 0 and yAdd equal to brzina, which is
                        // straight down. An angle of 45 with brzina 4 gives about 2.83 on each
                        // axis, down and to the right.
                        float xAdd = (float) Math.cos(elements.get(i).ugao * Math.PI / 180) * elements.get(i).brzina;
                        float yAdd = (float) Math.sin(elements.get(i).ugao * Math.PI / 180) * elements.get(i).brzina;
                        elements.get(i).x = elements.get(i).x + xAdd;
                        elements.get(i).y = elements.get(i).y + yAdd;
                        // An element counts as gone only after it has moved a full image size past
                        // an edge, so it is completely off screen before it is reset. With width
                        // 1080 and an image 40 pixels wide, the reset happens once x reaches 1120
                        // or falls below -40.
                        if (/*desno*/elements.get(i).x >= width + elements.get(i).b.getWidth() || /*dole*/elements.get(i).y >= height + elements.get(i).b.getHeight() || /*levo*/elements.get(i).x < 0 - elements.get(i).b.getWidth() || /*gore*/elements.get(i).y < 0 - elements.get(i).b.getHeight()) {
                            // The respawn only happens if the element has been inside the bounds
                            // at least once. An element that starts outside keeps moving until it
                            // enters. If its path points away from the screen, it keeps moving and
                            // is never placed again.
                            if (elements.get(i).bioNaEkranu) {
                                if (elements.get(i).randomNastavak) {
                                    // Random.nextInt needs a positive bound. The element's scaled
                                    // width must therefore stay below width, and its scaled height
                                    // below height, or nextInt throws IllegalArgumentException.
                                    // For example, scale 0.9 and an image 100 pixels wide on a
                                    // 1080 screen give a bound of 990, so x falls in 0..989.
                                    elements.get(i).x = randomGenerator.nextInt((int) (width - (elements.get(i).b.getWidth() * elements.get(i).scale)));
                                    elements.get(i).y = randomGenerator.nextInt((int) (height - (elements.get(i).b.getHeight() * elements.get(i).scale)));
                                    elements.get(i).bioNaEkranu = true;
                                } else {
                                    // Elements without random placement go back to startX and
                                    // startY. If that point is itself outside the bounds,
                                    // bioNaEkranu is cleared, and the element has to travel back
                                    // onto the screen before it can respawn again.
                                    elements.get(i).x = elements.get(i).startX;
                                    elements.get(i).y = elements.get(i).startY;
                                    if (/*desno*/elements.get(i).x >= width + elements.get(i).b.getWidth() || /*dole*/elements.get(i).y >= height + elements.get(i).b.getHeight() || /*levo*/elements.get(i).x < 0 - elements.get(i).b.getWidth() || /*gore*/elements.get(i).y < 0 - elements.get(i).b.getHeight()) {
                                        elements.get(i).bioNaEkranu = false;
                                    } else {
                                        elements.get(i).bioNaEkranu = true;
                                    }
                                }
                            }
                            // These resets run for every element that passed an edge, whether or
                            // not it was placed again. bioNaEkranu is assigned startBioNaEkranu
                            // last, so that start value replaces whatever the branch above
                            // decided.
                            elements.get(i).rotacija = elements.get(i).startRotacija;
                            elements.get(i).scale = elements.get(i).startScale;
                            elements.get(i).alfa = elements.get(i).startAlfa;
                            elements.get(i).bioNaEkranu = elements.get(i).startBioNaEkranu;
                        } else {
                            // Any step that ends inside the bounds marks the element as having
                            // been on screen, which allows the respawn above on a later exit.
                            elements.get(i).bioNaEkranu = true;
                        }
                    }
                    // rotacija changes by brzinaRotacije every frame and is not wrapped.
                    // Matrix.postRotate takes any angle, so 370 draws the same as 10.
                    if (elements.get(i).rotacijaF) {
                        if (elements.get(i).smerRotacijePozitivan) {
                            elements.get(i).rotacija = elements.get(i).rotacija + elements.get(i).brzinaRotacije;
                        } else {
                            elements.get(i).rotacija = elements.get(i).rotacija - elements.get(i).brzinaRotacije;
                        }
                    }
                    if (elements.get(i).scaleF) {
                        // Scale moves between 0 and 1 in steps of brzinaScale. With scaleType 1 it
                        // jumps back to 1 at the low end and keeps shrinking. With scaleType 2 it
                        // jumps to 0 at the high end and keeps growing. Any other type turns
                        // around at each end. For example, type 0 with brzinaScale 0.1 runs about
                        // 1, 0.9, …, 0, 0.1, …, 1 and repeats.
                        if (elements.get(i).scale <= 0) {
                            if (elements.get(i).randomNastavak) {
                                // Random placement happens at the moment scale reaches 0, so the
                                // jump is not visible. At scale 0 the nextInt bounds are the full
                                // width and height.
                                elements.get(i).x = randomGenerator.nextInt((int) (width - (elements.get(i).b.getWidth() * elements.get(i).scale)));
                                elements.get(i).y = randomGenerator.nextInt((int) (height - (elements.get(i).b.getHeight() * elements.get(i).scale)));
                            }
                            elements.get(i).scaleTag = true;
                            if (elements.get(i).scaleType == 1) {
                                elements.get(i).scaleTag = false;
                                elements.get(i).scale = 1;
                            }
                        } else if (elements.get(i).scale >= 1) {
                            elements.get(i).scaleTag = false;
                            if (elements.get(i).scaleType == 2) {
                                elements.get(i).scaleTag = true;
                                elements.get(i).scale = 0;
                            }
                        }
                        if (elements.get(i).scaleTag) {
                            elements.get(i).scale = elements.get(i).scale + elements.get(i).brzinaScale;
                        } else {
                            elements.get(i).scale = elements.get(i).scale - elements.get(i).brzinaScale;
                        }
                    }
                    if (elements.get(i).alfaF) {
                        // Alpha moves between brzinaAlfa and startAlfa - brzinaAlfa. With
                        // startAlfa 200 and brzinaAlfa 5, it turns upward at or below 5 and
                        // downward at or above 195. alfaType 1 jumps back to startAlfa at the low
                        // end, and alfaType 2 jumps to 0 at the high end.
                        if (elements.get(i).alfa <= (elements.get(i).brzinaAlfa)) {
                            // The element is moved while it is almost transparent, so the fade
                            // hides the jump.
                            if (elements.get(i).randomNastavak) {
                                elements.get(i).x = randomGenerator.nextInt((int) (width - (elements.get(i).b.getWidth() * elements.get(i).scale)));
                                elements.get(i).y = randomGenerator.nextInt((int) (height - (elements.get(i).b.getHeight() * elements.get(i).scale)));
                            }
                            elements.get(i).alfaTag = true;
                            if (elements.get(i).alfaType == 1) {
                                elements.get(i).alfaTag = false;
                                elements.get(i).alfa = elements.get(i).startAlfa;
                            }
                        } else if (elements.get(i).alfa >= (elements.get(i).startAlfa - elements.get(i).brzinaAlfa)) {
                            elements.get(i).alfaTag = false;
                            if (elements.get(i).alfaType == 2) {
                                elements.get(i).alfaTag = true;
                                elements.get(i).alfa = 0;
                            }
                        }
                        if (elements.get(i).alfaTag) {
                            elements.get(i).alfa = elements.get(i).alfa + elements.get(i).brzinaAlfa;
                        } else {
                            elements.get(i).alfa = elements.get(i).alfa - elements.get(i).brzinaAlfa;
                        }
                    }
                } else {
                    // Timed elements skip movement, rotation, scale and alpha entirely. They only
                    // jump to a random spot each time vremenskiPeriod runs out, and the same
                    // positive-bound rule for nextInt applies.
                    if (elements.get(i).vremenskiPeriod <= 0) {
                        elements.get(i).x = randomGenerator.nextInt((int) (width - (elements.get(i).b.getWidth() * elements.get(i).scale)));
                        elements.get(i).y = randomGenerator.nextInt((int) (height - (elements.get(i).b.getHeight() * elements.get(i).scale)));
                        elements.get(i).vremenskiPeriod = elements.get(i).brzinaVremenskePromene;
                    }
                    // FRAME_MS is the delay drawFrame posts with, so vremenskiPeriod counts
                    // scheduled frame time, not real time, and a slow frame stretches the period.
                    // For example, brzinaVremenskePromene 1000 gives one jump every 50 frames.
                    elements.get(i).vremenskiPeriod = elements.get(i).vremenskiPeriod - Elements.FRAME_MS;
                }
            }
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            shape=prefs.getString("optionBackground", getString(R.string.firstPicture));
            RainDropDensity = prefs.getString("optionRainDropsDensity", getString(R.string.firstRainDropsDensity));
            RainDropSpeed = prefs.getString("optionRainDropsSpeed", getString(R.string.firstRainDropsSpeed));
            SettShort = prefs.getBoolean("optionSettings", Boolean.parseBoolean(getString(R.string.firstSettingsShortcut)));
            Rain = mPrefs.getBoolean("Rain",true);
            Raindrops = mPrefs.getBoolean("Raindrops", Boolean.parseBoolean(getString(R.string.firstRainDropsEnabled)));
            visina=getResources().getDisplayMetrics().heightPixels;
            sirina=getResources().getDisplayMetrics().widthPixels;
            is=getResources().openRawResource(getResources().getIdentifier("raw/s" + Integer.parseInt(shape.substring(2)), "raw", getPackageName()));
            if (is != null) {
                mNyan = Movie.decodeStream(is);
                mNyanDuration = mNyan.duration() > 0 ? mNyan.duration() : 1;
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                is = null;
            }
            // width and height are 0 before the first onSurfaceChanged, which gives factors of 0
            // here until that call sets them again.
            mScaleX = GifDropsWallpaperActivity.this.width / (1.f * mNyan.width());
            mScaleY = GifDropsWallpaperActivity.this.height / (1.f * mNyan.height());
            mWhen = -1;
            if (RainDropSpeed.equals("normal")) {
                brzinaRainDrops = 2;
            } else if (RainDropSpeed.equals("slow")) {
                brzinaRainDrops = 0;
            } else if (RainDropSpeed.equals("fast")) {
                brzinaRainDrops = 4;
            }
            // The field is replaced by a new list. update and drawAll read the field on each call,
            // so they use the new list from the next frame.
            if(elements != null){
                elements = null;
            }
            elements = new ArrayList<Elements>();
            AddElements();
        }
    }
}
