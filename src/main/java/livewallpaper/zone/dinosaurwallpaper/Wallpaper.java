/*
 * Names one background; MainActivity.wallpapers lists the choices.
 */
package livewallpaper.zone.dinosaurwallpaper;

public class Wallpaper {

	public String name;

	public Wallpaper(String name) {
		this.name = name;
	}
}
