/*
 * Tests RandomWallpaperActivity under Robolectric. Each test writes preferences, builds the
 * service and shows its wallpaper engine. It then checks what the stubs recorded: particle maxima,
 * velocity ranges, sprite positions and scales, engine options and sensor listeners. Options
 * written after start are applied by hiding and showing the wallpaper again. Assertions read
 * stored fields and numbers, as nothing is drawn.
 */
package livewallpaper.zone.dinosaurwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class RandomWallpaperActivityTest {

	private SensorManager sensorManager;
	private RandomWallpaperActivity service;
	private WallpaperService.Engine wallpaper;

	@Before
	public void setUp() {
		// Must come before start(): without a default accelerometer, the stub engine returns false
		// and registers no listener.
		sensorManager = WallpaperStart.addAccelerometer();
	}

	private void start() {
		// create() runs onCreate, which builds the engine; show then runs the surface and
		// visibility steps.
		service = Robolectric.buildService(RandomWallpaperActivity.class).create().get();
		wallpaper = WallpaperStart.show(service);
	}

	/** Writes an option and hides and shows the wallpaper, so that it resumes with it. */
	private void resumeWith(String option, String value) {
		WallpaperStart.options().edit().putString(option, value).commit();
		wallpaper.onVisibilityChanged(false);
		wallpaper.onVisibilityChanged(true);
	}

	private List<org.andengine.c.b.a_2> particleSystems() {
		List<org.andengine.c.b.a_2> systems = new ArrayList<>();
		// Casts each child of emitterLayer; any child that is not a particle system fails here.
		for (org.andengine.c.a_2 child : service.emitterLayer.getChildren()) {
			systems.add((org.andengine.c.b.a_2) child);
		}
		return systems;
	}

	private void assertCounts(int... counts) {
		List<org.andengine.c.b.a_2> systems = particleSystems();
		// Compared position by position, so the expected counts must follow the order in which
		// systems are attached to emitterLayer.
		assertEquals(counts.length, systems.size());
		for (int i = 0; i < counts.length; i++) {
			assertEquals(counts[i], systems.get(i).maxParticles);
		}
	}

	/** Each particle system holds one velocity range, from -speed to speed on y. */
	private void assertSpeed(float speed) {
		for (org.andengine.c.b.a_2 system : particleSystems()) {
			List<float[]> ranges = new ArrayList<>();
			for (org.andengine.c.b.b.ParticleInitializer initializer : system.getInitializers()) {
				if (initializer instanceof org.andengine.c.b.b.g) {
					ranges.add(initializer.values);
				}
			}
			assertEquals(1, ranges.size());
			// With speed 50, the range is {-70, 70, -50, 50}; x stays at ±70 whatever the speed.
			assertArrayEquals(new float[] {-70, 70, -speed, speed}, ranges.get(0), 0);
		}
	}

	private void tilt(float x, float y) {
		// Only x and y reach the stub's acceleration data; the 9.8 on z is dropped.
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] {x, y, 9.8f}).build());
	}

	private void assertAt(org.andengine.c.a_2 entity, float x, float y) {
		assertEquals(x, entity.getX(), 0.001f);
		assertEquals(y, entity.getY(), 0.001f);
	}

	private void assertScale(org.andengine.c.a_2 entity, float scaleX, float scaleY) {
		assertEquals(scaleX, entity.getScaleX(), 0);
		assertEquals(scaleY, entity.getScaleY(), 0);
	}

	/** The engine's options: the screen orientation and the camera's x, y, width and height. */
	private void assertEngineOptions(org.andengine.b.c.e orientation, float... camera) {
		org.andengine.b.c.b options = service.engine.getEngineOptions();
		assertEquals(orientation, options.screenOrientation);
		assertArrayEquals(camera, new float[] {options.camera.x, options.camera.y, options.camera.width, options.camera.height}, 0);
	}

	@Test
	public void startsInPortraitWithTheBackgroundAndNormalSnow() {
		start();
		// Portrait: the camera is 560 wide and 1000 tall at x 220; landscape swaps the sizes and
		// offsets.
		assertEngineOptions(org.andengine.b.c.e.PORTRAIT_SENSOR, 220, 0, 560, 1000);
		assertSame(service.parallaxBackground, service.engine.getScene().getBackground());
		assertAt(service.backgroundSprite, -30, -50);
		// Eight particle systems at the default density, in attach order.
		assertCounts(100, 150, 150, 80, 80, 80, 10, 10);
		assertSpeed(50);
		assertTrue(service.engine.isRunning());
	}

	@Test
	@Config(qualifiers = "land")
	public void startsInLandscapeOnAWideScreen() {
		start();
		assertEngineOptions(org.andengine.b.c.e.LANDSCAPE_SENSOR, 0, 220, 1000, 560);
	}

	@Test
	public void densityRebuildsTheParticleSystems() {
		WallpaperStart.options().edit().putString("optionSnowDensity", "low").commit();
		start();
		assertCounts(50, 60, 70, 30, 30, 30, 3, 3);
		List<org.andengine.c.b.a_2> low = particleSystems();

		resumeWith("optionSnowDensity", "high");
		assertCounts(150, 200, 200, 100, 100, 100, 40, 40);
		for (org.andengine.c.b.a_2 system : particleSystems()) {
			// A density change builds new systems rather than editing the old ones.
			assertFalse(low.contains(system));
		}

		List<org.andengine.c.b.a_2> high = particleSystems();
		resumeWith("optionSnowDensity", "medium");
		// Writing medium after high leaves the same system objects in place, since the list is
		// compared by identity.
		assertEquals(high, particleSystems());

		// The default density, then the same value written by the settings as another string.
		WallpaperStart.options().edit().remove("optionSnowDensity").commit();
		wallpaper.onVisibilityChanged(false);
		wallpaper.onVisibilityChanged(true);
		List<org.andengine.c.b.a_2> normal = particleSystems();
		resumeWith("optionSnowDensity", "normal");
		assertEquals(normal, particleSystems());
	}

	@Test
	public void speedReplacesTheVelocityRange() {
		WallpaperStart.options().edit().putString("optionSnowSpeed", "slow").commit();
		start();
		assertSpeed(10);
		resumeWith("optionSnowSpeed", "fast");
		assertSpeed(100);
		resumeWith("optionSnowSpeed", "warp");
		// warp, outside slow, normal and fast, still gives the fast range of 100.
		assertSpeed(100);
	}

	@Test
	public void tiltMovesTheBackgroundBeyondTheDeadZone() {
		start();
		tilt(0.2f, 0.2f);
		// From (-30, -50), a tilt of 0.2 shifts the sprite by 0.34 on each axis, and 0.3 shifts it
		// by 0.85. The reading (0.1, 0.5) then leaves it where it was.
		assertAt(service.backgroundSprite, -29.66f, -49.66f);
		tilt(0.3f, 0.3f);
		assertAt(service.backgroundSprite, -29.15f, -49.15f);
		tilt(0.1f, 0.5f);
		assertAt(service.backgroundSprite, -29.15f, -49.15f);
	}

	@Test
	public void parallaxOffTurnsTheSensorOff() {
		WallpaperStart.options().edit().putBoolean("optionParallax", false).commit();
		start();
		// With parallax off, no accelerometer listener is ever registered.
		assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
	}

	@Test
	public void rotationStretchesTheSnowAndBackground() {
		start();
		RuntimeEnvironment.setQualifiers("+land");
		service.onConfigurationChanged(RuntimeEnvironment.getApplication().getResources().getConfiguration());
		// assertScale compares exactly, so the service must store 1.79 and 0.56. These are
		// 1000/560 and 560/1000 rounded to two places.
		assertScale(service.emitterLayer, 1.79f, 0.56f);
		assertAt(service.emitterLayer, 220, -340);
		assertScale(service.backgroundSprite, 1.79f, 0.56f);

		RuntimeEnvironment.setQualifiers("+port");
		service.onConfigurationChanged(RuntimeEnvironment.getApplication().getResources().getConfiguration());
		assertScale(service.emitterLayer, 1, 1);
		assertAt(service.emitterLayer, 0, 0);
		assertScale(service.backgroundSprite, 1, 1);
	}

	@Test
	public void hidingStopsTheEngineAndTheSensor() {
		start();
		assertFalse(shadowOf(sensorManager).getListeners().isEmpty());
		wallpaper.onVisibilityChanged(false);
		assertFalse(service.engine.isRunning());
		assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
	}

	@Test
	public void roundFloatRoundsHalfDownOnThePrintedDigits() {
		assertEquals(0.12f, RandomWallpaperActivity.roundFloat(2, 0.125f), 0);
		assertEquals(0.13f, RandomWallpaperActivity.roundFloat(2, 0.126f), 0);
	}

	@Test
	public void detectOrientationFollowsTheDisplayRotation() {
		start();
		String[] names = {"portrait", "landscape", "reverse portrait", "reverse landscape"};
		int[] rotations = {Surface.ROTATION_0, Surface.ROTATION_90, Surface.ROTATION_180, Surface.ROTATION_270};
		for (int i = 0; i < rotations.length; i++) {
			// Robolectric's default display takes each rotation in turn.
			shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(rotations[i]);
			assertEquals(names[i], service.detectOrientation(service));
		}
	}
}
