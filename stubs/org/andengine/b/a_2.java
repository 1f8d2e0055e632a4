// Stand-in for the engine's engine class (AndEngine, shipped under shortened names): it keeps its
// options, update handlers, scene and whether it runs, and feeds the accelerometer; it draws nothing.
package org.andengine.b;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.VertexBufferObjectManager;
import org.andengine.opengl.c.TextureManager;

public class a_2 {

	private final org.andengine.b.c.b engineOptions;
	private final TextureManager textureManager = new TextureManager();
	private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
	private final List<org.andengine.c.f.c> updateHandlers = new ArrayList<>();
	private org.andengine.c.c.e scene;
	private boolean running;
	private org.andengine.e.a.a.c accelerationListener;
	private final org.andengine.e.a.a.a accelerationData = new org.andengine.e.a.a.a();
	private final SensorEventListener sensorListener = new SensorEventListener() {
		@Override
		public void onSensorChanged(SensorEvent event) {
			accelerationData.a(event.accuracy);
			accelerationData.setValues(event.values);
			accelerationListener.b(accelerationData);
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
			accelerationData.a(accuracy);
			accelerationListener.a(accelerationData);
		}
	};

	public a_2(org.andengine.b.c.b engineOptions) {
		this.engineOptions = engineOptions;
	}

	/** Registers an update handler. */
	public void a(org.andengine.c.f.c updateHandler) {
		// Only stores the handler, and nothing ever calls it here, unlike AndEngine's engine,
		// which updates its registered handlers each frame.
		updateHandlers.add(updateHandler);
	}

	/** Turns the acceleration sensor on: each reading goes to the listener. */
	public boolean enableAccelerationSensor(Context context, org.andengine.e.a.a.c listener) {
		a(context);
		SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer == null) {
			return false;
		}
		accelerationListener = listener;
		return sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
	}

	/** Turns the acceleration sensor off; true when it was on. */
	public boolean a(Context context) {
		boolean wasOn = accelerationListener != null;
		((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(sensorListener);
		accelerationListener = null;
		return wasOn;
	}

	public void start() {
		running = true;
	}

	public void stop() {
		running = false;
	}

	public boolean isRunning() {
		return running;
	}

	public void setScene(org.andengine.c.c.e scene) {
		this.scene = scene;
	}

	public org.andengine.c.c.e getScene() {
		return scene;
	}

	public org.andengine.b.c.b getEngineOptions() {
		return engineOptions;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vertexBufferObjectManager;
	}
}
