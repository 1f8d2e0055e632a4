package livewallpaper.zone.dinosaurwallpaper;

import java.util.ArrayList;
import java.util.List;

/**
 * A background colour with layers whose sprites shift with the tilt, each by its own factors.
 */
public class TiltParallaxBackground extends org.andengine.c.c.Background {

	private final List<ParallaxLayer> layers = new ArrayList<>();

	public TiltParallaxBackground(float red, float green, float blue) {
		super(red, green, blue);
	}

	/**
	 * The sprite's position at attach time becomes its rest point, so place the sprite first;
	 * setParallaxOffset overwrites any later move.
	 */
	public void attachParallaxLayer(ParallaxLayer layer) {
		layer.baseX = layer.sprite.getX();
		layer.baseY = layer.sprite.getY();
		layers.add(layer);
	}

	/** Moves each layer's sprite to where it stood when attached, plus the offset times its factors. */
	public void setParallaxOffset(float x, float y) {
		for (ParallaxLayer layer : layers) {
			// Offset 0 puts every sprite back at its rest point; a factor of 0 pins that axis.
			layer.sprite.a_(layer.baseX + x * layer.factorX, layer.baseY + y * layer.factorY);
		}
	}

	public static class ParallaxLayer {

		final float factorX, factorY;
		final org.andengine.c.e.a_2 sprite;
		float baseX, baseY;

		public ParallaxLayer(float factorX, float factorY, org.andengine.c.e.a_2 sprite) {
			this.factorX = factorX;
			this.factorY = factorY;
			this.sprite = sprite;
		}
	}
}
