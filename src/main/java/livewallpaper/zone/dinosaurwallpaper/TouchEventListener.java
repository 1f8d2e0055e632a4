/*
 * Implemented by a wallpaper service to receive the wallpaper's touch events.
 */
package livewallpaper.zone.dinosaurwallpaper;

import android.view.MotionEvent;

public interface TouchEventListener {
	void onTouchEvent(MotionEvent event);
}
