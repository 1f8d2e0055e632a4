/*
 * Runs a live wallpaper of falling snow, ice and frost particles drawn over a background image
 * that shifts as the device tilts, built on BaseWallpaperService and the AndEngine library. Setup
 * happens in stages that each finish by calling their callback: onCreateResources loads eight
 * particle textures and the background, onCreateScene builds eight emitters with fixed starting
 * values and puts the background sprite in a TiltParallaxBackground, and onPopulateScene attaches
 * those emitters to one layer. Each onResume rereads the stored preferences, turns the
 * acceleration sensor on or off, rebuilds the emitters for the chosen density and then attaches
 * the chosen speed range to each one. Acceleration samples move the parallax offset, and
 * configuration changes rescale the layer and sprite between the logical sizes 560x1000 and
 * 1000x560.
 */
package livewallpaper.zone.dinosaurwallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.opengl.GLES20;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.WindowManager;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * Besides the preference listener and TouchEventListener, the class overrides two single-letter
 * methods, a and b, that both take acceleration data. Only b has a body, and it is the one that
 * drives the tilt parallax.
 */
public class RandomWallpaperActivity extends BaseWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener, TouchEventListener, org.andengine.e.a.a.c {

	/**
	 * The atlas is 720x1280 and holds gfx/bg3.png at its origin. It is created in
	 * onCreateResources, and onResume calls l on it before loading the image into it again.
	 */
	private org.andengine.opengl.c.a.a.a_2 backgroundAtlas;
	/**
	 * This region is built once in onCreateResources and is the one the background sprite uses.
	 * The region that onResume creates while reloading the atlas is not stored here.
	 */
	private org.andengine.opengl.c.c.b backgroundRegion;
	private SharedPreferences preferences;
	/**
	 * Holds the speed range currently attached to largeSnowEmitter, and the seven fields below do
	 * the same for the other emitters. Each starts as null. applySnowSpeed passes the old value to
	 * the emitter's b, swaps in a preset, then passes the new value to a. The field names do not
	 * all match their emitters: mediumIceRange belongs to sparkleMediumEmitter, smallIceRange to
	 * sparkleSmallEmitter and largeFrostRange to frostEmitter.
	 */
	private org.andengine.c.b.b.g<org.andengine.c.a_2> largeSnowRange;
	private org.andengine.c.b.b.g<org.andengine.c.a_2> mediumSnowRange;
	private org.andengine.c.b.b.g<org.andengine.c.a_2> smallSnowRange;
	private org.andengine.c.b.b.g<org.andengine.c.a_2> largeFrostRange;
	private org.andengine.c.b.b.g<org.andengine.c.a_2> smallFrostRange;
	private org.andengine.c.b.b.g<org.andengine.c.a_2> largeIceRange;
	private org.andengine.c.b.b.g<org.andengine.c.a_2> mediumIceRange;
	private org.andengine.c.b.b.g<org.andengine.c.a_2> smallIceRange;
	/**
	 * These hold the latest acceleration reading, rounded to two decimals by roundFloat. In
	 * portrait the first axis goes to tiltX; in every other orientation the two axes are swapped
	 * before they are stored.
	 */
	float tiltX, tiltY;
	float tiltOffset = 0;
	/**
	 * These store the last reading that passed the dead zone in b. The next accepted reading is
	 * added to them before scaling, so each offset comes from two consecutive accepted samples.
	 */
	float previousTiltX = 0;
	float previousTiltY = 0;
	int minTiltLimit = -15;
	int maxTiltLimit = 15;
	/**
	 * Read from optionParallax in onResume, with true as the default. It is a boxed Boolean, so it
	 * stays null until the first onResume.
	 */
	Boolean parallaxEnabled;
	int parallaxFactor = 2;
	int layerCount = 4;
	/**
	 * Created in onPopulateScene, so it is null before that. applySnowDensity removes emitters
	 * from it and adds their replacements, which means that method needs onPopulateScene to have
	 * run first.
	 */
	org.andengine.c.a_2 emitterLayer;
	/**
	 * Compared, ignoring case, against each wallpaper's name in onCreateScene to decide whether a
	 * background sprite is created.
	 */
	String backgroundOption;
	// Brzina prikaza snijega
	String snowSpeedOption;
	// Snijeg pokriva
	String snowDensityOption;
	/**
	 * Holds the last density string that applySnowDensity acted on. It starts as null and
	 * snowDensityOption.equals(null) is false, so the first call always goes past the guard. After
	 * that, a call with an unchanged option does nothing.
	 */
	String appliedDensity;
	/**
	 * Placed at (-30, -50) with backgroundRegion. It stays null if no wallpaper name matches, and
	 * onConfigurationChanged checks it for null before using it.
	 */
	org.andengine.c.e.a_2 backgroundSprite;
	private org.andengine.opengl.c.a_2 flakeTexture1, flakeTexture2, flakeTexture3, flakeTexture4, flakeTexture5, flakeTexture6, flakeTexture7, flakeTexture8;
	private org.andengine.opengl.c.c.b flakeRegion1, flakeRegion2, flakeRegion3, flakeRegion4, flakeRegion5, flakeRegion6, flakeRegion7, flakeRegion8;
	/**
	 * The metrics are fetched again in createEngineOptions, onCreateScene, onResume and every
	 * branch of onConfigurationChanged. screenWidth and screenHeight therefore reflect the most
	 * recent of those calls.
	 */
	DisplayMetrics displayMetrics;
	int screenWidth, screenHeight;
	/**
	 * Overwritten on every createEngineOptions call, including the calls made from
	 * onConfigurationChanged, where the returned value is not used.
	 */
	org.andengine.b.c.b engineOptions;
	private org.andengine.b.a.a_2 cameraBounds;
	private org.andengine.c.c.e scene;
	/**
	 * Written by detectOrientation on every acceleration sample and then read straight back in b.
	 */
	String orientationName;
	TiltParallaxBackground parallaxBackground;
	//Snijeg Snijeg Snijeg
	org.andengine.c.b.a_2 largeSnowEmitter;
	org.andengine.c.b.a_2 mediumSnowEmitter;
	org.andengine.c.b.a_2 smallSnowEmitter;
	org.andengine.c.b.a_2 frostEmitter;
	org.andengine.c.b.a_2 smallFrostEmitter;
	org.andengine.c.b.a_2 largeIceEmitter;
	org.andengine.c.b.a_2 sparkleMediumEmitter;
	org.andengine.c.b.a_2 sparkleSmallEmitter;
	/**
	 * The min, max and count fields are passed as the first three numbers to each emitter
	 * constructor. They are reassigned just before every construction. For example, largeSnow
	 * starts at 5, 15, 150 in onCreateScene and becomes 1, 5, 50 when the density is low.
	 */
	private float largeSnowMin;
	private float mediumSnowMin;
	private float smallSnowMin;
	private float largeFrostMin;
	private float smallFrostMin;
	private float largeIceMin;
	private float mediumIceMin;
	private float smallIceMin;
	private float largeSnowMax;
	private float mediumSnowMax;
	private float smallSnowMax;
	private float largeFrostMax;
	private float smallFrostMax;
	private float largeIceMax;
	private float mediumIceMax;
	private float smallIceMax;
	private int largeSnowCount;
	private int mediumSnowCount;
	private int smallSnowCount;
	private int largeFrostCount;
	private int smallFrostCount;
	private int largeIceCount;
	private int mediumIceCount;
	private int smallIceCount;
	float accumulatedX;
	float accumulatedY;
	/**
	 * These are two separate objects built with the same arguments. Emitters are split between
	 * them, and the split changes with density: high density moves largeSnowEmitter,
	 * sparkleMediumEmitter and smallFrostEmitter onto spawnAreaLarge.
	 */
	org.andengine.c.b.a.d spawnAreaLarge = new org.andengine.c.b.a.d(500, 500, 1000, 1000);
	org.andengine.c.b.a.d spawnAreaSecond = new org.andengine.c.b.a.d(500, 500, 1000, 1000);
	
	/**
	 * This field is static. createEngineOptions sets it to 1 when the pixel width exceeds the
	 * height and to 0 otherwise. onConfigurationChanged uses it to decide which scaling applies,
	 * and it is recomputed whenever that method calls createEngineOptions again.
	 */
	private static int orientationMode; 
	
	/**
	 * Despite their names, these two fields hold the logical camera size for either orientation:
	 * 560 wide by 1000 high when the start is portrait, and 1000 by 560 when it is landscape.
	 */
	private int screenHeightPortrait;
	private int screenWidthPortrait;
	
	public static boolean isStarted = false;

