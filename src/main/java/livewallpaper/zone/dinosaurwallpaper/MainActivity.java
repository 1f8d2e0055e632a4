package livewallpaper.zone.dinosaurwallpaper;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

/**
 * wallpapers comes from Arrays.asList, so it has a fixed size: add or remove throws
 * UnsupportedOperationException.
 */
public class MainActivity extends Activity {

	/** The preferences file that holds the wallpaper's options. */
	public static final String preferencesName = "dinosaurwallpaper";

	/** The backgrounds; each name is one that the optionBackground setting can hold. */
	public static List<Wallpaper> wallpapers = Arrays.asList(new Wallpaper("bg3"));
}
