/*
 * Runs an Android live wallpaper that plays a looping animated GIF, chosen by a stored preference
 * and stretched over a pink fill, and draws a list of elements on top that can move, rotate,
 * change scale and fade. Each engine loads its settings and decodes the GIF through
 * onSharedPreferenceChanged. drawFrame then draws one frame, runs update to advance every element,
 * and posts itself again through the service's Handler every Elements.FRAME_MS milliseconds. tick
 * maps elapsed uptime onto a position within the GIF's loop. All engines share the service's
 * fields, including surface size, visibility flag, preferences and the density-based scale factors
 * computed in onCreate.
 */
package com.valdario;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Random;

/**
 * Each onCreateEngine call yields a separate CubeEngine, yet all of them read and write the fields
 * declared on this service.
 */
public class GIFCleanWallpaperActivity extends WallpaperService {

	/**
	 * Handler() binds to the looper of the thread that builds the service, so every posted redraw
	 * runs on that thread, one at a time.
	 */
	private final Handler mHandler = new Handler();

	/**
	 * False until the first onSurfaceChanged call, which sets it true; both branches there rescale
	 * startX the same way.
	 */
	boolean firstTime = false;

	/**
	 * Surface width and height from the latest onSurfaceChanged; they stay 0 before that, and
	 * update then falls back to the display metrics.
	 */
	int width;

	int height;

	double inches = 0;

	@Override
	public void onCreate() {
		super.onCreate();
		scaleBrzina = this.getResources().getDisplayMetrics().density;
		scaleRotacija = this.getResources().getDisplayMetrics().density;
		randomGenerator = new Random();
		options = new BitmapFactory.Options();
		// ARGB_4444 keeps 16 bits per pixel, half the memory of ARGB_8888, at the cost of colour
		// depth.
		options.inPreferredConfig = Bitmap.Config.ARGB_4444;
		options.inPurgeable = true;
		options.inInputShareable = true;
		scale = this.getResources().getDisplayMetrics().density;
		visina = this.getResources().getDisplayMetrics().heightPixels;
		sirina = this.getResources().getDisplayMetrics().widthPixels;
		DisplayMetrics dm = getBaseContext().getResources().getDisplayMetrics();
		int i = dm.densityDpi;
		// The diagonal is the hypotenuse of pixels over dpi. At 160 dpi, 1280x800 gives 8 x 5
		// inches and sqrt(64 + 25) ≈ 9.43, above the threshold. At 480 dpi, 1080x1920 gives about
		// 4.59.
		double wi = (double) dm.widthPixels / (double) i;
		double hi = (double) dm.heightPixels / (double) i;
		double x = Math.pow(wi, 2);
		double y = Math.pow(hi, 2);
		double screenInches = Math.sqrt(x + y);
		// Larger screens (tablets) get bigger scaling
		if (screenInches > 9) {
			// On such screens drawing scale and speed double, while the rotation factor drops to
			// 60 percent of the density.
			scale *= 2;
			scaleBrzina *= 2;
			scaleRotacija *= 0.6;
		}

	}

