package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its methods, so on SDK 35
 * WallpaperManager can't load without it (robolectric/robolectric#11520). Nothing uses it.
 */
public final class WallpaperDescription {
}
