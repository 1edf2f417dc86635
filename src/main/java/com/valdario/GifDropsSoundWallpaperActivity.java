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
import android.media.MediaPlayer;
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

/**
 * Wallpaper service whose engines draw a looping animated background, move drop bitmaps over it
 * and play a looping sound. The player, volume, sound, sizes, visibility flag and handler are
 * service fields, so every engine it creates shares them.
 */
public class GifDropsSoundWallpaperActivity extends WallpaperService {
    BitmapFactory.Options options;
    /**
     * Created with the service, so it is bound to the looper of the thread that constructs it.
     * Frames posted by every engine run there one at a time.
     */
    private final Handler mHandler = new Handler();
    /**
     * Shared by all engines. One engine hiding or losing its surface clears it for the others too.
     */
    private boolean mVisible;
    Random randomGenerator;
    public float scale;
    public float scaleRotacija;
    public float scaleBrzina;
    private SharedPreferences mPrefs;
    int width;
    int height;
    double inches = 0;
    /**
     * The service and each engine open preferences under this one name, so they all read and
     * listen to the same file.
     */
    public static String SHARED_PREFS_NAME;
    public static boolean klik = false;
    String sound = null;
    int soundResId;
    float volume;
    boolean soundEnabled;
    boolean firstTime = false;
    /**
     * A single player for the whole service. Engines release and replace it, so every use has to
     * check for null, and a change made by one engine is heard in all of them.
     */
    private MediaPlayer mediaPlayer;
    int visina;
    int sirina;
    @Override
    public void onCreate ()
    {
        super.onCreate();
        mPrefs = getSharedPreferences(SHARED_PREFS_NAME, 0);
        // The default comes from a string resource; any text other than "true" (ignoring case)
        // parses as false.
        soundEnabled = mPrefs.getBoolean("soundEnabled", Boolean.parseBoolean(getString(R.string.firstSoundEnabled)));
        if(soundEnabled)
        {volume = mPrefs.getFloat("volume", 1);
        // The stored sound name has to be a key of mapOfSounds; its value is the raw resource
        // played.
        sound=mPrefs.getString("optionSound", getString(R.string.firstSound));
        soundResId=UIApplication.mapOfSounds.get(sound).intValue();
        mediaPlayer = MediaPlayer.create(getApplicationContext(), soundResId);
        mediaPlayer.setVolume(volume,volume);
        // Looping keeps the sound going until an engine pauses or releases the player.
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
        }
        else{ if(mediaPlayer!=null) {
           if (mediaPlayer.isPlaying())
               try {
                   mediaPlayer.pause();
               } catch (Exception e) {
                   e.printStackTrace();
               }
       }
        }

        scaleBrzina=getResources().getDisplayMetrics().density;
        scaleRotacija=getResources().getDisplayMetrics().density;
        randomGenerator = new Random();
        options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // Display density factor. AddElements multiplies every element coordinate and speed offset
        // by it, so layouts keep their proportions across densities.
        scale=getResources().getDisplayMetrics().density;

        visina =getResources().getDisplayMetrics().heightPixels;
        sirina=getResources().getDisplayMetrics().widthPixels;
        DisplayMetrics dm = getBaseContext().getResources().getDisplayMetrics();

        // The pixel diagonal divided by densityDpi is a rough diagonal in inches. densityDpi is
        // the density bucket, not the measured panel, so this is an estimate. Example: 1600 x 2560
        // at 320 dpi gives about 3019 px / 320 = 9.4 and takes the branch. 1080 x 1920 at 480
        // gives about 4.6 and does not.
        double x = Math.sqrt(dm.widthPixels * dm.widthPixels + dm.heightPixels
                * dm.heightPixels);
        if (x / dm.densityDpi > 9.0) {
            // On such screens every position and speed offset in AddElements doubles. Example: at
            // density 2 an initial coordinate of 300 becomes 300 * 4 = 1200 px.
            scale *= 2;
            scaleBrzina *= 2;
            scaleRotacija *= 0.6;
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

    /**
     * One wallpaper instance. It draws the movie background stretched to the surface, then the
     * element list in order, and redraws every 20 ms while its loop runs. Any preference change
     * rebuilds it.
     */
    class CubeEngine extends Engine	implements SharedPreferences.OnSharedPreferenceChangeListener {
        Canvas c;
        /**
         * Drawing order is list order, so later elements paint over earlier ones. The list is
         * replaced as a whole on rebuild, never edited in place.
         */
        public ArrayList<Elements> elements = new ArrayList<Elements>();
        public Bitmap slikaElement22;
        public Bitmap slikaElement24;
        public Bitmap slikaElement23;
        public String shape;
        public String RainDropDensity;
        public String RainDropSpeed;
        public float brzinaRainDrops;
        public String RainbowType;
        public float brzinaRain;
        public boolean SettShort;
        public boolean Raindrops;
        public boolean Rain;
        SurfaceHolder holder;
        public float eventX;
        public float eventY;
        public int ugaoKise;
        public InputStream is;
        private Runnable mNyanNyan;
        private final Paint mPaint = new Paint();
        private final Paint mPaintBG=new Paint();
        /**
         * One Runnable per engine, so removeCallbacks(mDraw) on the shared handler cancels only
         * this engine's pending frame.
         */
        private final Runnable mDraw = new Runnable() {
            public void run() {
                drawFrame();
            }
        };


        public boolean soundEnabled;
        public String sound;
        Matrix m = new Matrix();
        private Movie mNyan;
        /**
         * Loop length of the movie in ms; kept at least 1 because tick() uses it as a modulo
         * divisor.
         */
        private int mNyanDuration;
        float mScaleX;
        float mScaleY;
        long mStart;
        /**
         * Playback position in the movie in ms. -1 before the first tick tells tick() to start the
         * clock.
         */
        int mWhen;
        CubeEngine() {

            mPaint.setTextSize(72);
            mPaint.setAntiAlias(true);
            mPaint.setFilterBitmap(true);
            mPaint.setDither(false);
            mPaintBG.setAntiAlias(true);
            mPaintBG.setFilterBitmap(true);
            mPaintBG.setDither(true);

            // Initialize settings

            mPrefs = GifDropsSoundWallpaperActivity.this.getSharedPreferences(SHARED_PREFS_NAME, 0);
            // Registered first, then called once with a null key so the listener performs the full
            // load (movie, sound, speed, elements). The key is never read, so null is accepted.
            mPrefs.registerOnSharedPreferenceChangeListener(this);
            onSharedPreferenceChanged(mPrefs, null);
            shape = mPrefs.getString("optionBackground", getString(R.string.firstPicture));
            RainDropDensity = mPrefs.getString("optionRainDropsDensity", getString(R.string.firstRainDropsDensity));
            RainDropSpeed = mPrefs.getString("optionRainDropsSpeed", getString(R.string.firstRainDropsSpeed));
            SettShort = mPrefs.getBoolean("optionSettings", Boolean.parseBoolean(getString(R.string.firstSettingsShortcut)));
            Rain = mPrefs.getBoolean("Rain", true);
            Raindrops = mPrefs.getBoolean("Raindrops", Boolean.parseBoolean(getString(R.string.firstRainDropsEnabled)));
            visina=getResources().getDisplayMetrics().heightPixels;
            sirina=getResources().getDisplayMetrics().widthPixels;
            // Opens raw resource "s" followed by the number taken from shape after its first two
            // characters. parseInt drops leading zeros, so "07" from index 2 on gives raw/s7.
            // Anything not an integer there throws. An unknown name resolves to id 0, and
            // openRawResource then throws NotFoundException.
            is=getResources().openRawResource(getResources().getIdentifier("raw/s" + Integer.parseInt(shape.substring(2)),
                    "raw", getPackageName()));
            if (is != null) {
                mNyan = Movie.decodeStream(is);
                mNyanDuration = mNyan.duration();
                // A zero duration is raised to 1 so the modulo in tick() never divides by zero;
                // such a movie stays on frame 0.
                if (mNyanDuration == 0) {
                    mNyanDuration = 1; }
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                is=null; }
            mWhen = -1;
            soundEnabled = mPrefs.getBoolean("soundEnabled", Boolean.parseBoolean(getString(R.string.firstSoundEnabled)));
            if(soundEnabled)
            {volume = mPrefs.getFloat("volume", 1);
                sound=mPrefs.getString("optionSound", getString(R.string.firstSound));
                soundResId=UIApplication.mapOfSounds.get(sound).intValue();
                // Releasing the old player first keeps only one shared player alive. The new one
                // is created but not started here; it plays on the next tap or when an engine
                // becomes visible.
                if(mediaPlayer!=null){
                    mediaPlayer.reset();
                    mediaPlayer.release(); }
                mediaPlayer = MediaPlayer.create(getApplicationContext(), soundResId);
                mediaPlayer.setVolume(volume,volume);
                mediaPlayer.setLooping(true);
            }
            else{ if(mediaPlayer!=null) {
                if (mediaPlayer.isPlaying())
                    try {
                        mediaPlayer.pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
            }

            // Base speed added to every moving element in AddElements: slow 0, normal 2, fast 4,
            // before rounding. Any other stored value leaves the previous speed, which is 0 on a
            // new engine.
            if (RainDropSpeed.equals("normal"))
                brzinaRainDrops = 2;
            else if (RainDropSpeed.equals("slow"))
                brzinaRainDrops = 0;
            else if (RainDropSpeed.equals("fast"))
                brzinaRainDrops = 4;

            // Replaces the list the listener call above already built with a fresh one from the
            // same settings.
            if(elements!=null)
                elements=null;
            elements=new ArrayList<Elements>();
            AddElements();
            // Called before any surface exists, so lockCanvas yields null and nothing is painted.
            // The call still posts mDraw and starts the 20 ms loop.
            drawFrame();

        }

        /**
         * Builds the element list from SettShort, Raindrops and RainDropDensity. The settings icon
         * adds 1 when enabled; low density adds 7 drops, normal 28 and high 54. An unknown density
         * adds none. Each element decodes its own bitmap, so a repeated drawable costs memory once
         * per element.
         */
        void AddElements(){
            // Added first, so every drop is drawn over the icon.
            if(SettShort){

                Elements El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.settings_icon));
                El.randomNastavak(false);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                El.kretanje(false,0,0,5,55,true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                El.alfa(false,5000, 180, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                El.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                elements.add(El);

            }
            if(Raindrops) {
                // Only the exact, case-sensitive values low, normal and high match.
                if (RainDropDensity.equals("low")) {
                    Elements El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e14));
                    El.randomNastavak(false);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    // Positions and speeds all follow (int)(k * scale + base + 0.5), rounded to
                    // the nearest pixel. With k = 0 the speed is just the setting: slow gives
                    // (int)0.5 = 0 and the drop never moves, normal gives (int)2.5 = 2, fast gives
                    // 4. A position of 50 at density 2 becomes (int)100.5 = 100.
                    El.kretanje(false,45,(int) (0*scale+brzinaRainDrops+0.5f),(int) (50*scale+0.5f),(int) (100*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(false,5000, 180, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);
                    //0.25
                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e3));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    // The fractional factor adds to the speed only once scale is large enough. At
                    // density 3 with normal speed, 0.25 * 3 + 2 + 0.5 = 3.25 gives 3. At density
                    // 1.5 it is 2.875, which gives 2, the same as the base.
                    El.kretanje(true,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (50*scale+0.5f),(int) (50*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,1000, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,2000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e3));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (250*scale+0.5f),(int) (250*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,2500, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e4));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(true,90,(int) (0.45*scale+brzinaRainDrops+0.5),(int) (300*scale+0.5f),(int) (470*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,3000, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e4));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (120*scale+0.5f),(int) (440*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,2000, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e5));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(true,90,(int) (0.35*scale+brzinaRainDrops+0.5),(int) (200*scale+0.5f),(int) (320*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,1500, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e5));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (120*scale+0.5f),(int) (440*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,2300, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    // the drops below are prepared but not shown in low density
                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e6));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(true,90,(int) (0.2*scale+brzinaRainDrops+0.5),(int) (180*scale+0.5f),(int) (260*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,1100, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e6));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (20*scale+0.5f),(int) (390*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,1800, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e7));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(true,90,(int) (0.5*scale+brzinaRainDrops+0.5),(int) (90*scale+0.5f),(int) (30*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,1700, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e8));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (310*scale+0.5f),(int) (320*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,1300, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e9));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(true,90,(int) (0.5*scale+brzinaRainDrops+0.5),(int) (120*scale+0.5f),(int) (80*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,2400, 205, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e21));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.15*scale+brzinaRainDrops+0.5),(int) (20*scale+0.5f),(int) (100*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,1800, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e10));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (240*scale+0.5f),(int) (170*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,2100, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e11));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(true,90,(int) (0.2*scale+brzinaRainDrops+0.5),(int) (140*scale+0.5f),(int) (40*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,1800, 205, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e12));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (20*scale+0.5f),(int) (170*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,1200, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e13));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (270*scale+0.5f),(int) (170*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,800, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e14));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (250*scale+0.5f),(int) (280*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,900, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                }
                else if (RainDropDensity.equals("normal")) {

                    //0
                    Elements El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e14));
                    El.randomNastavak(false);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,45,(int) (0*scale+brzinaRainDrops+0.5f),(int) (0*scale+0.5f),(int) (0*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(false,5000, 180, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    //0.25
                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e3));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(true,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (50*scale+0.5f),(int) (50*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,1000, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,2000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e3));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (250*scale+0.5f),(int) (250*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,2500, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e4));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    // Both coordinates are multiplied by scale. Example: (300, 470) lands at (900,
                    // 1410) px on a density 3 screen that is not doubled by the size test.
                    El.kretanje(true,90,(int) (0.45*scale+brzinaRainDrops+0.5),(int) (300*scale+0.5f),(int) (470*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,3000, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e4));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (120*scale+0.5f),(int) (440*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,2000, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e5));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(true,90,(int) (0.35*scale+brzinaRainDrops+0.5),(int) (200*scale+0.5f),(int) (320*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,1500, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e5));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (120*scale+0.5f),(int) (440*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,2300, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);


                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e6));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(true,90,(int) (0.2*scale+brzinaRainDrops+0.5),(int) (180*scale+0.5f),(int) (260*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,1100, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e6));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (20*scale+0.5f),(int) (390*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,1800, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);


                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e7));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(true,90,(int) (0.5*scale+brzinaRainDrops+0.5),(int) (90*scale+0.5f),(int) (30*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,1700, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e8));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (310*scale+0.5f),(int) (320*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,1300, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e9));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(true,90,(int) (0.5*scale+brzinaRainDrops+0.5),(int) (120*scale+0.5f),(int) (80*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,2400, 205, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e21));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.15*scale+brzinaRainDrops+0.5),(int) (20*scale+0.5f),(int) (100*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,1800, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e10));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (240*scale+0.5f),(int) (170*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,2100, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e11));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(true,90,(int) (0.2*scale+brzinaRainDrops+0.5),(int) (140*scale+0.5f),(int) (40*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,1800, 205, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e12));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (20*scale+0.5f),(int) (170*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,1200, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e13));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (270*scale+0.5f),(int) (170*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,800, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e14));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (250*scale+0.5f),(int) (280*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,900, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);


                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e15));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (190*scale+0.5f),(int) (310*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,1000, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e16));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (190*scale+0.5f),(int) (40*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,1100, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e17));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(true,90,(int) (0.15*scale+brzinaRainDrops+0.5),(int) (50*scale+0.5f),(int) (460*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,1000, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,2000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e17));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.15*scale+brzinaRainDrops+0.5),(int) (30*scale+0.5f),(int) (270*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,2500, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e19));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(true,90,(int) (0.35*scale+brzinaRainDrops+0.5),(int) (270*scale+0.5f),(int) (300*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,3000, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e19));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.15*scale+brzinaRainDrops+0.5),(int) (190*scale+0.5f),(int) (430*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,2000, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e20));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(true,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (320*scale+0.5f),(int) (40*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,1500, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e20));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,90,(int) (0.15*scale+brzinaRainDrops+0.5),(int) (170*scale+0.5f),(int) (440*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,2300, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e21));
                    El.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(true,90,(int) (0.1*scale+brzinaRainDrops+0.5),(int) (220*scale+0.5f),(int) (50*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(true,1100, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);


                }

                else if (RainDropDensity.equals("high")) {

                    Elements El=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e14));
                    El.randomNastavak(false);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    El.kretanje(false,45,(int) (0*scale+brzinaRainDrops+0.5f),(int) (115*scale+0.5f),(int) (100*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    El.alfa(false,5000, 180, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    El.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    El.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)
                    elements.add(El);

                    // Each drop gets its own variable so that the list order below, which decides
                    // which drop paints over which, can differ from build order. All 53 are added.
                    Elements drop1=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e12));
                    drop1.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop1.kretanje(false,90,(int) (0.14*scale+brzinaRainDrops+0.5),(int) (120*scale+0.5f),(int) (170*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop1.alfa(true,1200, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop1.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop1.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop2=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e12));
                    drop2.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop2.kretanje(false,90,(int) (0.06*scale+brzinaRainDrops+0.5),(int) (30*scale+0.5f),(int) (250*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop2.alfa(true,1200, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop2.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop2.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop3=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e6));
                    drop3.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop3.kretanje(false,90,(int) (0.27*scale+brzinaRainDrops+0.5),(int) (120*scale+0.5f),(int) (390*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop3.alfa(true,1800, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop3.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop3.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop4=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e21));
                    drop4.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop4.kretanje(false,90,(int) (0.06*scale+brzinaRainDrops+0.5),(int) (220*scale+0.5f),(int) (80*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop4.alfa(true,1800, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop4.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop4.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)


                    Elements drop5=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e17));
                    drop5.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop5.kretanje(false,90,(int) (0*scale+brzinaRainDrops+0.5),(int) (230*scale+0.5f),(int) (270*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop5.alfa(true,2500, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop5.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop5.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop6=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e17));
                    drop6.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop6.kretanje(true,90,(int) (0.09*scale+brzinaRainDrops+0.5),(int) (50*scale+0.5f),(int) (460*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop6.alfa(true,1000, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop6.scale(false,2000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop6.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)


                    Elements drop7=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e3));
                    drop7.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop7.kretanje(true,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (280*scale+0.5f),(int) (50*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop7.alfa(true,1000, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop7.scale(false,2000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop7.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop8=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e21));
                    drop8.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop8.kretanje(false,90,(int) (0.27*scale+brzinaRainDrops+0.5),(int) (50*scale+0.5f),(int) (200*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop8.alfa(true,1800, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop8.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop8.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)


                    Elements drop9=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e13));
                    drop9.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop9.kretanje(false,90,(int) (0.12*scale+brzinaRainDrops+0.5),(int) (80*scale+0.5f),(int) (130*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop9.alfa(true,800, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop9.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop9.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop10=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e7));
                    drop10.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop10.kretanje(true,90,(int) (0.5*scale+brzinaRainDrops+0.5),(int) (90*scale+0.5f),(int) (230*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop10.alfa(true,1700, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop10.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop10.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop11=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e14));
                    drop11.randomNastavak(false);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop11.kretanje(false,45,(int) (0*scale+brzinaRainDrops+0.5f),(int) (100*scale+0.5f),(int) (40*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop11.alfa(false,5000, 180, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop11.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop11.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop12=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e4));
                    drop12.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop12.kretanje(false,90,(int) (0.13*scale+brzinaRainDrops+0.5),(int) (120*scale+0.5f),(int) (440*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop12.alfa(true,2000, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop12.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop12.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop13=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e3));
                    drop13.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop13.kretanje(false,90,(int) (0.3*scale+brzinaRainDrops+0.5),(int) (120*scale+0.5f),(int) (120*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop13.alfa(true,2500, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop13.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop13.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)


                    Elements drop14=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e3));
                    drop14.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop14.kretanje(false,90,(int) (0.25*scale+brzinaRainDrops+0.5),(int) (120*scale+0.5f),(int) (270*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop14.alfa(true,2000, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop14.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop14.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop15=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e12));
                    drop15.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop15.kretanje(false,90,(int) (0.3*scale+brzinaRainDrops+0.5),(int) (320*scale+0.5f),(int) (70*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop15.alfa(true,1200, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop15.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop15.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop16=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e5));
                    drop16.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop16.kretanje(false,90,(int) (0.22*scale+brzinaRainDrops+0.5),(int) (20*scale+0.5f),(int) (170*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop16.alfa(true,2300, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop16.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop16.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop17=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e16));
                    drop17.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop17.kretanje(false,90,(int) (0.19*scale+brzinaRainDrops+0.5),(int) (220*scale+0.5f),(int) (40*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop17.alfa(true,1100, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop17.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop17.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop18=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e5));
                    drop18.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop18.kretanje(false,90,(int) (0.16*scale+brzinaRainDrops+0.5),(int) (173*scale+0.5f),(int) (240*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop18.alfa(true,2300, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop18.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop18.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)


                    Elements drop19=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e6));
                    drop19.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop19.kretanje(false,90,(int) (0*scale+brzinaRainDrops+0.5f),(int) (370*scale+0.5f),(int) (390*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop19.alfa(true,1800, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop19.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop19.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop20=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e9));
                    drop20.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop20.kretanje(true,90,(int) (0*scale+brzinaRainDrops+0.5f),(int) (70*scale+0.5f),(int) (80*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop20.alfa(true,2400, 205, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop20.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop20.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop21=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e14));
                    drop21.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop21.kretanje(false,90,(int) (0.27*scale+brzinaRainDrops+0.5),(int) (281*scale+0.5f),(int) (300*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop21.alfa(true,900, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop21.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop21.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)


                    Elements drop22=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e11));
                    drop22.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop22.kretanje(true,90,(int) (0.09*scale+brzinaRainDrops+0.5),(int) (140*scale+0.5f),(int) (40*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop22.alfa(true,1800, 205, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop22.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop22.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)


                    Elements drop23=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e10));
                    drop23.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop23.kretanje(false,90,(int) (0.18*scale+brzinaRainDrops+0.5),(int) (140*scale+0.5f),(int) (235*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop23.alfa(true,2100, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop23.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop23.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)


                    Elements drop24=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e21));
                    drop24.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop24.kretanje(true,90,(int) (0.16*scale+brzinaRainDrops+0.5),(int) (150*scale+0.5f),(int) (250*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop24.alfa(true,1100, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop24.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop24.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop25=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e4));
                    drop25.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop25.kretanje(true,90,(int) (0.45*scale+brzinaRainDrops+0.5),(int) (160*scale+0.5f),(int) (470*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop25.alfa(true,3000, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop25.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop25.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop26=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e20));
                    drop26.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop26.kretanje(false,90,(int) (0*scale+brzinaRainDrops+0.5f),(int) (170*scale+0.5f),(int) (440*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop26.alfa(true,2300, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop26.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop26.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)


                    Elements drop27=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e6));
                    drop27.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop27.kretanje(true,90,(int) (0.3*scale+brzinaRainDrops+0.5),(int) (180*scale+0.5f),(int) (80*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop27.alfa(true,1100, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop27.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop27.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop28=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e6));
                    drop28.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop28.kretanje(true,90,(int) (0.18*scale+brzinaRainDrops+0.5),(int) (180*scale+0.5f),(int) (260*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop28.alfa(true,1100, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop28.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop28.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop29=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e19));
                    drop29.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop29.kretanje(false,90,(int) (0.21*scale+brzinaRainDrops+0.5),(int) (190*scale+0.5f),(int) (430*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop29.alfa(true,2000, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop29.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop29.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop30=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e7));
                    drop30.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop30.kretanje(true,90,(int) (0.5*scale+brzinaRainDrops+0.5),(int) (190*scale+0.5f),(int) (30*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop30.alfa(true,1700, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop30.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop30.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop31=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e9));
                    drop31.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop31.kretanje(true,90,(int) (0.13*scale+brzinaRainDrops+0.5),(int) (190*scale+0.5f),(int) (180*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop31.alfa(true,2400, 205, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop31.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop31.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop32=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e15));
                    drop32.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop32.kretanje(false,90,(int) (0.13*scale+brzinaRainDrops+0.5),(int) (190*scale+0.5f),(int) (310*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop32.alfa(true,1000, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop32.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop32.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop33=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e5));
                    drop33.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop33.kretanje(true,90,(int) (0.35*scale+brzinaRainDrops+0.5),(int) (200*scale+0.5f),(int) (320*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop33.alfa(true,1500, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop33.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop33.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop34=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e5));
                    drop34.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop34.kretanje(true,90,(int) (0*scale+brzinaRainDrops+0.5f),(int) (200*scale+0.5f),(int) (120*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop34.alfa(true,1500, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop34.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop34.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop35=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e8));
                    drop35.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop35.kretanje(false,90,(int) (0.16*scale+brzinaRainDrops+0.5),(int) (210*scale+0.5f),(int) (334*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop35.alfa(true,1300, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop35.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop35.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop36=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e9));
                    drop36.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop36.kretanje(true,90,(int) (0.06*scale+brzinaRainDrops+0.5),(int) (220*scale+0.5f),(int) (80*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop36.alfa(true,2400, 205, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop36.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop36.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop37=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e11));
                    drop37.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop37.kretanje(true,90,(int) (0.1*scale+brzinaRainDrops+0.5),(int) (220*scale+0.5f),(int) (240*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop37.alfa(true,1800, 205, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop37.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop37.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop38=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e10));
                    drop38.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop38.kretanje(false,90,(int) (0.11*scale+brzinaRainDrops+0.5),(int) (240*scale+0.5f),(int) (170*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop38.alfa(true,2100, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop38.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop38.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)


                    Elements drop39=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e11));
                    drop39.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop39.kretanje(true,90,(int) (0.2*scale+brzinaRainDrops+0.5),(int) (240*scale+0.5f),(int) (40*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop39.alfa(true,1800, 205, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop39.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop39.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop40=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e10));
                    drop40.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop40.kretanje(false,90,(int) (0.13*scale+brzinaRainDrops+0.5),(int) (240*scale+0.5f),(int) (320*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop40.alfa(true,2100, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop40.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop40.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop41=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e3));
                    drop41.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop41.kretanje(true,90,(int) (0.17*scale+brzinaRainDrops+0.5),(int) (250*scale+0.5f),(int) (50*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop41.alfa(true,1000, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop41.scale(false,2000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop41.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop42=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e3));
                    drop42.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop42.kretanje(false,90,(int) (0.14*scale+brzinaRainDrops+0.5),(int) (250*scale+0.5f),(int) (180*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop42.alfa(true,2500, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop42.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop42.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop43=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e14));
                    drop43.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop43.kretanje(false,90,(int) (0.08*scale+brzinaRainDrops+0.5),(int) (250*scale+0.5f),(int) (280*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop43.alfa(true,900, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop43.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop43.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop44=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e14));
                    drop44.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop44.kretanje(false,90,(int) (0.12*scale+brzinaRainDrops+0.5),(int) (50*scale+0.5f),(int) (280*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop44.alfa(true,900, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop44.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop44.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop45=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e13));
                    drop45.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop45.kretanje(false,90,(int) (0.07*scale+brzinaRainDrops+0.5),(int) (270*scale+0.5f),(int) (170*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop45.alfa(true,800, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop45.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop45.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop46=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e19));
                    drop46.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop46.kretanje(true,90,(int) (0.35*scale+brzinaRainDrops+0.5),(int) (270*scale+0.5f),(int) (300*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop46.alfa(true,3000, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop46.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop46.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop47=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e13));
                    drop47.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop47.kretanje(false,90,(int) (0.29*scale+brzinaRainDrops+0.5),(int) (170*scale+0.5f),(int) (170*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop47.alfa(true,800, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop47.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop47.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop48=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e7));
                    drop48.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop48.kretanje(true,90,(int) (0.2*scale+brzinaRainDrops+0.5),(int) (290*scale+0.5f),(int) (30*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop48.alfa(true,1700, 255, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop48.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop48.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop49=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e4));
                    drop49.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop49.kretanje(true,90,(int) (0.45*scale+brzinaRainDrops+0.5),(int) (300*scale+0.5f),(int) (470*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop49.alfa(true,3000, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop49.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop49.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)


                    Elements drop50=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e8));
                    drop50.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop50.kretanje(false,90,(int) (0.29*scale+brzinaRainDrops+0.5),(int) (310*scale+0.5f),(int) (320*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop50.alfa(true,1300, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop50.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop50.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop51=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e8));
                    drop51.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop51.kretanje(false,90,(int) (0.01*scale+brzinaRainDrops+0.5),(int) (110*scale+0.5f),(int) (320*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop51.alfa(true,1300, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop51.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop51.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)



                    Elements drop52=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e21));
                    drop52.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop52.kretanje(false,90,(int) (0.27*scale+brzinaRainDrops+0.5),(int) (300*scale+0.5f),(int) (100*scale+0.5f),false);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop52.alfa(true,1800, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop52.scale(false,5000, 0.9f, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop52.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    Elements drop53=new Elements(BitmapFactory.decodeResource(getResources(),	R.drawable.e20));
                    drop53.randomNastavak(true);									//kada zavrsi sa kretanjem da li da nastavi od initial pocetka ili od random mesta
                    drop53.kretanje(true,90,(int) (0.2*scale+brzinaRainDrops+0.5),(int) (320*scale+0.5f),(int) (40*scale+0.5f),true);				//ugao,brzina,initialX,initialY,bioNaEkranu;
                    drop53.alfa(true,1500, 200, 1);										//brzinaAlfa, TagAlfa (prvi ulazak)
                    drop53.scale(false,5000, 1, 0);										//brzinaScale, TagScale (prvi ulazak), scaleType(1=kada zavrsi smanjivanje ponovo vrati do 1, 2=kada zavrsi vraca na 0)
                    drop53.rotacija(false,2000,0, false);							//razlika izmedju rotacija ova dva bitmapa, smer(hor ili dvert)

                    // drawing order differs from the order of creation
                    elements.add(drop7);
                    elements.add(drop13);
                    elements.add(drop25);
                    elements.add(drop14);
                    elements.add(drop33);
                    elements.add(drop16);
                    elements.add(drop28);
                    elements.add(drop3);
                    elements.add(drop30);
                    elements.add(drop51);
                    elements.add(drop36);
                    elements.add(drop4);
                    elements.add(drop40);
                    elements.add(drop22);
                    elements.add(drop2);
                    elements.add(drop45);
                    elements.add(drop43);
                    elements.add(drop32);
                    elements.add(drop17);
                    elements.add(drop6);
                    elements.add(drop5);
                    elements.add(drop46);
                    elements.add(drop29);
                    elements.add(drop53);
                    elements.add(drop26);
                    elements.add(drop24);
                    elements.add(drop11);
                    elements.add(drop41);
                    elements.add(drop42);
                    elements.add(drop49);
                    elements.add(drop12);
                    elements.add(drop34);
                    elements.add(drop18);
                    elements.add(drop27);
                    elements.add(drop19);
                    elements.add(drop48);
                    elements.add(drop50);
                    elements.add(drop20);
                    elements.add(drop52);
                    elements.add(drop38);
                    elements.add(drop39);
                    elements.add(drop1);
                    elements.add(drop47);
                    elements.add(drop44);
                    elements.add(drop10);
                    elements.add(drop35);
                    elements.add(drop31);
                    elements.add(drop8);
                    elements.add(drop23);
                    elements.add(drop37);
                    elements.add(drop15);
                    elements.add(drop9);
                    elements.add(drop21);

                }




            }

        }

        private boolean isNetworkAvailable() {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
        @Override
        public void onTouchEvent(MotionEvent event) {
            // Only ACTION_UP acts. A secondary pointer lifting reports a pointer-up action, which
            // does not match here.
            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    break;

                case MotionEvent.ACTION_CANCEL:
                    break;

                case MotionEvent.ACTION_MOVE:
                    break;

                case MotionEvent.ACTION_UP:
                    // A tap resumes the shared sound when it is enabled and the player exists but
                    // is paused.
                    if(soundEnabled)
                        if (mediaPlayer != null)
                            if (!mediaPlayer.isPlaying())
                                mediaPlayer.start();
                    // Reread on every tap so the shortcut follows the current preference without a
                    // rebuild.
                    SettShort = mPrefs.getBoolean("optionSettings", Boolean.parseBoolean(getString(R.string.firstSettingsShortcut)));
                    eventX=event.getX();
                    eventY=event.getY();
                    // The tap region is the top-left 155 x 155 raw pixels, not scaled by density,
                    // so it covers a smaller physical area on denser screens.
                    if(eventX<=155&&eventY<=155 && SettShort){
                        Intent myIntent = new Intent(GifDropsSoundWallpaperActivity.this, WallpaperSettings.class);
                        // Starting an activity from a service context needs a new task; without
                        // this flag startActivity throws.
                        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(myIntent);
                    }
                    break;
            }
        }


        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Wallpaper engines get no touch events by default; this lets onTouchEvent see taps.
            setTouchEventsEnabled(true);
            // Registers this engine in the shared list that onVisibilityChanged scans to keep
            // sound going for another visible engine. onDestroy removes it again.
            UIApplication.listOfEngines.add(this);
        }

        @Override
        public void onDestroy() {

            super.onDestroy();
            mPrefs.unregisterOnSharedPreferenceChangeListener(this);
            // The loop is cancelled before the bitmaps below are recycled and nulled, since a
            // later frame would dereference them.
            mHandler.removeCallbacks(mDraw);

            for (int i = 0; i < elements.size(); i++) {
                if (elements.get(i).b != null) {
                    elements.get(i).b.recycle();
                    elements.get(i).b = null;
                }
            }

            // Releases the player shared by all engines. Another engine still drawing gets a fresh
            // one only when its drawFrame finds null and its soundEnabled is set.
            if(mediaPlayer!=null){
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer=null;
            }
            if(UIApplication.listOfEngines!=null)
                UIApplication.listOfEngines.remove(this);

        }


        @Override
        public void onVisibilityChanged(boolean visible) {
            mVisible = visible;
            if (visible) {
                drawFrame();
                if(mediaPlayer!=null)
                    if(!mediaPlayer.isPlaying() && soundEnabled)
                        mediaPlayer.start();
            } else {
                // Hiding stops this engine's frames and pauses the shared sound.
                mHandler.removeCallbacks(mDraw);
                if(mediaPlayer!=null){
                    if(mediaPlayer.isPlaying())
                        mediaPlayer.pause();
                }
                // With more than one engine registered, another engine may still be showing. This
                // loop restarts the shared sound for it right after this engine paused it. With a
                // single engine the sound stays paused.
                if(UIApplication.listOfEngines!=null)
                    if(UIApplication.listOfEngines.size()>1)
                        for (int i = 0; i < UIApplication.listOfEngines.size(); i++) {
                            if(UIApplication.listOfEngines.get(i).isVisible()){
                                if(mediaPlayer!=null)
                                    if(!mediaPlayer.isPlaying() && soundEnabled)
                                        mediaPlayer.start(); }
                        }
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // These values are reread, but the movie and element list are not rebuilt here. A new
            // shape or density takes effect only when the preference listener next rebuilds.
            shape = mPrefs.getString("optionBackground", getString(R.string.firstPicture));
            RainDropDensity = mPrefs.getString("optionRainDropsDensity", getString(R.string.firstRainDropsDensity));
            RainDropSpeed = mPrefs.getString("optionRainDropsSpeed", getString(R.string.firstRainDropsSpeed));
            SettShort = mPrefs.getBoolean("optionSettings", Boolean.parseBoolean(getString(R.string.firstSettingsShortcut)));

            Rain = mPrefs.getBoolean("Rain", true);
            Raindrops = mPrefs.getBoolean("Raindrops", Boolean.parseBoolean(getString(R.string.firstRainDropsEnabled)));
            visina=getResources().getDisplayMetrics().heightPixels;
            sirina=getResources().getDisplayMetrics().widthPixels;
            // Existing elements keep the speeds they were built with; a new brzinaRainDrops
            // reaches them only through AddElements.
            if (RainDropSpeed.equals("normal"))
                brzinaRainDrops = 2;
            else if (RainDropSpeed.equals("slow"))
                brzinaRainDrops = 0;
            else if (RainDropSpeed.equals("fast"))
                brzinaRainDrops = 4;

            // Landscape sets each element's startX to twice its portrait column and portrait sets
            // it back to that column. x is then moved to the new start, so every element restarts
            // its path from the rescaled column. Repeated calls in one orientation give the same.
            if(width > height){
                RainDropDensity = mPrefs.getString("optionRainDropsDensity", getString(R.string.firstRainDropsDensity));
                RainDropSpeed = mPrefs.getString("optionRainDropsSpeed", getString(R.string.firstRainDropsSpeed));
                SettShort = mPrefs.getBoolean("optionSettings", Boolean.parseBoolean(getString(R.string.firstSettingsShortcut)));
                Rain = mPrefs.getBoolean("Rain", true);
                Raindrops = mPrefs.getBoolean("Raindrops", Boolean.parseBoolean(getString(R.string.firstRainDropsEnabled)));
                if(firstTime){
                for (int i = 0; i < elements.size(); i++) {
                    elements.get(i).startX = elements.get(i).portraitX * 2f;
                    elements.get(i).x = elements.get(i).startX;
                }}
                else{for (int i = 0; i < elements.size(); i++) {
                    elements.get(i).startX = elements.get(i).portraitX * 2f;
                    elements.get(i).x = elements.get(i).startX;
                }firstTime = true;}
            }
            else {
                RainDropDensity = mPrefs.getString("optionRainDropsDensity", getString(R.string.firstRainDropsDensity));
                RainDropSpeed = mPrefs.getString("optionRainDropsSpeed", getString(R.string.firstRainDropsSpeed));
                SettShort = mPrefs.getBoolean("optionSettings", Boolean.parseBoolean(getString(R.string.firstSettingsShortcut)));
                Rain = mPrefs.getBoolean("Rain", true);
                Raindrops = mPrefs.getBoolean("Raindrops", Boolean.parseBoolean(getString(R.string.firstRainDropsEnabled)));
                if(firstTime){
                for (int i = 0; i < elements.size(); i++) {
                    elements.get(i).startX = elements.get(i).portraitX;
                    elements.get(i).x = elements.get(i).startX;
                }}
                else{ for (int i = 0; i < elements.size(); i++) {
                    elements.get(i).startX = elements.get(i).portraitX;
                    elements.get(i).x = elements.get(i).startX;
                }firstTime = true;}
            }
            // The service keeps the latest width and height any surface has reported. Both feed
            // the background scale and the bounds used in update() for every engine.
            GifDropsSoundWallpaperActivity.this.height = height;
            GifDropsSoundWallpaperActivity.this.width = width;

            holder = getSurfaceHolder();

            c = null;
            // Stretches the movie to fill the surface on each axis separately, so its aspect ratio
            // is not kept. Example: a 540 x 960 movie on a 1080 x 2160 surface gets 2.0 and 2.25.
            mScaleX=GifDropsSoundWallpaperActivity.this.width/(mNyan.width()*1.0f);
            mScaleY=GifDropsSoundWallpaperActivity.this.height/(mNyan.height()*1.0f);

        }
        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
        }
        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clears the shared flag and cancels this engine's loop. onOffsetsChanged or a change
            // to visible starts it again.
            mVisible = false;
            mHandler.removeCallbacks(mDraw);

        }
        @Override
        public void onOffsetsChanged(float xOffset, float yOffset,
                                     float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            // A page scroll while the flag says hidden restarts the loop. While it says visible,
            // frames are already running and nothing is done.
            if (!mVisible){
                mVisible = true;
                drawFrame();

            }
        }

        /**
         * Advances the movie clock. The first call after mWhen is reset to -1 anchors mStart at 0.
         * Later calls wrap the elapsed time into the loop, e.g. 2300 ms elapsed with an 800 ms
         * loop gives 700. uptimeMillis does not count deep sleep, so the movie does not jump ahead
         * after the device wakes.
         */
        void tick()
        {
            if (mWhen == -1)
            {
                mWhen = 0;
                mStart = SystemClock.uptimeMillis();
            }
            else
                mWhen = (int) ((SystemClock.uptimeMillis() - mStart) % mNyanDuration);
        }

        /*
         * Draw a single frame of the background.
         */
        void drawFrame()
        {
            // One frame runs in this order: advance the movie time, make sure the shared player
            // exists, draw and post, move the elements, then schedule the next frame 20 ms later.
            // drawFrame never checks mVisible; the loop only stops where mDraw is removed (hiding,
            // surface loss, destroy).
            tick();

            holder = getSurfaceHolder();
            if(soundEnabled){
                // Recreates the shared player after a release elsewhere. Unlike players made in
                // the preference listener, this one starts at once.
                if (mediaPlayer == null) {
                    volume = mPrefs.getFloat("volume", 1);
                    sound=mPrefs.getString("optionSound", getString(R.string.firstSound));
                    soundResId=UIApplication.mapOfSounds.get(sound).intValue();
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), soundResId);
                    mediaPlayer.setVolume(volume,volume);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();
                }
            }

            c = null;
            try {
                // lockCanvas returns null while the surface is not ready. Drawing is skipped then,
                // but the elements still move and the frame is still rescheduled.
                c=holder.lockCanvas();
                if (c != null)
                {
                    drawAll(c);
                    drawTouchPoint(c);
                }
            }
            catch(Exception e){
                // Any drawing failure is printed and swallowed, so the rescheduling after the try
                // still runs and the loop does not die.
                e.printStackTrace();
            }
            finally{
                if (c != null)
                {
                    try{
                        // Posting can fail if the surface was replaced between lock and post; that
                        // frame is dropped.
                        holder.unlockCanvasAndPost(c);}
                    catch(IllegalArgumentException ex){
                    }

                }
            }
            // Removing before posting keeps at most one pending frame per engine, even when
            // drawFrame is also called from onVisibilityChanged or onOffsetsChanged while the loop
            // is already running.
            mHandler.removeCallbacks(mDraw);
            // update() only moves elements; the canvas passed here has already been posted and is
            // not read.
            update(c);
            // update() also uses the FRAME_MS period, as the amount subtracted from vremenskiPeriod
            // each frame, so timed jumps keep to scheduled frame time.
            mHandler.postDelayed(mDraw, Elements.FRAME_MS);
        }

        void drawTouchPoint(Canvas canvas) {
        }

        void drawAll(Canvas canvas)
        {
            // save and restore confine the movie's stretch, so the elements drawn afterwards use
            // unscaled canvas coordinates.
            canvas.save();
            // Every pixel has to be written each frame, because surface content is not kept
            // between lockCanvas calls. The fixed fill covers whatever the movie leaves
            // transparent.
            canvas.drawColor(Color.parseColor("#F772A7"));
            canvas.scale(mScaleX, mScaleY);
            mNyan.setTime(mWhen);
            mNyan.draw(canvas, 0, 0);
            canvas.restore();

            if(elements!=null){
                for (int i = 0; i < elements.size(); i++) {

                    // A new Matrix per element per frame; the engine field m is not used here.
                    Matrix m = new Matrix();
                    // Scaling and rotating about the bitmap centre keep a shrinking or spinning
                    // element centred on the same spot. The final translation makes x, y the
                    // top-left of the untransformed bitmap.
                    m.postScale(elements.get(i).scale, elements.get(i).scale,elements.get(i).b.getWidth()/2, elements.get(i).b.getHeight()/2); // scale first
                    m.postRotate(elements.get(i).rotacija,elements.get(i).b.getWidth()/2, elements.get(i).b.getHeight()/2); // rotate second
                    m.postTranslate(elements.get(i).x, elements.get(i).y); // move to
                    // mPaint is shared by all elements, so alpha has to be set before every draw
                    // or an element inherits the previous one's.
                    mPaint.setAlpha(elements.get(i).alfa);

                    canvas.drawBitmap(elements.get(i).b,m,mPaint);

                }

            }else Toast.makeText(GifDropsSoundWallpaperActivity.this, "error: no elements", Toast.LENGTH_SHORT).show();

        }

        //Random coordinates
        public void update(Canvas canvas)
        {
            // width and height here are the service fields set by onSurfaceChanged; until then the
            // display size stands in. Each call moves every element by one frame.
            if (width == 0)
                width = getResources().getDisplayMetrics().widthPixels;
            if (height == 0)
                height =getResources().getDisplayMetrics().heightPixels;
            for(int i=0;i<elements.size();i++){
                // Elements with timed jumps only teleport. The movement, rotation, scale and alpha
                // steps below apply only to the other elements.
                if(elements.get(i).vremenskaPromena){
                    //vremenski period biti ce u milisekundama, sto znaci da ce unutar tog vremena biti vidljiv na jednom mestu a posle toga menjati mesto
                    if(elements.get(i).vremenskiPeriod<=0)	{
                        // nextInt needs a positive bound, so the scaled bitmap must be narrower
                        // and shorter than the screen or this throws. The result is a random
                        // top-left that keeps the scaled bitmap fully on screen.
                        elements.get(i).x = (randomGenerator.nextInt((int)(width-elements.get(i).b.getWidth()*elements.get(i).scale)));
                        elements.get(i).y = (randomGenerator.nextInt((int)(height-elements.get(i).b.getHeight()*elements.get(i).scale)));
                        // brzinaVremenskePromene is a period in ms. At 20 ms per frame, a value of
                        // 1000 moves the element about every 50 frames.
                        elements.get(i).vremenskiPeriod = elements.get(i).brzinaVremenskePromene;
                    }
                    elements.get(i).vremenskiPeriod -= Elements.FRAME_MS;
                } else {
                    if (elements.get(i).kretanje) {
                        // Converts the angle from degrees to radians (pi / 180); canvas y grows
                        // downward. An angle of 90 gives deltaX of about 0 and deltaY = brzina, so
                        // the element falls straight down. An angle of 45 with brzina 5 gives
                        // about 3.54 px on each axis per frame.
                        float deltaX = (float) Math.cos(elements.get(i).ugao * 0.0174532925199432957) * elements.get(i).brzina;
                        // added to the x direction of the GfxObject
                        float deltaY = (float) Math.sin(elements.get(i).ugao * 0.0174532925199432957) * elements.get(i).brzina;

                        elements.get(i).x += deltaX;
                        elements.get(i).y += deltaY;
                        // Out of bounds means the element has moved past an edge by at least its
                        // unscaled bitmap size, so it is fully off screen before it is reset.
                        if (elements.get(i).x >= width
                                + elements.get(i).b.getWidth()
                                || elements.get(i).y >= height
                                + elements.get(i).b.getHeight()
                                || elements.get(i).x < 0
                                - elements.get(i).b.getWidth()
                                || elements.get(i).y < 0
                                - elements.get(i).b.getHeight()) {
                            // Only an element that has been inside the bounds at least once is
                            // respawned when it leaves. The else branch below marks it as seen on
                            // any frame it is inside.
                            if (elements.get(i).bioNaEkranu) {
                                if (elements.get(i).randomNastavak == true) {
                                    elements.get(i).x = (randomGenerator
                                            .nextInt((int) (width - elements.get(i).b
                                                    .getWidth() * elements.get(i).scale)));
                                    elements.get(i).y = (randomGenerator
                                            .nextInt((int) (height - elements.get(i).b
                                                    .getHeight() * elements.get(i).scale)));
                                    elements.get(i).bioNaEkranu = true;
                                } else {
                                    // Without random restart the element returns to its start. If
                                    // that start is itself outside the bounds, the flag records it
                                    // as not yet seen.
                                    elements.get(i).x = elements.get(i).startX;
                                    elements.get(i).y = elements.get(i).startY;
                                    if (elements.get(i).x >= width
                                            + elements.get(i).b.getWidth()
                                            || elements.get(i).y >= height
                                            + elements.get(i).b.getHeight()
                                            || elements.get(i).x < 0
                                            - elements.get(i).b.getWidth()
                                            || elements.get(i).y < 0
                                            - elements.get(i).b.getHeight()) {

                                        elements.get(i).bioNaEkranu = false;
                                    } else
                                        elements.get(i).bioNaEkranu = true;
                                }
                            }

                            // Leaving the screen also resets rotation, scale, alpha and the
                            // on-screen flag to their start values, so every pass begins the same
                            // way.
                            elements.get(i).rotacija = elements
                                    .get(i).startRotacija;
                            elements.get(i).scale = elements
                                    .get(i).startScale;
                            elements.get(i).alfa = elements
                                    .get(i).startAlfa;
                            elements.get(i).bioNaEkranu = elements
                                    .get(i).startBioNaEkranu;
                        } else {
                            elements.get(i).bioNaEkranu = true;
                        }
                    }
                    if (elements.get(i).rotacijaF) {
                        // Rotation changes by brzinaRotacije degrees per frame without any bound.
                        // postRotate accepts any angle.
                        if (elements.get(i).smerRotacijePozitivan)
                            elements.get(i).rotacija += elements
                                    .get(i).brzinaRotacije;
                        else
                            elements.get(i).rotacija -= elements
                                    .get(i).brzinaRotacije;
                    }
                    if (elements.get(i).scaleF) {
                        // Scale pulses between 0 and 1: scaleTag true grows and false shrinks.
                        // scaleType 1 jumps back to 1 on reaching 0, and scaleType 2 jumps to 0 on
                        // reaching 1. Any other type reverses at each end. At 0 a random-restart
                        // element also moves, unseen.
                        if (elements.get(i).scale <= 0.0f) {
                            if (elements.get(i).randomNastavak == true) {
                                // scale is 0 or below here, so the bound is at least the full
                                // width and height.
                                elements.get(i).x = (randomGenerator
                                        .nextInt((int) (width - elements.get(i).b
                                                .getWidth() * elements.get(i).scale)));
                                elements.get(i).y = (randomGenerator
                                        .nextInt((int) (height - elements.get(i).b
                                                .getHeight() * elements.get(i).scale)));
                            }
                            elements.get(i).scaleTag = true;
                            if (elements.get(i).scaleType == 1) {
                                elements.get(i).scaleTag = false;
                                elements.get(i).scale = 1f;
                            }
                        } else if (elements.get(i).scale >= 1.0f) {
                            elements.get(i).scaleTag = false;
                            if (elements.get(i).scaleType == 2) {
                                elements.get(i).scaleTag = true;
                                elements.get(i).scale = 0.0f;
                            }
                        }
                        if (elements.get(i).scaleTag)
                            elements.get(i).scale += elements
                                    .get(i).brzinaScale;
                        else
                            elements.get(i).scale -= elements
                                    .get(i).brzinaScale;
                    }
                    if (elements.get(i).alfaF) {
                        // Alpha pulses in steps of brzinaAlfa between the brzinaAlfa floor and
                        // startAlfa - brzinaAlfa, so it stays within 0..startAlfa. Example:
                        // startAlfa 200 and step 5 give 200, 195, ..., 5, 10, ..., 195, 190, ...
                        // alfaType 1 jumps back to startAlfa at the floor instead of rising.
                        // alfaType 2 drops to 0 at the top instead of falling. At the floor a
                        // random-restart element also jumps to a new place while nearly invisible.
                        if (elements.get(i).alfa <= elements.get(i).brzinaAlfa) {
                            if (elements.get(i).randomNastavak == true) {
                                elements.get(i).x = (randomGenerator
                                        .nextInt((int) (width - elements.get(i).b
                                                .getWidth() * elements.get(i).scale)));
                                elements.get(i).y = (randomGenerator
                                        .nextInt((int) (height - elements.get(i).b
                                                .getHeight() * elements.get(i).scale)));
                            }
                            elements.get(i).alfaTag = true;
                            if (elements.get(i).alfaType == 1) {
                                elements.get(i).alfaTag = false;
                                elements.get(i).alfa = elements
                                        .get(i).startAlfa;
                            }
                        } else if (elements.get(i).alfa >= elements
                                .get(i).startAlfa
                                - elements.get(i).brzinaAlfa) {
                            elements.get(i).alfaTag = false;
                            if (elements.get(i).alfaType == 2) {
                                elements.get(i).alfaTag = true;
                                elements.get(i).alfa = 0;
                            }
                        }
                        if (elements.get(i).alfaTag)
                            elements.get(i).alfa += elements
                                    .get(i).brzinaAlfa;
                        else
                            elements.get(i).alfa -= elements
                                    .get(i).brzinaAlfa;
                    }
                }
            }
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            // Runs on any preference change and ignores the key. A single edit reloads the movie,
            // replaces the shared player and rebuilds the element list.
            shape = prefs.getString("optionBackground", getString(R.string.firstPicture));
            RainDropDensity = prefs.getString("optionRainDropsDensity", getString(R.string.firstRainDropsDensity));
            RainDropSpeed = prefs.getString("optionRainDropsSpeed", getString(R.string.firstRainDropsSpeed));
            SettShort = prefs.getBoolean("optionSettings", Boolean.parseBoolean(getString(R.string.firstSettingsShortcut)));

            Rain = mPrefs.getBoolean("Rain", true);
            Raindrops = mPrefs.getBoolean("Raindrops", Boolean.parseBoolean(getString(R.string.firstRainDropsEnabled)));
            visina=getResources().getDisplayMetrics().heightPixels;
            sirina=getResources().getDisplayMetrics().widthPixels;
            // Same resource lookup rule as in the constructor.
            is=getResources().openRawResource(getResources().getIdentifier("raw/s" + Integer.parseInt(shape.substring(2)),
                    "raw" , getPackageName()));
            if (is != null) {
                mNyan = Movie.decodeStream(is);
                // A zero or negative duration becomes 1, keeping the modulo in tick() valid.
                mNyanDuration = mNyan.duration() > 0 ? mNyan.duration() : 1;
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                is=null; }
            // Uses the service-wide size. Both are 0 until some onSurfaceChanged runs, which draws
            // the movie at zero size until then.
            mScaleX=GifDropsSoundWallpaperActivity.this.width/(mNyan.width()*1.0f);
            mScaleY=GifDropsSoundWallpaperActivity.this.height/(mNyan.height()*1.0f);
            // The new movie restarts from its first frame on the next tick.
            mWhen = -1;
            soundEnabled = prefs.getBoolean("soundEnabled", Boolean.parseBoolean(getString(R.string.firstSoundEnabled)));
            if(soundEnabled)
            {volume = mPrefs.getFloat("volume", 1);
                sound=prefs.getString("optionSound", getString(R.string.firstSound));
                soundResId=UIApplication.mapOfSounds.get(sound).intValue();
                // Replacing the shared player here affects every engine. The new player is not
                // started until a tap or a change to visible.
                if(mediaPlayer!=null){
                    mediaPlayer.reset();
                    mediaPlayer.release(); }
                mediaPlayer = MediaPlayer.create(getApplicationContext(), soundResId);
                mediaPlayer.setVolume(volume, volume);
                mediaPlayer.setLooping(true);
            }
            else{ if(mediaPlayer!=null) {
                if (mediaPlayer.isPlaying())
                    try {
                        mediaPlayer.pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
            }
            if (RainDropSpeed.equals("normal"))
                brzinaRainDrops = 2;
            else if (RainDropSpeed.equals("slow"))
                brzinaRainDrops = 0;
            else if (RainDropSpeed.equals("fast"))
                brzinaRainDrops = 4;

            // Swapping in a new list puts every element back at its start position and state.
            if(elements!=null)
                elements=null;
            elements=new ArrayList<Elements>();
            AddElements();
        }
    }
}