	/**
	 * Reads the full display size, without subtracting system decor, into a local DisplayMetrics.
	 * It uses getRealMetrics on API 17 and up, and otherwise calls the hidden getRawWidth and
	 * getRawHeight through reflection.
	 */
	void getMetrics() {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				display.getRealMetrics(metrics);

			} else {
				// getMethod throws NoSuchMethodException when the platform lacks these methods;
				// the outer catch then leaves metrics at its defaults.
				Method mGetRawH = Display.class.getMethod("getRawHeight");
				Method mGetRawW = Display.class.getMethod("getRawWidth");
				try {
					// invoke returns the boxed int result, hence the Integer casts; a failed call
					// only prints its stack trace.
					metrics.widthPixels = (Integer) mGetRawW.invoke(display);
					metrics.heightPixels = (Integer) mGetRawH.invoke(display);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}

			}
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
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
	 * Holds one wallpaper's GIF, element list and timing. The constructor,
	 * onSharedPreferenceChanged and onSurfaceChanged each reload settings, while drawFrame drives
	 * the animation loop.
	 */
	class CubeEngine extends Engine implements
			SharedPreferences.OnSharedPreferenceChangeListener {
		public String RainbowType;
		public String shape;
		public String RainDropDensity;
		public String RainDropSpeed;
		public boolean Rain;
		public boolean Raindrops;
		Canvas canvas;

		private Runnable mNyanNyan;

		/**
		 * Decoded GIF, replaced each time preferences change.
		 */
		private Movie mNyan;
		/**
		 * Loop length in milliseconds, forced to at least 1 so the modulo in tick never divides by
		 * zero.
		 */
		private int mNyanDuration;

		private final Paint mPaint = new Paint();
		private final Paint mPaintBG = new Paint();

		// This is the runnable code that will be repeated
		private final Runnable mDraw = new Runnable() {
			@Override
			public void run() {
				drawFrame();
			}
		};

		public InputStream is;
		public ArrayList<Elements> elements = new ArrayList<Elements>();
		public Bitmap slikaElement22;
		public float brzinaRain;
		public Bitmap slikaElement23;
		public Bitmap slikaElement24;
		public float brzinaRainDrops;

		Matrix m = new Matrix();

		public int ugaoKise;
		SurfaceHolder holder;

		/**
		 * Uptime at which the current pass through the GIF started; mWhen is the offset into that
		 * pass, and -1 tells tick to restart from 0.
		 */
		long mStart;
		int mWhen;
		/**
		 * Factors that stretch the GIF to the surface. A 1080-pixel-wide surface and a
		 * 540-pixel-wide GIF give mScaleX = 2.0; the axes scale independently, so aspect ratio is
		 * not kept.
		 */
		float mScaleX;
		float mScaleY;

		CubeEngine() {
			mPaint.setTextSize(72);
			mPaint.setAntiAlias(true);
			mPaint.setFilterBitmap(true);
			mPaint.setDither(false);

			mPaintBG.setAntiAlias(true);
			mPaintBG.setFilterBitmap(true);
			mPaintBG.setDither(true);

			// Registrujemo da slusamo promene podesavanja
			mPrefs = GIFCleanWallpaperActivity.this.getSharedPreferences(
					SHARED_PREFS_NAME, 0);
			// Registering before the first read lets later edits reach onSharedPreferenceChanged.
			// The direct call with a null key loads settings and the GIF now, since that method
			// ignores the key.
			mPrefs.registerOnSharedPreferenceChangeListener(this);
			onSharedPreferenceChanged(mPrefs, null);

			shape = mPrefs.getString("optionBackground",
					getString(R.string.firstPicture));

			RainDropDensity = mPrefs.getString("optionRainDropsDensity",
					getString(R.string.firstRainDropsDensity));
			RainDropSpeed = mPrefs.getString("optionRainDropsSpeed",
					getString(R.string.firstRainDropsSpeed));
			Rain = mPrefs.getBoolean("Rain", true);
			Raindrops = mPrefs.getBoolean("Raindrops", true);

			visina = GIFCleanWallpaperActivity.this.getResources()
					.getDisplayMetrics().heightPixels;
			sirina = GIFCleanWallpaperActivity.this.getResources()
					.getDisplayMetrics().widthPixels;

			// The background value must hold an integer from its third character on; a value whose
			// tail after two characters is 7 opens raw resource s7. Any other form throws from
			// substring or parseInt.
			int pos = Integer.parseInt(shape.substring(2));

			// getIdentifier returns 0 when no such resource exists, and openRawResource(0) then
			// throws Resources.NotFoundException.
			int omg = GIFCleanWallpaperActivity.this.getResources()
					.getIdentifier("raw/s" + pos, "raw",
							GIFCleanWallpaperActivity.this.getPackageName());

			is = GIFCleanWallpaperActivity.this.getResources().openRawResource(
					omg);

			if (is != null) {
				mNyan = Movie.decodeStream(is);
				mNyanDuration = mNyan.duration();
				mNyanDuration = (mNyanDuration > 0) ? mNyanDuration : 1;
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				is = null;
			}

			// -1 makes the next tick restart at time 0, so the new GIF plays from its start.
			mWhen = -1;

			// Speed names map to 2, 0 or 4; any other value leaves brzinaRainDrops unchanged.
			if (RainDropSpeed.equals("normal"))
				brzinaRainDrops = 2;
			else if (RainDropSpeed.equals("slow"))
				brzinaRainDrops = 0.f;
			else if (RainDropSpeed.equals("fast"))
				brzinaRainDrops = 4;
			if (elements != null) {
				elements = null;
			}
			elements = new ArrayList<Elements>();
			AddElements();

			// This call also starts the redraw loop, because drawFrame posts the next frame even
			// when no canvas could be locked yet.
			drawFrame();

		}


		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Removing the listener and the queued redraw first means no later frame draws or
			// updates an element whose b is recycled below.
			mPrefs.unregisterOnSharedPreferenceChangeListener(this);
			mHandler.removeCallbacks(mDraw);
			for (int i = 0; i < elements.size(); i++) {
				if (elements.get(i).b != null) {
					elements.get(i).b.recycle();
					elements.get(i).b = null;
				}
			}
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			// mVisible lives on the service, so every engine reads and writes the same flag.
			mVisible = visible;
			if (visible) {
				// Becoming visible restarts the loop. Hiding removes the pending redraw, so frames
				// stop until drawFrame is called again.
				drawFrame();

			} else {
				mHandler.removeCallbacks(mDraw);
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);

			shape = mPrefs.getString("optionBackground",
					getString(R.string.firstPicture));

			RainDropDensity = mPrefs.getString("optionRainDropsDensity",
					getString(R.string.firstRainDropsDensity));
			RainDropSpeed = mPrefs.getString("optionRainDropsSpeed",
					getString(R.string.firstRainDropsSpeed));
			Rain = mPrefs.getBoolean("Rain", true);
			Raindrops = mPrefs.getBoolean("Raindrops", true);

			visina = GIFCleanWallpaperActivity.this.getResources()
					.getDisplayMetrics().heightPixels;
			sirina = GIFCleanWallpaperActivity.this.getResources()
					.getDisplayMetrics().widthPixels;

			if (RainDropSpeed.equals("normal"))
				brzinaRainDrops = 2;
			else if (RainDropSpeed.equals("slow"))
				brzinaRainDrops = 0.f;
			else if (RainDropSpeed.equals("fast"))
				brzinaRainDrops = 4;

			// Portrait surfaces halve each element's startX and landscape ones double it, moving x
			// back to that start. startX 400 becomes 200 in portrait and 400 again in landscape.
			// Every call rescales again, so two portrait calls in a row take 400 to 100.
			if (width <= height) {
				RainDropDensity = mPrefs.getString("optionRainDropsDensity",
						getString(R.string.firstRainDropsDensity));
				RainDropSpeed = mPrefs.getString("optionRainDropsSpeed",
						getString(R.string.firstRainDropsSpeed));
				Rain = mPrefs.getBoolean("Rain", true);
				Raindrops = mPrefs.getBoolean("Raindrops", true);
				// firstTime only picks the branch; both apply the same rescale, and the first call
				// flips the flag to true.
				if (firstTime) {
					for (int i = 0; i < elements.size(); i++) {
						elements.get(i).startX /= 2;
						elements.get(i).x = elements.get(i).startX;
					}
				} else {
					for (int i = 0; i < elements.size(); i++) {
						elements.get(i).startX /= 2;
						elements.get(i).x = elements.get(i).startX;
					}
					firstTime = !firstTime;
				}
			} else {
				RainDropDensity = mPrefs.getString("optionRainDropsDensity",
						getString(R.string.firstRainDropsDensity));
				RainDropSpeed = mPrefs.getString("optionRainDropsSpeed",
						getString(R.string.firstRainDropsSpeed));
				Rain = mPrefs.getBoolean("Rain", true);
				Raindrops = mPrefs.getBoolean("Raindrops", true);
				if (firstTime) {
					for (int i = 0; i < elements.size(); i++) {
						elements.get(i).startX *= 2;
						elements.get(i).x = elements.get(i).startX;
					}
				} else {
					for (int i = 0; i < elements.size(); i++) {
						elements.get(i).startX *= 2;
						elements.get(i).x = elements.get(i).startX;
					}
					firstTime = !firstTime;
				}
			}

			// The outer height and width follow the latest surface. The parameters shadow the
			// outer fields, which is why these reads are qualified.
			GIFCleanWallpaperActivity.this.height = height;
			GIFCleanWallpaperActivity.this.width = width;

			holder = getSurfaceHolder();
			canvas = null;
			mScaleX = GIFCleanWallpaperActivity.this.width / (mNyan.width() * 1.0f);
			mScaleY = GIFCleanWallpaperActivity.this.height / (mNyan.height() * 1.0f);
		}

