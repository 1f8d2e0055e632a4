/*
 * Holds the setup helpers that the tests share, plus one runnable test that prints the scene the
 * service builds. The steps run in order. Preferences are written first. Then an accelerometer is
 * added. Then the service is built, and show creates its surface and makes it visible, which runs
 * the creation chain and resumes the engine. Particle systems are read as children of the scene's
 * children, one level down.
 */
package livewallpaper.zone.dinosaurwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

/**
 * Starts the wallpaper with Robolectric as its Android host and prints what the engine then holds:
 * mvn -q test -Dtest=WallpaperStart [-DoptionBackground=bg3] [-DoptionSnowSpeed=slow|normal|fast]
 * [-DoptionSnowDensity=low|normal|high] [-DoptionParallax=true|false]
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperStart {

	/** The wallpaper's preferences, as the settings write them. */
	static SharedPreferences options() {
		// Opens MainActivity.preferencesName in private mode, the file that holds the wallpaper's
		// options.
		return RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.preferencesName, Context.MODE_PRIVATE);
	}

	/** Gives Robolectric's SensorManager an accelerometer, as the device has. */
	static SensorManager addAccelerometer() {
		SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		return sensorManager;
	}

	/** Asks the service for its wallpaper engine, creates its surface and makes it visible. */
	static WallpaperService.Engine show(RandomWallpaperActivity service) {
		WallpaperService.Engine wallpaper = service.onCreateEngine();
		// The surface must come first: visibility is ignored until the creation chain sets
		// created, so swapping these would leave the engine stopped.
		wallpaper.onSurfaceCreated(wallpaper.getSurfaceHolder());
		wallpaper.onVisibilityChanged(true);
		return wallpaper;
	}

	@Test
	public void start() {
		SharedPreferences.Editor editor = options().edit();
		for (String option : new String[] {"optionBackground", "optionSnowSpeed", "optionSnowDensity"}) {
			// Only properties given on the command line are written; the others keep any value
			// already stored.
			if (System.getProperty(option) != null) {
				editor.putString(option, System.getProperty(option));
			}
		}
		if (System.getProperty("optionParallax") != null) {
			// parseBoolean gives false for any text other than true, ignoring case.
			editor.putBoolean("optionParallax", Boolean.parseBoolean(System.getProperty("optionParallax")));
		}
		// commit writes at once, so the values are in place before the service is created.
		editor.commit();
		SensorManager sensorManager = addAccelerometer();
		RandomWallpaperActivity service = Robolectric.buildService(RandomWallpaperActivity.class).create().get();
		show(service);

		org.andengine.c.c.e scene = service.engine.getScene();
		System.out.println("background: " + scene.getBackground().getClass().getSimpleName()
				+ ", its layer's sprite at (" + service.backgroundSprite.getX() + ", " + service.backgroundSprite.getY() + ")");
		for (org.andengine.c.a_2 layer : scene.getChildren()) {
			for (org.andengine.c.a_2 child : layer.getChildren()) {
				// Assumes every child of a scene child is a particle system; any other entity
				// there throws ClassCastException.
				org.andengine.c.b.a_2 particles = (org.andengine.c.b.a_2) child;
				System.out.print("particle system: max " + particles.maxParticles + ", rate " + particles.rateMin + "-" + particles.rateMax);
				for (org.andengine.c.b.b.ParticleInitializer initializer : particles.getInitializers()) {
					if (initializer instanceof org.andengine.c.b.b.g) {
						System.out.print(", velocity " + Arrays.toString(initializer.values));
					}
				}
				System.out.println();
			}
		}
		// on means a listener is still registered with the shadow SensorManager.
		System.out.println("acceleration sensor: " + (shadowOf(sensorManager).getListeners().isEmpty() ? "off" : "on"));
	}
}