	/**
	 * Builds the BigDecimal from Float.toString so that rounding works on the short decimal text
	 * and not on the float's exact binary value. Ties round toward zero: 0.125 with two places
	 * gives 0.12, while 0.126 gives 0.13. A null input throws NullPointerException when it is
	 * unboxed for Float.toString.
	 */
	public static Float roundFloat(int decimalPlace, Float input) {
		BigDecimal bd = new BigDecimal(Float.toString(input));
		bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_DOWN);
		return bd.floatValue();
	}

	/**
	 * Reads the rotation index from the deprecated Display.getOrientation and maps it to one of
	 * four names, which it both stores in orientationName and returns. ROTATION_270, and any other
	 * index, falls to the default case and gives "reverse landscape".
	 */
	@SuppressLint("WrongConstant")
	public String detectOrientation(Context context) {
		String orientation;
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int rotationIndex = display.getOrientation();
		switch(rotationIndex) {
		case Surface.ROTATION_0:
			orientation = "portrait";
			orientationName = "portrait";
			break;
		case Surface.ROTATION_90:
			orientation = "landscape";
			orientationName = "landscape";
			break;
		case Surface.ROTATION_180:
			orientation = "reverse portrait";
			orientationName = "reverse portrait";
			break;
		default:
			orientation = "reverse landscape";
			orientationName = "reverse landscape";
			break;
		}
		return orientation;
	}

	/**
	 * Calls e().a(true) on the options handed in, then builds the engine from those same options.
	 */
	@Override
	public org.andengine.b.a_2 createEngine(org.andengine.b.c.b _engineOptions) {
		_engineOptions.e().a(true);
		return new org.andengine.b.a_2(_engineOptions);
	}

	/**
	 * Chooses the logical size, camera bounds and screen orientation from the current pixel
	 * dimensions. The test is a strict width > height, so a square display takes the portrait
	 * branch. For example, a 1080x1920 screen gives 560x1000, PORTRAIT_SENSOR and camera bounds
	 * starting at (220, 0).
	 */
	@SuppressWarnings("deprecation")
	@Override
	@SuppressLint("WrongConstant")
	public org.andengine.b.c.b createEngineOptions() {

		
		displayMetrics = new DisplayMetrics();
		((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		
		
		// In both branches the camera bounds start at 220 (180 + 40) on the axis that is 1000 long
		// and at 0 on the other. This offset is the reason the emitter layer is shifted by 220 in
		// onConfigurationChanged.
		if(screenWidth > screenHeight){
			screenWidthPortrait = 1000;
			screenHeightPortrait = 560;
			orientationMode=1;
			
            // Camera bounds setup
            this.cameraBounds = new org.andengine.b.a.a_2(0, (180+40), screenWidthPortrait, screenHeightPortrait);
			// Engine setup
			this.engineOptions = new org.andengine.b.c.b(true, org.andengine.b.c.e.LANDSCAPE_SENSOR,
				new org.andengine.b.c.a.c(screenWidthPortrait, screenHeightPortrait),
				this.cameraBounds);
			return this.engineOptions;
		}else{
			screenWidthPortrait = 560;
			screenHeightPortrait = 1000;
			orientationMode=0;

            // Camera bounds setup
            this.cameraBounds = new org.andengine.b.a.a_2((180+40), 0, screenWidthPortrait, screenHeightPortrait);
			// Engine setup
			this.engineOptions = new org.andengine.b.c.b(true, org.andengine.b.c.e.PORTRAIT_SENSOR,
				new org.andengine.b.c.a.c(screenWidthPortrait, screenHeightPortrait),
				this.cameraBounds);
			return this.engineOptions;
		}
		
	}

	/**
	 * Touch events are received but ignored; no touch changes the scene.
	 */
	@Override
	public void onTouchEvent(MotionEvent _motionEvent) {
	}

	/**
	 * Depends on onCreateScene having already built all eight emitter fields and the scene.
	 * Otherwise b receives null emitters and this.scene is null. The emitters attached here are
	 * the starting versions, which applySnowDensity later removes and replaces. The callback runs
	 * last, after the layer is in the scene.
	 */
	@Override
	public void onPopulateScene(org.andengine.c.c.e _scene, org.andengine.f.a.c _callback) {
		emitterLayer = new org.andengine.c.a_2();
		emitterLayer.b(largeSnowEmitter);
		emitterLayer.b(mediumSnowEmitter);
		emitterLayer.b(smallSnowEmitter);
		emitterLayer.b(largeIceEmitter);
		emitterLayer.b(sparkleMediumEmitter);
		emitterLayer.b(sparkleSmallEmitter);
		emitterLayer.b(frostEmitter);
		emitterLayer.b(smallFrostEmitter);
		this.scene.b(emitterLayer);
		_callback.a();
	}

	/**
	 * This acceleration callback has an empty body. All tilt handling happens in b.
	 */
	@Override
	public void a(org.andengine.e.a.a.a accelerationData) {

	}

	/**
	 * The textures map to emitters as follows: e6, e7 and e8 feed large, medium and small snow;
	 * e3, e4 and e5 feed largeIce, sparkleMedium and sparkleSmall; e1 and e2 feed the two frost
	 * emitters. Each region is taken from its texture before f is called on that texture.
	 */
	@Override
	public void onCreateResources(org.andengine.f.a.a_2 callback) {
		try {
			this.flakeTexture1 = new org.andengine.opengl.c.b.a(this.getTextureManager(), this.getAssets(), "gfx/e1.png", org.andengine.opengl.c.f.f);
			this.flakeTexture2 = new org.andengine.opengl.c.b.a(this.getTextureManager(), this.getAssets(), "gfx/e2.png", org.andengine.opengl.c.f.f);
			this.flakeTexture3 = new org.andengine.opengl.c.b.a(this.getTextureManager(), this.getAssets(), "gfx/e3.png", org.andengine.opengl.c.f.f);
			this.flakeTexture4 = new org.andengine.opengl.c.b.a(this.getTextureManager(), this.getAssets(), "gfx/e4.png", org.andengine.opengl.c.f.f);
			this.flakeTexture5 = new org.andengine.opengl.c.b.a(this.getTextureManager(), this.getAssets(), "gfx/e5.png", org.andengine.opengl.c.f.f);
			this.flakeTexture6 = new org.andengine.opengl.c.b.a(this.getTextureManager(), this.getAssets(), "gfx/e6.png", org.andengine.opengl.c.f.f);
			this.flakeTexture7 = new org.andengine.opengl.c.b.a(this.getTextureManager(), this.getAssets(), "gfx/e7.png", org.andengine.opengl.c.f.f);
			this.flakeTexture8 = new org.andengine.opengl.c.b.a(this.getTextureManager(), this.getAssets(), "gfx/e8.png", org.andengine.opengl.c.f.f);
		} catch (IOException e) {
			// An IOException on any texture stops the remaining constructors in the try block, and
			// the trace is printed.
			e.printStackTrace();
		}
		this.flakeRegion1 = org.andengine.opengl.c.c.d.a(this.flakeTexture1);
		this.flakeRegion2 = org.andengine.opengl.c.c.d.a(this.flakeTexture2);
		this.flakeRegion3 = org.andengine.opengl.c.c.d.a(this.flakeTexture3);
		this.flakeRegion4 = org.andengine.opengl.c.c.d.a(this.flakeTexture4);
		this.flakeRegion5 = org.andengine.opengl.c.c.d.a(this.flakeTexture5);
		this.flakeRegion6 = org.andengine.opengl.c.c.d.a(this.flakeTexture6);
		this.flakeRegion7 = org.andengine.opengl.c.c.d.a(this.flakeTexture7);
		this.flakeRegion8 = org.andengine.opengl.c.c.d.a(this.flakeTexture8);
		this.flakeTexture1.f();
		this.flakeTexture2.f();
		this.flakeTexture3.f();
		this.flakeTexture4.f();
		this.flakeTexture5.f();
		this.flakeTexture6.f();
		this.flakeTexture7.f();
		this.flakeTexture8.f();
		// The atlas is built with the option org.andengine.opengl.c.f.b, whereas the particle
		// textures use org.andengine.opengl.c.f.f.
		this.backgroundAtlas = new org.andengine.opengl.c.a.a.a_2(this.getTextureManager(), 720, 1280, org.andengine.opengl.c.f.b);
		this.backgroundRegion = org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, this, "gfx/bg3.png", 0, 0);
		backgroundAtlas.f();
		// The acceleration sensor is first enabled here, before any preference is read. onResume
		// then enables it again or calls disableAccelerationSensor, depending on optionParallax.
		enableAccelerationSensor(this);
		callback.a();
	}

	/**
	 * Order matters here. Emitters have to exist before onPopulateScene attaches them. The
	 * preferences have to be read before the wallpaper-name loop. The parallax layer has to be
	 * attached before the scene is handed to the callback. The counts set here (150, 200 and 250
	 * for snow) last only until onResume calls applySnowDensity for the first time.
	 */
	@SuppressWarnings("deprecation")
	@Override
	@SuppressLint("WrongConstant")
	public void onCreateScene(org.andengine.f.a.b callback) {
		engine.a(new org.andengine.c.f.c());
		this.scene = new org.andengine.c.c.e();
		//Boje
		parallaxBackground = new TiltParallaxBackground(0.59607846f, 0.83137256f, 0.8627451f);
		// Every emitter uses the blend factors GL_SRC_ALPHA and GL_ONE, so particle colour is
		// added to what is already drawn instead of replacing it. These starting emitters take
		// two-argument c.b.c.c values, (3, 12) for snow and ice and (1, 6) for frost, while the
		// emitters that applySnowDensity rebuilds take the single value 6.
		largeSnowMin = 5; largeSnowMax = 15; largeSnowCount = 150;
		//Snijeg Snijeg Snijeg
		largeSnowEmitter = new org.andengine.c.b.a_2(spawnAreaSecond, largeSnowMin, largeSnowMax, largeSnowCount, this.flakeRegion6, getVertexBufferObjectManager());
		largeSnowEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		largeSnowEmitter.a(new org.andengine.c.b.c.c(3, 12));
		largeSnowEmitter.a(new org.andengine.c.b.b.f(0.2f, 0.7f));
		largeSnowEmitter.a(new org.andengine.c.b.b.e(0, 50));
		largeSnowEmitter.a(new org.andengine.c.b.b.a(0.5f, 1));
		mediumSnowMin = 10; mediumSnowMax = 20; mediumSnowCount = 200;
		mediumSnowEmitter = new org.andengine.c.b.a_2(spawnAreaLarge, mediumSnowMin, mediumSnowMax, mediumSnowCount, this.flakeRegion7, getVertexBufferObjectManager());
		mediumSnowEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		mediumSnowEmitter.a(new org.andengine.c.b.c.c(3, 12));
		mediumSnowEmitter.a(new org.andengine.c.b.b.f(0.2f, 0.8f));
		mediumSnowEmitter.a(new org.andengine.c.b.b.e(0, 50));
		mediumSnowEmitter.a(new org.andengine.c.b.b.a(0.5f, 1));
		smallSnowMin = 15; smallSnowMax = 25; smallSnowCount = 250;
		smallSnowEmitter = new org.andengine.c.b.a_2(spawnAreaLarge, smallSnowMin, smallSnowMax, smallSnowCount, this.flakeRegion8, getVertexBufferObjectManager());
		smallSnowEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		smallSnowEmitter.a(new org.andengine.c.b.c.c(3, 12));
		smallSnowEmitter.a(new org.andengine.c.b.b.f(0.1f, 0.5f));
		smallSnowEmitter.a(new org.andengine.c.b.b.e(0, 50));
		smallSnowEmitter.a(new org.andengine.c.b.b.a(0.5f, 1));
		//Led Led Led
		largeIceMin = 5; largeIceMax = 10; largeIceCount = 100;
		largeIceEmitter = new org.andengine.c.b.a_2(spawnAreaLarge, largeIceMin, largeIceMax, largeIceCount, this.flakeRegion3, getVertexBufferObjectManager());
		largeIceEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		largeIceEmitter.a(new org.andengine.c.b.c.c(3, 12));
		largeIceEmitter.a(new org.andengine.c.b.b.f(0.3f, 1));
		largeIceEmitter.a(new org.andengine.c.b.b.e(0, 50));
		largeIceEmitter.a(new org.andengine.c.b.b.a(0.75f, 1));
		largeIceEmitter.a(new org.andengine.c.b.c.e(0, 6, 0, 360));
		largeIceEmitter.a(new org.andengine.c.b.c.e(6, 12, 0, 360));
		mediumIceMin = 10; mediumIceMax = 15; mediumIceCount = 150;
		sparkleMediumEmitter = new org.andengine.c.b.a_2(spawnAreaSecond, mediumIceMin, mediumIceMax, mediumIceCount, this.flakeRegion4, getVertexBufferObjectManager());
		sparkleMediumEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		sparkleMediumEmitter.a(new org.andengine.c.b.c.c(3, 12));
		sparkleMediumEmitter.a(new org.andengine.c.b.b.f(0.2f, 0.8f));
		sparkleMediumEmitter.a(new org.andengine.c.b.b.e(0, 50));
		sparkleMediumEmitter.a(new org.andengine.c.b.b.a(0.75f, 1));
		sparkleMediumEmitter.a(new org.andengine.c.b.c.e(0, 6, 0, 360));
		sparkleMediumEmitter.a(new org.andengine.c.b.c.e(6, 12, 0, 360));
		smallIceMin = 10; smallIceMax = 15; smallIceCount = 150;
		sparkleSmallEmitter = new org.andengine.c.b.a_2(spawnAreaLarge, smallIceMin, smallIceMax, smallIceCount, this.flakeRegion5, getVertexBufferObjectManager());
		sparkleSmallEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		sparkleSmallEmitter.a(new org.andengine.c.b.c.c(3, 12));
		sparkleSmallEmitter.a(new org.andengine.c.b.b.f(0.4f, 1));
		sparkleSmallEmitter.a(new org.andengine.c.b.b.e(0, 50));
		sparkleSmallEmitter.a(new org.andengine.c.b.b.a(0.75f, 1));
		sparkleSmallEmitter.a(new org.andengine.c.b.c.e(0, 6, 0, 360));
		sparkleSmallEmitter.a(new org.andengine.c.b.c.e(6, 12, 0, 360));
		//Smrzavanje Smrzavanje Smrzavanje
		largeFrostMin = 1; largeFrostMax = 2; largeFrostCount = 20;
		frostEmitter = new org.andengine.c.b.a_2(spawnAreaLarge, largeFrostMin, largeFrostMax, largeFrostCount, this.flakeRegion1, getVertexBufferObjectManager());
		frostEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		frostEmitter.a(new org.andengine.c.b.c.c(1, 6));
		frostEmitter.a(new org.andengine.c.b.b.f(0.5f, 2));
		frostEmitter.a(new org.andengine.c.b.b.e(0, 50));
		frostEmitter.a(new org.andengine.c.b.b.a(0.9f, 1));
		frostEmitter.a(new org.andengine.c.b.c.e(0, 6, 0, 360));
		frostEmitter.a(new org.andengine.c.b.c.e(6, 12, 0, 360));
		smallFrostMin = 1; smallFrostMax = 2; smallFrostCount = 20;
		smallFrostEmitter = new org.andengine.c.b.a_2(spawnAreaSecond, smallFrostMin, smallFrostMax, smallFrostCount, this.flakeRegion2, getVertexBufferObjectManager());
		smallFrostEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		smallFrostEmitter.a(new org.andengine.c.b.c.c(1, 6));
		smallFrostEmitter.a(new org.andengine.c.b.b.f(0.5f, 2));
		smallFrostEmitter.a(new org.andengine.c.b.b.e(0, 50));
		smallFrostEmitter.a(new org.andengine.c.b.b.a(0.9f, 1));
		smallFrostEmitter.a(new org.andengine.c.b.c.e(0, 6, 0, 360));
		smallFrostEmitter.a(new org.andengine.c.b.c.e(6, 12, 0, 360));
		// Preferences come from the file named by MainActivity.preferencesName.
		// onSharedPreferenceChanged is called with a null key, and its body is empty, so the
		// values actually used are the ones read on the next lines.
		preferences = getSharedPreferences(MainActivity.preferencesName, Context.MODE_PRIVATE);
		preferences.registerOnSharedPreferenceChangeListener(this);
		onSharedPreferenceChanged(preferences, null);
		//Postavke
		backgroundOption = preferences.getString("optionBackground", getString(R.string.firstPicture));
		snowSpeedOption = preferences.getString("optionSnowSpeed", getString(R.string.firstSnowSpeed));
		snowDensityOption = preferences.getString("optionSnowDensity", getString(R.string.firstSnowDensity));
		// Device info
		displayMetrics = new DisplayMetrics();
		((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		// Every wallpaper whose name matches backgroundOption (ignoring case) creates a new
		// sprite, and the last match is the one kept. With no match, backgroundSprite keeps its
		// earlier value, which is null on the first run, and that value is passed to the parallax
		// layer.
		for (int i = 0; i < MainActivity.wallpapers.size(); i++) {
			Wallpaper wallpaper = MainActivity.wallpapers.get(i);
			if (backgroundOption.equalsIgnoreCase(wallpaper.name)) {
				this.backgroundSprite = new org.andengine.c.e.a_2(-30, -50, this.backgroundRegion, getVertexBufferObjectManager());
			}
		}
		// The layer factors are 0.1f on both axes. backgroundSprite is passed as it stands, null
		// included.
		parallaxBackground.attachParallaxLayer(new TiltParallaxBackground.ParallaxLayer(0.1f, 0.1f, backgroundSprite));
		this.scene.a(parallaxBackground);
		// The scene is configured with a(true) and then returned through the callback; this is the
		// last step of the method.
		this.scene.a(true);
		callback.a(this.scene);
	}

	/**
	 * The preferences are reread on every resume, so changes made in settings take effect here.
	 * applySnowDensity must run before applySnowSpeed: the density step creates new emitter
	 * objects that carry no speed range, and the speed step then attaches a range to whichever
	 * emitters the fields hold at that moment. Both steps need emitterLayer and all emitters to
	 * exist.
	 */
	@SuppressLint("WrongConstant")
	@Override
	public void onResume() {
		preferences = getSharedPreferences(MainActivity.preferencesName, Context.MODE_PRIVATE);
		preferences.registerOnSharedPreferenceChangeListener(this);
		onSharedPreferenceChanged(preferences, null);
		//Postavke
		backgroundOption = preferences.getString("optionBackground", getString(R.string.firstPicture));
		snowSpeedOption = preferences.getString("optionSnowSpeed", getString(R.string.firstSnowSpeed));
		snowDensityOption = preferences.getString("optionSnowDensity", getString(R.string.firstSnowDensity));
		// The default is true, so parallax stays on until the option is stored as false.
		parallaxEnabled = preferences.getBoolean("optionParallax", true);
		// Device info
		displayMetrics = new DisplayMetrics();
		((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		// Comparing the Boolean with true unboxes it. The value was read just above, so it is set
		// at this point.
		if (parallaxEnabled == true) {
			enableAccelerationSensor(this);
		} else {
			disableAccelerationSensor();
		}
		// If snowSpeedOption is not slow, normal or fast, the emitters rebuilt here keep no speed
		// range at all, because applySnowSpeed then changes nothing.
		applySnowDensity();
		applySnowSpeed();
		super.onResume();
		// The reload below creates a region whose return value is discarded; the sprite keeps the
		// backgroundRegion created in onCreateResources.
		backgroundAtlas.l();
		org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, this, "gfx/bg3.png", 0, 0);
	}
	
	/**
	 * Handles each acceleration sample. It calls a(1) on the data, finds the current orientation,
	 * then stores both axes rounded to two decimals, swapping them outside portrait so that tiltX
	 * and tiltY follow the screen. The parallax offset changes only when the dead-zone test below
	 * passes.
	 */
	@Override
	public void b(org.andengine.e.a.a.a pAccelerationData) {
		pAccelerationData.a(1);
		// The orientation is queried again on every sample, so a rotation takes effect from the
		// next reading.
		orientationName = detectOrientation(this);
		if (orientationName.equalsIgnoreCase("portrait")) {
			this.tiltX = roundFloat(2, pAccelerationData.a());
			this.tiltY = roundFloat(2, pAccelerationData.b());
		} else {
			this.tiltX = roundFloat(2, pAccelerationData.b());
			this.tiltY = roundFloat(2, pAccelerationData.a());
		}
		// Only react to tilts beyond a small dead zone on both axes
		if ((this.tiltX > 0.15 && this.tiltY > 0.15) || (this.tiltX > 0.15 && this.tiltY < -0.15) ||
			(this.tiltX < -0.15 && this.tiltY < -0.15) || (this.tiltX < -0.15 && this.tiltY > 0.15)) {
				// Offset equals (previous + current) × 17 on each axis. For example, with a
				// previous reading of (0.2, 0.3) and a new one of (0.4, -0.5), the offset is
				// (10.2, -3.4), and the new reading then becomes the previous one. A reading such
				// as (0.5, 0.1) fails the test because |0.1| is not above 0.15. It is ignored and
				// leaves the previous values as they were. A value of exactly 0.15 also fails.
				parallaxBackground.setParallaxOffset(((previousTiltX + this.tiltX)*17), ((previousTiltY + this.tiltY)*17));
				previousTiltX = this.tiltX;
				previousTiltY = this.tiltY;
		}
	}

	/**
	 * Passes this service to engine.a and returns the boolean that call gives back. onPause and
	 * onResume ignore that return value.
	 */
	protected boolean disableAccelerationSensor() {
		return engine.a(this);
	}

	/**
	 * super.onPause() runs before disableAccelerationSensor().
	 */
	@Override
	public void onPause() {
		super.onPause();
		disableAccelerationSensor();
	}

	/**
	 * The body is empty, so a preference change does nothing at the moment it happens. New values
	 * are picked up when onCreateScene or onResume reads the preferences.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
	}

	/**
	 * These are the speed presets, one object per emitter per speed. Every preset shares (-70, 70)
	 * as its first pair of arguments. The second pair is ±10 for slow, ±50 for normal and ±100 for
	 * fast, the same for every particle kind.
	 */
	private org.andengine.c.b.b.g<org.andengine.c.a_2> slowLargeSnowRange = new org.andengine.c.b.b.g<org.andengine.c.a_2>(-70, 70, -10, 10);
	private org.andengine.c.b.b.g<org.andengine.c.a_2> normalLargeSnowRange = new org.andengine.c.b.b.g<org.andengine.c.a_2>(-70, 70, -50, 50);
	private org.andengine.c.b.b.g<org.andengine.c.a_2> fastLargeSnowRange = new org.andengine.c.b.b.g<org.andengine.c.a_2>(-70, 70, -100, 100);
	private org.andengine.c.b.b.g<org.andengine.c.a_2> slowMediumSnowRange = new org.andengine.c.b.b.g<org.andengine.c.a_2>(-70, 70, -10, 10);
	private org.andengine.c.b.b.g<org.andengine.c.a_2> normalMediumSnowRange = new org.andengine.c.b.b.g<org.andengine.c.a_2>(-70, 70, -50, 50);
	private org.andengine.c.b.b.g<org.andengine.c.a_2> fastMediumSnowRange = new org.andengine.c.b.b.g<org.andengine.c.a_2>(-70, 70, -100, 100);
	private org.andengine.c.b.b.g<org.andengine.c.a_2> slowSmallSnowRange = new org.andengine.c.b.b.g<org.andengine.c.a_2>(-70, 70, -10, 10);
	private org.andengine.c.b.b.g<org.andengine.c.a_2> normalSmallSnowRange = new org.andengine.c.b.b.g<org.andengine.c.a_2>(-70, 70, -50, 50);
	private org.andengine.c.b.b.g<org.andengine.c.a_2> fastSmallSnowRange = new org.andengine.c.b.b.g<org.andengine.c.a_2>(-70, 70, -100, 100);
	private org.andengine.c.b.b.g<org.andengine.c.a_2> slowLargeIceRange = new org.andengine.c.b.b.g<org.andengine.c.a_2>(-70, 70, -10, 10);
	private org.andengine.c.b.b.g<org.andengine.c.a_2> normalLargeIceRange = new org.andengine.c.b.b.g<org.andengine.c.a_2>(-70, 70, -50, 50);
	private org.andengine.c.b.b.g<org.andengine.c.a_2> fastLargeIceRange = new org.andengine.c.b.b.g<org.andengine.c.a_2>(-70, 70, -100, 100);
	private org.andengine.c.b.b.g<org.andengine.c.a_2> slowMediumIceRange = new org.andengine.c.b.b.g<org.andengine.c.a_2>(-70, 70, -10, 10);
	private org.andengine.c.b.b.g<org.andengine.c.a_2> normalMediumIceRange = new org.andengine.c.b.b.g<org.andengine.c.a_2>(-70, 70, -50, 50);
	private org.andengine.c.b.b.g<org.andengine.c.a_2> fastMediumIceRange = new org.andengine.c.b.b.g<org.andengine.c.a_2>(-70, 70, -100, 100);
	private org.andengine.c.b.b.g<org.andengine.c.a_2> slowSmallIceRange = new org.andengine.c.b.b.g<org.andengine.c.a_2>(-70, 70, -10, 10);
	private org.andengine.c.b.b.g<org.andengine.c.a_2> normalSmallIceRange = new org.andengine.c.b.b.g<org.andengine.c.a_2>(-70, 70, -50, 50);
	private org.andengine.c.b.b.g<org.andengine.c.a_2> fastSmallIceRange = new org.andengine.c.b.b.g<org.andengine.c.a_2>(-70, 70, -100, 100);
	private org.andengine.c.b.b.g<org.andengine.c.a_2> slowLargeFrostRange = new org.andengine.c.b.b.g<org.andengine.c.a_2>(-70, 70, -10, 10);
	private org.andengine.c.b.b.g<org.andengine.c.a_2> normalLargeFrostRange = new org.andengine.c.b.b.g<org.andengine.c.a_2>(-70, 70, -50, 50);
	private org.andengine.c.b.b.g<org.andengine.c.a_2> fastLargeFrostRange = new org.andengine.c.b.b.g<org.andengine.c.a_2>(-70, 70, -100, 100);
	private org.andengine.c.b.b.g<org.andengine.c.a_2> slowSmallFrostRange = new org.andengine.c.b.b.g<org.andengine.c.a_2>(-70, 70, -10, 10);
	private org.andengine.c.b.b.g<org.andengine.c.a_2> normalSmallFrostRange = new org.andengine.c.b.b.g<org.andengine.c.a_2>(-70, 70, -50, 50);
	private org.andengine.c.b.b.g<org.andengine.c.a_2> fastSmallFrostRange = new org.andengine.c.b.b.g<org.andengine.c.a_2>(-70, 70, -100, 100);
	
	/**
	 * For each of the eight emitters, this passes the old range to b, replaces the field with the
	 * preset for the chosen speed, and passes the new range to a. The comparison ignores case, so
	 * "Fast" selects the fast presets, for example largeSnowRange becomes (-70, 70, -100, 100).
	 * Any other string leaves every emitter and field unchanged. On the first call the fields are
	 * null, so b receives null. A null snowSpeedOption throws NullPointerException.
	 */
	void applySnowSpeed() {
		if (snowSpeedOption.equalsIgnoreCase("slow")) {
			//Snijeg Snijeg Snijeg
			largeSnowEmitter.b(largeSnowRange);
			largeSnowRange = slowLargeSnowRange; largeSnowEmitter.a(largeSnowRange);
			mediumSnowEmitter.b(mediumSnowRange);
			mediumSnowRange = slowMediumSnowRange; mediumSnowEmitter.a(mediumSnowRange);
			smallSnowEmitter.b(smallSnowRange);
			smallSnowRange = slowSmallSnowRange; smallSnowEmitter.a(smallSnowRange);
			//Led Led Led
			largeIceEmitter.b(largeIceRange);
			largeIceRange = slowLargeIceRange; largeIceEmitter.a(largeIceRange);
			sparkleMediumEmitter.b(mediumIceRange);
			mediumIceRange = slowMediumIceRange; sparkleMediumEmitter.a(mediumIceRange);
			sparkleSmallEmitter.b(smallIceRange);
			smallIceRange = slowSmallIceRange; sparkleSmallEmitter.a(smallIceRange);
			//Smrzavanje Smrzavanje Smrzavanje
			frostEmitter.b(largeFrostRange);
			largeFrostRange = slowLargeFrostRange; frostEmitter.a(largeFrostRange);
			smallFrostEmitter.b(smallFrostRange);
			smallFrostRange = slowSmallFrostRange; smallFrostEmitter.a(smallFrostRange);
		} else if (snowSpeedOption.equalsIgnoreCase("normal")) {
			//Snijeg Snijeg Snijeg
			largeSnowEmitter.b(largeSnowRange);
			largeSnowRange = normalLargeSnowRange; largeSnowEmitter.a(largeSnowRange);
			mediumSnowEmitter.b(mediumSnowRange);
			mediumSnowRange = normalMediumSnowRange; mediumSnowEmitter.a(mediumSnowRange);
			smallSnowEmitter.b(smallSnowRange);
			smallSnowRange = normalSmallSnowRange; smallSnowEmitter.a(smallSnowRange);
			//Led Led Led
			largeIceEmitter.b(largeIceRange);
			largeIceRange = normalLargeIceRange; largeIceEmitter.a(largeIceRange);
			sparkleMediumEmitter.b(mediumIceRange);
			mediumIceRange = normalMediumIceRange; sparkleMediumEmitter.a(mediumIceRange);
			sparkleSmallEmitter.b(smallIceRange);
			smallIceRange = normalSmallIceRange; sparkleSmallEmitter.a(smallIceRange);
			//Smrzavanje Smrzavanje Smrzavanje
			frostEmitter.b(largeFrostRange);
			largeFrostRange = normalLargeFrostRange; frostEmitter.a(largeFrostRange);
			smallFrostEmitter.b(smallFrostRange);
			smallFrostRange = normalSmallFrostRange; smallFrostEmitter.a(smallFrostRange);
		} else if (snowSpeedOption.equalsIgnoreCase("fast")) {
			//Snijeg Snijeg Snijeg
			largeSnowEmitter.b(largeSnowRange);
			largeSnowRange = fastLargeSnowRange; largeSnowEmitter.a(largeSnowRange);
			mediumSnowEmitter.b(mediumSnowRange);
			mediumSnowRange = fastMediumSnowRange; mediumSnowEmitter.a(mediumSnowRange);
			smallSnowEmitter.b(smallSnowRange);
			smallSnowRange = fastSmallSnowRange; smallSnowEmitter.a(smallSnowRange);
			//Led Led Led
			largeIceEmitter.b(largeIceRange);
			largeIceRange = fastLargeIceRange; largeIceEmitter.a(largeIceRange);
			sparkleMediumEmitter.b(mediumIceRange);
			mediumIceRange = fastMediumIceRange; sparkleMediumEmitter.a(mediumIceRange);
			sparkleSmallEmitter.b(smallIceRange);
			smallIceRange = fastSmallIceRange; sparkleSmallEmitter.a(smallIceRange);
			//Smrzavanje Smrzavanje Smrzavanje
			frostEmitter.b(largeFrostRange);
			largeFrostRange = fastLargeFrostRange; frostEmitter.a(largeFrostRange);
			smallFrostEmitter.b(smallFrostRange);
			smallFrostRange = fastSmallFrostRange; smallFrostEmitter.a(smallFrostRange);
		}
	}
	
	/**
	 * Does nothing unless the option differs from appliedDensity. When it does differ, each
	 * emitter is removed from emitterLayer with c, its numbers are reset, a new emitter is built
	 * and configured, and the new one is added back with b. appliedDensity is updated before the
	 * branch test, so an unrecognised string is recorded even though nothing is rebuilt, and
	 * repeating it later does nothing.
	 */
	void applySnowDensity() {
		if(!snowDensityOption.equals(appliedDensity)) {
			appliedDensity = snowDensityOption;
			// Low density gives the smallest counts: 50, 60 and 70 for snow, 30 for each ice
			// emitter and 3 for each frost emitter. These replace onCreateScene's 150 to 250.
			if (snowDensityOption.equalsIgnoreCase("low")) {
				//Snijeg
				this.emitterLayer.c(largeSnowEmitter);
				largeSnowMin = 1; largeSnowMax = 5; largeSnowCount = 50;
				largeSnowEmitter = new org.andengine.c.b.a_2(spawnAreaSecond, largeSnowMin, largeSnowMax, largeSnowCount, this.flakeRegion6, getVertexBufferObjectManager());
				largeSnowEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				largeSnowEmitter.a(new org.andengine.c.b.c.c(6));
				largeSnowEmitter.a(new org.andengine.c.b.b.f(0.2f, 0.7f));
				largeSnowEmitter.a(new org.andengine.c.b.b.e(0, 50));
				largeSnowEmitter.a(new org.andengine.c.b.b.a(0.5f, 1));
				// Unlike the starting emitters, every rebuilt emitter receives two c.b.c.a
				// modifiers with the arguments (1, 3, 0, 1) and (3, 6, 1, 0). The frost emitters
				// rebuilt here also lower the second f argument from 2 to 1.
				largeSnowEmitter.a(new org.andengine.c.b.c.a(1, 3, 0, 1));
				largeSnowEmitter.a(new org.andengine.c.b.c.a(3, 6, 1, 0));
				// The new emitter is added only after it is fully configured, and the old one was
				// removed first, so the layer holds one emitter per kind.
				this.emitterLayer.b(largeSnowEmitter);
				this.emitterLayer.c(mediumSnowEmitter);
				mediumSnowMin = 2; mediumSnowMax = 6; mediumSnowCount = 60;
				mediumSnowEmitter = new org.andengine.c.b.a_2(spawnAreaLarge, mediumSnowMin, mediumSnowMax, mediumSnowCount, this.flakeRegion7, getVertexBufferObjectManager());
				mediumSnowEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				mediumSnowEmitter.a(new org.andengine.c.b.c.c(6));
				mediumSnowEmitter.a(new org.andengine.c.b.b.f(0.2f, 0.8f));
				mediumSnowEmitter.a(new org.andengine.c.b.b.e(0, 50));
				mediumSnowEmitter.a(new org.andengine.c.b.b.a(0.5f, 1));
				mediumSnowEmitter.a(new org.andengine.c.b.c.a(1, 3, 0, 1));
				mediumSnowEmitter.a(new org.andengine.c.b.c.a(3, 6, 1, 0));
				this.emitterLayer.b(mediumSnowEmitter);
				this.emitterLayer.c(smallSnowEmitter);
				smallSnowMin = 3; smallSnowMax = 7; smallSnowCount = 70;
				smallSnowEmitter = new org.andengine.c.b.a_2(spawnAreaLarge, smallSnowMin, smallSnowMax, smallSnowCount, this.flakeRegion8, getVertexBufferObjectManager());
				smallSnowEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				smallSnowEmitter.a(new org.andengine.c.b.c.c(6));
				smallSnowEmitter.a(new org.andengine.c.b.b.f(0.1f, 0.8f));
				smallSnowEmitter.a(new org.andengine.c.b.b.e(0, 50));
				smallSnowEmitter.a(new org.andengine.c.b.b.a(0.5f, 1));
				smallSnowEmitter.a(new org.andengine.c.b.c.a(1, 3, 0, 1));
				smallSnowEmitter.a(new org.andengine.c.b.c.a(3, 6, 1, 0));
				this.emitterLayer.b(smallSnowEmitter);
				//Led
				this.emitterLayer.c(largeIceEmitter);
				largeIceMin = 1; largeIceMax = 3; largeIceCount = 30;
				largeIceEmitter = new org.andengine.c.b.a_2(spawnAreaLarge, largeIceMin, largeIceMax, largeIceCount, this.flakeRegion3, getVertexBufferObjectManager());
				largeIceEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				largeIceEmitter.a(new org.andengine.c.b.c.c(6));
				largeIceEmitter.a(new org.andengine.c.b.b.f(0.4f, 1));
				largeIceEmitter.a(new org.andengine.c.b.b.e(0, 50));
				largeIceEmitter.a(new org.andengine.c.b.b.a(0.75f, 1));
				largeIceEmitter.a(new org.andengine.c.b.c.a(1, 3, 0, 1));
				largeIceEmitter.a(new org.andengine.c.b.c.a(3, 6, 1, 0));
				largeIceEmitter.a(new org.andengine.c.b.c.e(0, 6, 0, 360));
				largeIceEmitter.a(new org.andengine.c.b.c.e(6, 12, 0, 360));
				this.emitterLayer.b(largeIceEmitter);
				this.emitterLayer.c(sparkleMediumEmitter);
				mediumIceMin = 1; mediumIceMax = 3; mediumIceCount = 30;
				sparkleMediumEmitter = new org.andengine.c.b.a_2(spawnAreaSecond, mediumIceMin, mediumIceMax, mediumIceCount, this.flakeRegion4, getVertexBufferObjectManager());
				sparkleMediumEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				sparkleMediumEmitter.a(new org.andengine.c.b.c.c(6));
				sparkleMediumEmitter.a(new org.andengine.c.b.b.f(0.4f, 1));
				sparkleMediumEmitter.a(new org.andengine.c.b.b.e(0, 50));
				sparkleMediumEmitter.a(new org.andengine.c.b.b.a(0.75f, 1));
				sparkleMediumEmitter.a(new org.andengine.c.b.c.a(1, 3, 0, 1));
				sparkleMediumEmitter.a(new org.andengine.c.b.c.a(3, 6, 1, 0));
				sparkleMediumEmitter.a(new org.andengine.c.b.c.e(0, 6, 0, 360));
				sparkleMediumEmitter.a(new org.andengine.c.b.c.e(6, 12, 0, 360));
				this.emitterLayer.b(sparkleMediumEmitter);
				this.emitterLayer.c(sparkleSmallEmitter);
				smallIceMin = 1; smallIceMax = 3; smallIceCount = 30;
				sparkleSmallEmitter = new org.andengine.c.b.a_2(spawnAreaLarge, smallIceMin, smallIceMax, smallIceCount, this.flakeRegion5, getVertexBufferObjectManager());
				sparkleSmallEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				sparkleSmallEmitter.a(new org.andengine.c.b.c.c(6));
				sparkleSmallEmitter.a(new org.andengine.c.b.b.f(0.4f, 1));
				sparkleSmallEmitter.a(new org.andengine.c.b.b.e(0, 50));
				sparkleSmallEmitter.a(new org.andengine.c.b.b.a(0.75f, 1));
				sparkleSmallEmitter.a(new org.andengine.c.b.c.a(1, 3, 0, 1));
				sparkleSmallEmitter.a(new org.andengine.c.b.c.a(3, 6, 1, 0));
				sparkleSmallEmitter.a(new org.andengine.c.b.c.e(0, 6, 0, 360));
				sparkleSmallEmitter.a(new org.andengine.c.b.c.e(6, 12, 0, 360));
				this.emitterLayer.b(sparkleSmallEmitter);
				//Smrzavanje
				this.emitterLayer.c(frostEmitter);
				largeFrostMin = 1; largeFrostMax = 2; largeFrostCount = 3;
				frostEmitter = new org.andengine.c.b.a_2(spawnAreaLarge, largeFrostMin, largeFrostMax, largeFrostCount, this.flakeRegion1, getVertexBufferObjectManager());
				frostEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				frostEmitter.a(new org.andengine.c.b.c.c(6));
				frostEmitter.a(new org.andengine.c.b.b.f(0.5f, 1));
				frostEmitter.a(new org.andengine.c.b.b.e(0, 50));
				frostEmitter.a(new org.andengine.c.b.b.a(0.9f, 1));
				frostEmitter.a(new org.andengine.c.b.c.a(1, 3, 0, 1));
				frostEmitter.a(new org.andengine.c.b.c.a(3, 6, 1, 0));
				frostEmitter.a(new org.andengine.c.b.c.e(0, 6, 0, 360));
				frostEmitter.a(new org.andengine.c.b.c.e(6, 12, 0, 360));
				this.emitterLayer.b(frostEmitter);
				this.emitterLayer.c(smallFrostEmitter);
				smallFrostMin = 1; smallFrostMax = 2; smallFrostCount = 3;
				smallFrostEmitter = new org.andengine.c.b.a_2(spawnAreaSecond, smallFrostMin, smallFrostMax, smallFrostCount, this.flakeRegion2, getVertexBufferObjectManager());
				smallFrostEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				smallFrostEmitter.a(new org.andengine.c.b.c.c(6));
				smallFrostEmitter.a(new org.andengine.c.b.b.f(0.5f, 1));
				smallFrostEmitter.a(new org.andengine.c.b.b.e(0, 50));
				smallFrostEmitter.a(new org.andengine.c.b.b.a(0.9f, 1));
				smallFrostEmitter.a(new org.andengine.c.b.c.e(0, 6, 0, 360));
				smallFrostEmitter.a(new org.andengine.c.b.c.e(6, 12, 0, 360));
				// smallFrostEmitter adds its c.b.c.a modifiers after its c.b.c.e modifiers, the
				// reverse of the order used for the other emitters.
				smallFrostEmitter.a(new org.andengine.c.b.c.a(1, 3, 0, 1));
				smallFrostEmitter.a(new org.andengine.c.b.c.a(3, 6, 1, 0));
				this.emitterLayer.b(smallFrostEmitter);
				
			} else if (snowDensityOption.equalsIgnoreCase("normal")) {
				//Snijeg
				this.emitterLayer.c(largeSnowEmitter);
				// Normal density gives counts of 100 and 150 and 150 for snow, 80 for each ice
				// emitter and 10 for each frost emitter. The spawn areas are the same as for low
				// density.
				largeSnowMin = 5; largeSnowMax = 10; largeSnowCount = 100;
				largeSnowEmitter = new org.andengine.c.b.a_2(spawnAreaSecond, largeSnowMin, largeSnowMax, largeSnowCount, this.flakeRegion6, getVertexBufferObjectManager());
				largeSnowEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				largeSnowEmitter.a(new org.andengine.c.b.c.c(6));
				largeSnowEmitter.a(new org.andengine.c.b.b.f(0.2f, 0.7f));
				largeSnowEmitter.a(new org.andengine.c.b.b.e(0, 50));
				largeSnowEmitter.a(new org.andengine.c.b.b.a(0.5f, 1));
				largeSnowEmitter.a(new org.andengine.c.b.c.a(1, 3, 0, 1));
				largeSnowEmitter.a(new org.andengine.c.b.c.a(3, 6, 1, 0));
				this.emitterLayer.b(largeSnowEmitter);
				this.emitterLayer.c(mediumSnowEmitter);
				mediumSnowMin = 10; mediumSnowMax = 15; mediumSnowCount = 150;
				mediumSnowEmitter = new org.andengine.c.b.a_2(spawnAreaLarge, mediumSnowMin, mediumSnowMax, mediumSnowCount, this.flakeRegion7, getVertexBufferObjectManager());
				mediumSnowEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				mediumSnowEmitter.a(new org.andengine.c.b.c.c(6));
				mediumSnowEmitter.a(new org.andengine.c.b.b.f(0.2f, 0.8f));
				mediumSnowEmitter.a(new org.andengine.c.b.b.e(0, 50));
				mediumSnowEmitter.a(new org.andengine.c.b.b.a(0.5f, 1));
				mediumSnowEmitter.a(new org.andengine.c.b.c.a(1, 3, 0, 1));
				mediumSnowEmitter.a(new org.andengine.c.b.c.a(3, 6, 1, 0));
				this.emitterLayer.b(mediumSnowEmitter);
				this.emitterLayer.c(smallSnowEmitter);
				smallSnowMin = 10; smallSnowMax = 15; smallSnowCount = 150;
				smallSnowEmitter = new org.andengine.c.b.a_2(spawnAreaLarge, smallSnowMin, smallSnowMax, smallSnowCount, this.flakeRegion8, getVertexBufferObjectManager());
				smallSnowEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				smallSnowEmitter.a(new org.andengine.c.b.c.c(6));
				smallSnowEmitter.a(new org.andengine.c.b.b.f(0.1f, 0.8f));
				smallSnowEmitter.a(new org.andengine.c.b.b.e(0, 50));
				smallSnowEmitter.a(new org.andengine.c.b.b.a(0.5f, 1));
				smallSnowEmitter.a(new org.andengine.c.b.c.a(1, 3, 0, 1));
				smallSnowEmitter.a(new org.andengine.c.b.c.a(3, 6, 1, 0));
				this.emitterLayer.b(smallSnowEmitter);
				//Led
				this.emitterLayer.c(largeIceEmitter);
				largeIceMin = 5; largeIceMax = 10; largeIceCount = 80;
				largeIceEmitter = new org.andengine.c.b.a_2(spawnAreaLarge, largeIceMin, largeIceMax, largeIceCount, this.flakeRegion3, getVertexBufferObjectManager());
				largeIceEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				largeIceEmitter.a(new org.andengine.c.b.c.c(6));
				largeIceEmitter.a(new org.andengine.c.b.b.f(0.4f, 1));
				largeIceEmitter.a(new org.andengine.c.b.b.e(0, 50));
				largeIceEmitter.a(new org.andengine.c.b.b.a(0.75f, 1));
				largeIceEmitter.a(new org.andengine.c.b.c.a(1, 3, 0, 1));
				largeIceEmitter.a(new org.andengine.c.b.c.a(3, 6, 1, 0));
				largeIceEmitter.a(new org.andengine.c.b.c.e(0, 6, 0, 360));
				largeIceEmitter.a(new org.andengine.c.b.c.e(6, 12, 0, 360));
				this.emitterLayer.b(largeIceEmitter);
				this.emitterLayer.c(sparkleMediumEmitter);
				mediumIceMin = 5; mediumIceMax = 10; mediumIceCount = 80;
				sparkleMediumEmitter = new org.andengine.c.b.a_2(spawnAreaSecond, mediumIceMin, mediumIceMax, mediumIceCount, this.flakeRegion4, getVertexBufferObjectManager());
				sparkleMediumEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				sparkleMediumEmitter.a(new org.andengine.c.b.c.c(6));
				sparkleMediumEmitter.a(new org.andengine.c.b.b.f(0.4f, 1));
				sparkleMediumEmitter.a(new org.andengine.c.b.b.e(0, 50));
				sparkleMediumEmitter.a(new org.andengine.c.b.b.a(0.75f, 1));
				sparkleMediumEmitter.a(new org.andengine.c.b.c.a(1, 3, 0, 1));
				sparkleMediumEmitter.a(new org.andengine.c.b.c.a(3, 6, 1, 0));
				sparkleMediumEmitter.a(new org.andengine.c.b.c.e(0, 6, 0, 360));
				sparkleMediumEmitter.a(new org.andengine.c.b.c.e(6, 12, 0, 360));
				this.emitterLayer.b(sparkleMediumEmitter);
				this.emitterLayer.c(sparkleSmallEmitter);
				smallIceMin = 5; smallIceMax = 10; smallIceCount = 80;
				sparkleSmallEmitter = new org.andengine.c.b.a_2(spawnAreaLarge, smallIceMin, smallIceMax, smallIceCount, this.flakeRegion5, getVertexBufferObjectManager());
				sparkleSmallEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				sparkleSmallEmitter.a(new org.andengine.c.b.c.c(6));
				sparkleSmallEmitter.a(new org.andengine.c.b.b.f(0.4f, 1));
				sparkleSmallEmitter.a(new org.andengine.c.b.b.e(0, 50));
				sparkleSmallEmitter.a(new org.andengine.c.b.b.a(0.75f, 1));
				sparkleSmallEmitter.a(new org.andengine.c.b.c.a(1, 3, 0, 1));
				sparkleSmallEmitter.a(new org.andengine.c.b.c.a(3, 6, 1, 0));
				sparkleSmallEmitter.a(new org.andengine.c.b.c.e(0, 6, 0, 360));
				sparkleSmallEmitter.a(new org.andengine.c.b.c.e(6, 12, 0, 360));
				this.emitterLayer.b(sparkleSmallEmitter);
				//Smrzavanje
				this.emitterLayer.c(frostEmitter);
				largeFrostMin = 1; largeFrostMax = 2; largeFrostCount = 10;
				frostEmitter = new org.andengine.c.b.a_2(spawnAreaLarge, largeFrostMin, largeFrostMax, largeFrostCount, this.flakeRegion1, getVertexBufferObjectManager());
				frostEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				frostEmitter.a(new org.andengine.c.b.c.c(6));
				frostEmitter.a(new org.andengine.c.b.b.f(0.5f, 1));
				frostEmitter.a(new org.andengine.c.b.b.e(0, 50));
				frostEmitter.a(new org.andengine.c.b.b.a(0.9f, 1));
				frostEmitter.a(new org.andengine.c.b.c.a(1, 3, 0, 1));
				frostEmitter.a(new org.andengine.c.b.c.a(3, 6, 1, 0));
				frostEmitter.a(new org.andengine.c.b.c.e(0, 6, 0, 360));
				frostEmitter.a(new org.andengine.c.b.c.e(6, 12, 0, 360));
				this.emitterLayer.b(frostEmitter);
				this.emitterLayer.c(smallFrostEmitter);
				smallFrostMin = 1; smallFrostMax = 2; smallFrostCount = 10;
				smallFrostEmitter = new org.andengine.c.b.a_2(spawnAreaSecond, smallFrostMin, smallFrostMax, smallFrostCount, this.flakeRegion2, getVertexBufferObjectManager());
				smallFrostEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				smallFrostEmitter.a(new org.andengine.c.b.c.c(6));
				smallFrostEmitter.a(new org.andengine.c.b.b.f(0.5f, 1));
				smallFrostEmitter.a(new org.andengine.c.b.b.e(0, 50));
				smallFrostEmitter.a(new org.andengine.c.b.b.a(0.9f, 1));
				smallFrostEmitter.a(new org.andengine.c.b.c.e(0, 6, 0, 360));
				smallFrostEmitter.a(new org.andengine.c.b.c.e(6, 12, 0, 360));
				smallFrostEmitter.a(new org.andengine.c.b.c.a(1, 3, 0, 1));
				smallFrostEmitter.a(new org.andengine.c.b.c.a(3, 6, 1, 0));
				this.emitterLayer.b(smallFrostEmitter);
				
			} else if (snowDensityOption.equalsIgnoreCase("high")) {
				//Snijeg
				this.emitterLayer.c(largeSnowEmitter);
				// High density gives counts of 150, 200 and 200 for snow, 100 for each ice emitter
				// and 40 for each frost emitter. Unlike low and normal, largeSnowEmitter,
				// sparkleMediumEmitter and smallFrostEmitter use spawnAreaLarge here.
				largeSnowMin = 10; largeSnowMax = 15; largeSnowCount = 150;
				largeSnowEmitter = new org.andengine.c.b.a_2(spawnAreaLarge, largeSnowMin, largeSnowMax, largeSnowCount, this.flakeRegion6, getVertexBufferObjectManager());
				largeSnowEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				largeSnowEmitter.a(new org.andengine.c.b.c.c(6));
				largeSnowEmitter.a(new org.andengine.c.b.b.f(0.2f, 0.7f));
				largeSnowEmitter.a(new org.andengine.c.b.b.e(0, 50));
				largeSnowEmitter.a(new org.andengine.c.b.b.a(0.5f, 1));
				largeSnowEmitter.a(new org.andengine.c.b.c.a(1, 3, 0, 1));
				largeSnowEmitter.a(new org.andengine.c.b.c.a(3, 6, 1, 0));
				this.emitterLayer.b(largeSnowEmitter);
				this.emitterLayer.c(mediumSnowEmitter);
				mediumSnowMin = 15; mediumSnowMax = 20; mediumSnowCount = 200;
				mediumSnowEmitter = new org.andengine.c.b.a_2(spawnAreaLarge, mediumSnowMin, mediumSnowMax, mediumSnowCount, this.flakeRegion7, getVertexBufferObjectManager());
				mediumSnowEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				mediumSnowEmitter.a(new org.andengine.c.b.c.c(6));
				mediumSnowEmitter.a(new org.andengine.c.b.b.f(0.2f, 0.8f));
				mediumSnowEmitter.a(new org.andengine.c.b.b.e(0, 50));
				mediumSnowEmitter.a(new org.andengine.c.b.b.a(0.5f, 1));
				mediumSnowEmitter.a(new org.andengine.c.b.c.a(1, 3, 0, 1));
				mediumSnowEmitter.a(new org.andengine.c.b.c.a(3, 6, 1, 0));
				this.emitterLayer.b(mediumSnowEmitter);
				this.emitterLayer.c(smallSnowEmitter);
				smallSnowMin = 15; smallSnowMax = 20; smallSnowCount = 200;
				smallSnowEmitter = new org.andengine.c.b.a_2(spawnAreaLarge, smallSnowMin, smallSnowMax, smallSnowCount, this.flakeRegion8, getVertexBufferObjectManager());
				smallSnowEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				smallSnowEmitter.a(new org.andengine.c.b.c.c(6));
				smallSnowEmitter.a(new org.andengine.c.b.b.f(0.1f, 0.8f));
				smallSnowEmitter.a(new org.andengine.c.b.b.e(0, 50));
				smallSnowEmitter.a(new org.andengine.c.b.b.a(0.5f, 1));
				smallSnowEmitter.a(new org.andengine.c.b.c.a(1, 3, 0, 1));
				smallSnowEmitter.a(new org.andengine.c.b.c.a(3, 6, 1, 0));
				this.emitterLayer.b(smallSnowEmitter);
				//Led
				this.emitterLayer.c(largeIceEmitter);
				largeIceMin = 6; largeIceMax = 12; largeIceCount = 100;
				largeIceEmitter = new org.andengine.c.b.a_2(spawnAreaLarge, largeIceMin, largeIceMax, largeIceCount, this.flakeRegion3, getVertexBufferObjectManager());
				largeIceEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				largeIceEmitter.a(new org.andengine.c.b.c.c(6));
				largeIceEmitter.a(new org.andengine.c.b.b.f(0.4f, 1));
				largeIceEmitter.a(new org.andengine.c.b.b.e(0, 50));
				largeIceEmitter.a(new org.andengine.c.b.b.a(0.75f, 1));
				largeIceEmitter.a(new org.andengine.c.b.c.a(1, 3, 0, 1));
				largeIceEmitter.a(new org.andengine.c.b.c.a(3, 6, 1, 0));
				largeIceEmitter.a(new org.andengine.c.b.c.e(0, 6, 0, 360));
				largeIceEmitter.a(new org.andengine.c.b.c.e(6, 12, 0, 360));
				this.emitterLayer.b(largeIceEmitter);
				this.emitterLayer.c(sparkleMediumEmitter);
				mediumIceMin = 6; mediumIceMax = 12; mediumIceCount = 100;
				sparkleMediumEmitter = new org.andengine.c.b.a_2(spawnAreaLarge, mediumIceMin, mediumIceMax, mediumIceCount, this.flakeRegion4, getVertexBufferObjectManager());
				sparkleMediumEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				sparkleMediumEmitter.a(new org.andengine.c.b.c.c(6));
				sparkleMediumEmitter.a(new org.andengine.c.b.b.f(0.4f, 1));
				sparkleMediumEmitter.a(new org.andengine.c.b.b.e(0, 50));
				sparkleMediumEmitter.a(new org.andengine.c.b.b.a(0.75f, 1));
				sparkleMediumEmitter.a(new org.andengine.c.b.c.a(1, 3, 0, 1));
				sparkleMediumEmitter.a(new org.andengine.c.b.c.a(3, 6, 1, 0));
				sparkleMediumEmitter.a(new org.andengine.c.b.c.e(0, 6, 0, 360));
				sparkleMediumEmitter.a(new org.andengine.c.b.c.e(6, 12, 0, 360));
				this.emitterLayer.b(sparkleMediumEmitter);
				this.emitterLayer.c(sparkleSmallEmitter);
				smallIceMin = 6; smallIceMax = 12; smallIceCount = 100;
				sparkleSmallEmitter = new org.andengine.c.b.a_2(spawnAreaLarge, smallIceMin, smallIceMax, smallIceCount, this.flakeRegion5, getVertexBufferObjectManager());
				sparkleSmallEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				sparkleSmallEmitter.a(new org.andengine.c.b.c.c(6));
				sparkleSmallEmitter.a(new org.andengine.c.b.b.f(0.4f, 1));
				sparkleSmallEmitter.a(new org.andengine.c.b.b.e(0, 50));
				sparkleSmallEmitter.a(new org.andengine.c.b.b.a(0.75f, 1));
				sparkleSmallEmitter.a(new org.andengine.c.b.c.a(1, 3, 0, 1));
				sparkleSmallEmitter.a(new org.andengine.c.b.c.a(3, 6, 1, 0));
				sparkleSmallEmitter.a(new org.andengine.c.b.c.e(0, 6, 0, 360));
				sparkleSmallEmitter.a(new org.andengine.c.b.c.e(6, 12, 0, 360));
				this.emitterLayer.b(sparkleSmallEmitter);
				//Smrzavanje
				this.emitterLayer.c(frostEmitter);
				largeFrostMin = 1; largeFrostMax = 3; largeFrostCount = 40;
				frostEmitter = new org.andengine.c.b.a_2(spawnAreaLarge, largeFrostMin, largeFrostMax, largeFrostCount, this.flakeRegion1, getVertexBufferObjectManager());
				frostEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				frostEmitter.a(new org.andengine.c.b.c.c(6));
				frostEmitter.a(new org.andengine.c.b.b.f(0.5f, 1));
				frostEmitter.a(new org.andengine.c.b.b.e(0, 50));
				frostEmitter.a(new org.andengine.c.b.b.a(0.9f, 1));
				frostEmitter.a(new org.andengine.c.b.c.a(1, 3, 0, 1));
				frostEmitter.a(new org.andengine.c.b.c.a(3, 6, 1, 0));
				frostEmitter.a(new org.andengine.c.b.c.e(0, 6, 0, 360));
				frostEmitter.a(new org.andengine.c.b.c.e(6, 12, 0, 360));
				this.emitterLayer.b(frostEmitter);
				this.emitterLayer.c(smallFrostEmitter);
				smallFrostMin = 1; smallFrostMax = 3; smallFrostCount = 40;
				smallFrostEmitter = new org.andengine.c.b.a_2(spawnAreaLarge, smallFrostMin, smallFrostMax, smallFrostCount, this.flakeRegion2, getVertexBufferObjectManager());
				smallFrostEmitter.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				smallFrostEmitter.a(new org.andengine.c.b.c.c(6));
				smallFrostEmitter.a(new org.andengine.c.b.b.f(0.5f, 1));
				smallFrostEmitter.a(new org.andengine.c.b.b.e(0, 50));
				smallFrostEmitter.a(new org.andengine.c.b.b.a(0.9f, 1));
				smallFrostEmitter.a(new org.andengine.c.b.c.e(0, 6, 0, 360));
				smallFrostEmitter.a(new org.andengine.c.b.c.e(6, 12, 0, 360));
				smallFrostEmitter.a(new org.andengine.c.b.c.a(1, 3, 0, 1));
				smallFrostEmitter.a(new org.andengine.c.b.c.a(3, 6, 1, 0));
				this.emitterLayer.b(smallFrostEmitter);
				
			}
		}
	}
	
	/**
	 * Chooses what to do from the starting orientation (orientationMode) and the new one.
	 * Returning to the starting orientation calls createEngineOptions again, passes 1.0f to e on
	 * both the layer and the sprite, and passes (0, 0) to the layer's a_. Turning away from it
	 * applies the factors 1.79f and 0.56f plus a shift. If either object is still null, onCreate
	 * runs instead. An orientation that is neither portrait nor landscape matches no branch.
	 */
	@Override
	@SuppressLint("WrongConstant")
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		
		if (orientationMode == 0){		//Portrait mode inicijalna
			// ORIENTATION_PORTRAIT is a static constant of Configuration; reading it through
			// newConfig gives the same value.
			if(newConfig.orientation == newConfig.ORIENTATION_PORTRAIT) { //dole prava
				// createEngineOptions recomputes orientationMode from the current metrics, so
				// after this call the starting orientation may differ from the one that chose this
				// branch.
				createEngineOptions();

				// Both emitterLayer and backgroundSprite must exist before they can be adjusted;
				// if either is null, onCreate() runs instead.
				if(emitterLayer != null && backgroundSprite != null){
					emitterLayer.e(1.0f);
					emitterLayer.a_(0,0);
					backgroundSprite.e(1.0f);
					displayMetrics = new DisplayMetrics();
					((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
					screenWidth = displayMetrics.widthPixels;
					screenHeight = displayMetrics.heightPixels;
				}else{
					onCreate();
				}

			}else if(newConfig.orientation == newConfig.ORIENTATION_LANDSCAPE) { // gore prava
				
				if(emitterLayer != null && backgroundSprite != null){
					// Starting in portrait and now landscape: the layer is stretched by 1000/560
					// on one axis, squeezed by 560/1000 on the other, and shifted by (220,-340).
					// backgroundSprite gets the same factors but no shift.
					emitterLayer.d(1.79f);
					emitterLayer.c(0.56f);
					emitterLayer.a_(220,-340);
					backgroundSprite.d(1.79f);
					backgroundSprite.c(0.56f);
					displayMetrics = new DisplayMetrics();
					((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
					screenWidth = displayMetrics.widthPixels;
					screenHeight = displayMetrics.heightPixels;
				}else{
					onCreate();
				}
			}
		}else if(orientationMode == 1) {		//Landscape mode inicijalna
			 if(newConfig.orientation == newConfig.ORIENTATION_PORTRAIT) { //dole okrenuta
				
				if(emitterLayer != null && backgroundSprite != null){
					// For a landscape start the factors are the reverse of the portrait-start
					// case, 0.56f and then 1.79f. The layer is shifted by (-400, 220), and the
					// sprite gets the same factors with no shift.
					emitterLayer.d(0.56f);
					emitterLayer.c(1.79f);
					emitterLayer.a_(-400,220);
					backgroundSprite.d(0.56f);
					backgroundSprite.c(1.79f);

					displayMetrics = new DisplayMetrics();
					((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
					screenWidth = displayMetrics.widthPixels;
					screenHeight = displayMetrics.heightPixels;
				}else{
					onCreate();
				}

			}else if(newConfig.orientation == newConfig.ORIENTATION_LANDSCAPE) {
				// As in the portrait-start branch, returning to the starting orientation rebuilds
				// the engine options and recomputes orientationMode before the reset below.
				createEngineOptions();

				if(emitterLayer != null && backgroundSprite != null){
					emitterLayer.e(1.0f);
					emitterLayer.a_(0,0);
					backgroundSprite.e(1.0f);
					displayMetrics = new DisplayMetrics();
					((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
					screenWidth = displayMetrics.widthPixels;
					screenHeight = displayMetrics.heightPixels;
				}else{
					onCreate();
				}

			}
		}
	}





	/**
	 * The order is stopSelf, then a garbage-collection request through System.gc, then the base
	 * class's onDestroy as the final step.
	 */
	@Override
	public void onDestroy() {
		stopSelf();
		System.gc();
		super.onDestroy();

	}
}