		void AddElements() {
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);

		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Without a surface there is nothing to lock, so the loop halts and is marked hidden;
			// onVisibilityChanged or onOffsetsChanged can restart it.
			mVisible = false;
			mHandler.removeCallbacks(mDraw);
		}

		// Restarts drawing if the wallpaper was marked as not visible
		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			// The offset values are ignored, so the image does not pan between home screen pages;
			// the call only resumes drawing.
			if (!mVisible) {
				mVisible = true;
				drawFrame();
			}
		}

		/**
		 * With a 1000 ms GIF, 2350 ms of elapsed uptime gives mWhen = 350, so the animation
		 * repeats every second.
		 */
		void tick() {
			if (mWhen == -1L) {
				mWhen = 0;
				mStart = SystemClock.uptimeMillis();
			} else {
				long duration = SystemClock.uptimeMillis() - mStart;
				if (mNyanDuration > 0)
					mWhen = (int) (duration % mNyanDuration); // mNyanDuration
																// is used to
																// cycle the
																// animation
				else
					mWhen = 0;
			}
		}

		void drawFrame() {

			tick();

			holder = getSurfaceHolder();

			canvas = null;

			try {
				// lockCanvas returns null while no valid surface exists. Drawing is then skipped,
				// but the loop still goes on.
				canvas = this.holder.lockCanvas();

				if (canvas != null) {
					drawAll(canvas);
					drawTouchPoint(canvas);
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					// Only a locked canvas is posted, and an IllegalArgumentException from posting
					// is ignored.
					if (canvas != null)
						this.holder.unlockCanvasAndPost(canvas);
				} catch (IllegalArgumentException e) {
				}
			}

			// Reschedule the next redraw
			mHandler.removeCallbacks(mDraw);

			// Removing first keeps at most one mDraw queued, even though the constructor and the
			// visibility and offset callbacks also call drawFrame directly. update runs after this
			// frame is posted, so its changes show in the next frame.
			update(canvas);
			// Frames are FRAME_MS apart. The vremenskiPeriod countdown in update subtracts the same
			// per call.
			mHandler.postDelayed(mDraw, Elements.FRAME_MS);

		}

		void drawAll(Canvas canvas) {
			// save and restore confine the stretch to the GIF, so elements are placed in unscaled
			// surface pixels.
			canvas.save();
			
			// Filling the whole canvas erases the previous frame, and this colour shows through
			// transparent GIF pixels.
			canvas.drawColor(Color.parseColor("#F772A7"));
			
			canvas.scale(mScaleX, mScaleY);

			// setTime picks the GIF frame at mWhen milliseconds into the loop, which draw then
			// paints at the origin.
			mNyan.setTime(mWhen);
			mNyan.draw(canvas, 0, 0);

			canvas.restore();

			if (elements != null) {
				for (int i = 0; i < elements.size(); i++) {

					Matrix m = new Matrix();
					// Scale and rotation pivot on the centre of the untransformed b, then the
					// result is shifted by x, y. A 100-wide b at scale 0.5 with x = 10 covers 35
					// to 85.
					m.postScale(elements.get(i).scale, elements.get(i).scale,
							elements.get(i).b.getWidth() / 2,
							elements.get(i).b.getHeight() / 2);
					m.postRotate(elements.get(i).rotacija,
							elements.get(i).b.getWidth() / 2,
							elements.get(i).b.getHeight() / 2);
					m.postTranslate(elements.get(i).x, elements.get(i).y);

					// mPaint is shared, so each element's alfa must be set right before its own
					// draw.
					mPaint.setAlpha(elements.get(i).alfa);

					canvas.drawBitmap(elements.get(i).b, m, mPaint);
				}
			} else
				Toast.makeText(GIFCleanWallpaperActivity.this, "error: no elements", Toast.LENGTH_SHORT).show();

		}

		void drawTouchPoint(Canvas canvas) {

		}

		/**
		 * An element with vremenskaPromena false gets motion, rotation, scale and alpha effects
		 * per its flags; one with it true only jumps to a random spot on a timer.
		 */
		public void update(Canvas c) {
			if (width == 0)
				width = getResources().getDisplayMetrics().widthPixels;
			if (height == 0)
				height = getResources().getDisplayMetrics().heightPixels;
			for (int i = 0; i < elements.size(); i++) {

				if (!elements.get(i).vremenskaPromena) {

					if (elements.get(i).kretanje) {
						// ugao is in degrees and the constant is pi/180. ugao 90 with brzina 5
						// gives xDiff about 0 and yDiff 5, moving down, since canvas y grows
						// downward.
						float xDiff = (float) Math
								.cos(elements.get(i).ugao * 0.01745329251994309099)
								* elements.get(i).brzina;
						float yDiff = (float) Math
								.sin(elements.get(i).ugao * 0.01745329251994309099)
								* elements.get(i).brzina;

						elements.get(i).x += xDiff;

						elements.get(i).y += yDiff;

						// prilikom izlaska iz ekrana
						if (elements.get(i).x >= width
								+ elements.get(i).b.getWidth()
								|| elements.get(i).y >= height
										+ elements.get(i).b.getHeight()
								|| elements.get(i).x < 0
										- elements.get(i).b.getWidth()
								|| elements.get(i).y < 0
										- elements.get(i).b.getHeight()) {

							// An element counts as gone once it lies more than b's unscaled width
							// or height past an edge. Only one that had been on screen is moved
							// back; otherwise it keeps its position and direction.
							if (elements.get(i).bioNaEkranu) {
								if (elements.get(i).randomNastavak) {
									// nextInt needs a positive bound, so the scaled b must be
									// narrower and shorter than the surface.
									elements.get(i).x = randomGenerator
											.nextInt((int) (width - elements
													.get(i).b.getWidth()
													* elements.get(i).scale));
									elements.get(i).y = randomGenerator
											.nextInt((int) (height - elements
													.get(i).b.getHeight()
													* elements.get(i).scale));
									elements.get(i).bioNaEkranu = true;
								} else {

									elements.get(i).x = elements.get(i).startX;
									elements.get(i).y = elements.get(i).startY;

									// The start point may itself be off screen, so an element can
									// enter from outside; the flag records which case holds.
									if ((elements.get(i).x >= width
											+ elements.get(i).b.getWidth())
											|| elements.get(i).y >= height
													+ elements.get(i).b
															.getHeight()
											|| elements.get(i).x < 0
													- elements.get(i).b
															.getWidth()
											|| elements.get(i).y < 0
													- elements.get(i).b
															.getHeight()) {
										elements.get(i).bioNaEkranu = false;
									} else
										elements.get(i).bioNaEkranu = true;

								}

							}

							// Every exit also restores the starting rotation, scale and alpha, and
							// startBioNaEkranu then overrides the flag set just above.
							elements.get(i).rotacija =
									elements.get(i).startRotacija;

							elements.get(i).scale = elements.get(i).startScale;

							elements.get(i).alfa = elements.get(i).startAlfa;
							elements.get(i).bioNaEkranu = elements.get(i).startBioNaEkranu;

						} else {
							elements.get(i).bioNaEkranu = true;
						}

					}

					// Rotation changes by brzinaRotacije degrees per frame in the chosen direction
					// and is never wrapped.
					if (elements.get(i).rotacijaF) {
						if (elements.get(i).smerRotacijePozitivan) {
							elements.get(i).rotacija += elements.get(i).brzinaRotacije;
						} else {
							elements.get(i).rotacija -= elements.get(i).brzinaRotacije;
						}
					}

					// scaleTag picks growth or shrinkage. Type 1 jumps from 0 back to 1 and keeps
					// shrinking; type 2 jumps from 1 to 0 and keeps growing. Other types bounce:
					// with brzinaScale 0.25 the scale runs 1, 0.75, 0.5, 0.25, 0, 0.25 and back
					// up.
					if (elements.get(i).scaleF) {

						if (elements.get(i).scale <= 0.f) {
							// When the scale bottoms out, a randomNastavak element also jumps to a
							// random spot, so it regrows elsewhere.
							if (elements.get(i).randomNastavak) {
								elements.get(i).x = randomGenerator
										.nextInt((int) (width - elements.get(i).b
												.getWidth()
												* elements.get(i).scale));
								elements.get(i).y = randomGenerator
										.nextInt((int) (height - elements
												.get(i).b.getHeight()
												* elements.get(i).scale));
							}
							elements.get(i).scaleTag = true;

							if (elements.get(i).scaleType == 1) {
								elements.get(i).scaleTag = false;
								elements.get(i).scale = 1.f;
							}

						} else if (elements.get(i).scale >= 1.f) {
							elements.get(i).scaleTag = false;
							if (elements.get(i).scaleType == 2) {
								elements.get(i).scaleTag = true;
								elements.get(i).scale = 0.f;
							}
						}

						if (elements.get(i).scaleTag) {
							elements.get(i).scale += elements.get(i).brzinaScale;
						} else {
							elements.get(i).scale -= elements.get(i).brzinaScale;
						}

					}

					if (elements.get(i).alfaF) {

						// Alpha bounces between brzinaAlfa and startAlfa - brzinaAlfa. With
						// startAlfa 255 and brzinaAlfa 15 it falls 255, 240 … 15, then rises back
						// to 240. Type 1 restarts the fade-out from startAlfa; type 2 restarts the
						// fade-in from 0.
						if (elements.get(i).alfa <= elements.get(i).brzinaAlfa) {

							if (elements.get(i).randomNastavak) {
								elements.get(i).x = randomGenerator
										.nextInt((int) (width - elements.get(i).b
												.getWidth()
												* elements.get(i).scale));
								elements.get(i).y = randomGenerator
										.nextInt((int) (height - elements
												.get(i).b.getHeight()
												* elements.get(i).scale));
							}
							elements.get(i).alfaTag = true;

							if (elements.get(i).alfaType == 1) {
								elements.get(i).alfaTag = false;
								elements.get(i).alfa = elements.get(i).startAlfa;
							}

						} else if (elements.get(i).alfa >= elements.get(i).startAlfa
								- elements.get(i).brzinaAlfa) {
							elements.get(i).alfaTag = false;
							if (elements.get(i).alfaType == 2) {
								elements.get(i).alfaTag = true;
								elements.get(i).alfa = 0;
							}
						}

						if (elements.get(i).alfaTag) {
							elements.get(i).alfa += elements.get(i).brzinaAlfa;
						} else {
							elements.get(i).alfa -= elements.get(i).brzinaAlfa;
						}

					}

				} else {
					// The countdown drops by FRAME_MS per update and is refilled in the same
					// update that jumps. A brzinaVremenskePromene of 3 × FRAME_MS therefore moves
					// the element every third update.
					if (elements.get(i).vremenskiPeriod <= 0) {
						elements.get(i).x = randomGenerator.nextInt((int) (width - elements
								.get(i).b.getWidth() * elements.get(i).scale));
						elements.get(i).y = randomGenerator
								.nextInt((int) (height - elements.get(i).b
										.getHeight() * elements.get(i).scale));

						elements.get(i).vremenskiPeriod = elements.get(i).brzinaVremenskePromene;
					}
					elements.get(i).vremenskiPeriod -= Elements.FRAME_MS;
				}
			}
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences s, String key) {
			// The key is ignored, so any change reloads every setting, decodes the GIF again and
			// rebuilds the element list.
			shape = s.getString("optionBackground",
					getString(R.string.firstPicture));

			RainDropDensity = mPrefs.getString("optionRainDropsDensity",
					getString(R.string.firstRainDropsDensity));
			RainDropSpeed = mPrefs.getString("optionRainDropsSpeed",
					getString(R.string.firstRainDropsSpeed));
			Rain = mPrefs.getBoolean("Rain", true);
			Raindrops = mPrefs.getBoolean("Raindrops", true);

			visina = GIFCleanWallpaperActivity.this.getResources()
					.getDisplayMetrics().heightPixels;
			sirina = GIFCleanWallpaperActivity.this.getResources()
					.getDisplayMetrics().widthPixels;

			int pos = Integer.parseInt(shape.substring(2));

			int omg = GIFCleanWallpaperActivity.this.getResources()
					.getIdentifier("raw/s" + pos, "raw",
							GIFCleanWallpaperActivity.this.getPackageName());

			is = GIFCleanWallpaperActivity.this.getResources().openRawResource(
					omg);

			if (is != null) {
				mNyan = Movie.decodeStream(is);
				mNyanDuration = mNyan.duration();
				mNyanDuration = (mNyanDuration > 0) ? mNyanDuration : 1;
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				is = null;
			}

			// The outer width and height are 0 before the first surface change, which makes both
			// factors 0 until onSurfaceChanged sets them.
			mScaleX = GIFCleanWallpaperActivity.this.width / (mNyan.width() * 1.0f);
			mScaleY = GIFCleanWallpaperActivity.this.height / (mNyan.height() * 1.0f);

			mWhen = -1;

			if (RainDropSpeed.equals("normal"))
				brzinaRainDrops = 2;
			else if (RainDropSpeed.equals("slow"))
				brzinaRainDrops = 0.f;
			else if (RainDropSpeed.equals("fast"))
				brzinaRainDrops = 4;
			if (elements != null) {
				elements = null;
			}
			elements = new ArrayList<Elements>();
			AddElements();

		}

	}

	/**
	 * Name of the preferences file that every engine opens and listens to.
	 */
	public static String SHARED_PREFS_NAME;
	/**
	 * Each engine's constructor assigns this, so it holds the object fetched by the engine created
	 * last.
	 */
	private SharedPreferences mPrefs;
	private boolean mVisible;
	/**
	 * Display size in pixels from the resource metrics, refreshed whenever settings or the surface
	 * change.
	 */
	int sirina;
	int visina;

	/**
	 * Density-based factors from onCreate, doubled, or for scaleRotacija cut to 60 percent, on
	 * screens above 9 inches.
	 */
	public float scale;

	public float scaleRotacija;

	public float scaleBrzina;

	public static boolean klik;
	BitmapFactory.Options options;
	/**
	 * Shared by all engines for the random jumps in update.
	 */
	Random randomGenerator;

}
