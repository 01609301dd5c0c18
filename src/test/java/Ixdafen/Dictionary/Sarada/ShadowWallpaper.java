package Ixdafen.Dictionary.Sarada;

import android.app.WallpaperManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device wallpaper for the host, a plain light grey: Robolectric 4.18.1's own wallpaper shadow
 * fails on SDK 35 (it names android.app.wallpaper.WallpaperDescription, which that SDK lacks).
 * Registered in robolectric.properties.
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaper {

	@Implementation
	protected Drawable getDrawable() {
		return new ColorDrawable(0xFFCCCCCC);
	}

	@Implementation
	protected Drawable peekDrawable() {
		return getDrawable();
	}

}
