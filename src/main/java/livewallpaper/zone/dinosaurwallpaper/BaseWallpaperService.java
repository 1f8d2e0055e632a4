/*
 * Drives a wallpaper's engine life for its subclasses. onCreate builds the engine from their
 * options. The first surface chains the three creation callbacks. Visibility changes then start or
 * stop the engine, but only after population has called back.
 */
package livewallpaper.zone.dinosaurwallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * Joins a wallpaper to Android and to the engine: builds the engine, walks it through resources,
 * scene and population on the first surface, and resumes or pauses it as the wallpaper shows or hides.
 */
public abstract class BaseWallpaperService extends WallpaperService {

	protected org.andengine.b.a_2 engine;
	/**
	 * Set only in onPopulateScene's callback. Until then, visibility changes neither start nor
	 * stop the engine, and each later surface skips setup.
	 */
	private boolean created;

	public abstract org.andengine.b.c.b createEngineOptions();

	public abstract org.andengine.b.a_2 createEngine(org.andengine.b.c.b engineOptions);

	public abstract void onCreateResources(org.andengine.f.a.a_2 callback);

	public abstract void onCreateScene(org.andengine.f.a.b callback);

	public abstract void onPopulateScene(org.andengine.c.c.e scene, org.andengine.f.a.c callback);

	@Override
	public void onCreate() {
		super.onCreate();
		engine = createEngine(createEngineOptions());
	}

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	public void onResume() {
		engine.start();
	}

	public void onPause() {
		engine.stop();
	}

	public org.andengine.opengl.c.TextureManager getTextureManager() {
		return engine.getTextureManager();
	}

	public org.andengine.opengl.VertexBufferObjectManager getVertexBufferObjectManager() {
		return engine.getVertexBufferObjectManager();
	}

	public boolean enableAccelerationSensor(org.andengine.e.a.a.c listener) {
		return engine.enableAccelerationSensor(this, listener);
	}

	private class WallpaperEngine extends Engine {

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			if (!created) {
				// Each step runs inside the previous step's callback, so the scene is on the
				// engine before population starts; a subclass that never calls back leaves created
				// false.
				onCreateResources(() -> onCreateScene(scene -> {
					engine.setScene(scene);
					onPopulateScene(scene, () -> created = true);
				}));
			}
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			if (created) {
				if (visible) {
					onResume();
				} else {
					onPause();
				}
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			// Touches reach the subclass only if it implements TouchEventListener; otherwise they
			// are dropped.
			if (BaseWallpaperService.this instanceof TouchEventListener) {
				((TouchEventListener) BaseWallpaperService.this).onTouchEvent(event);
			}
		}
	}
}
