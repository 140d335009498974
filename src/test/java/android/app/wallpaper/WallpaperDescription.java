/*
 * Test-only: Robolectric 4.18.1's WallpaperManager shadow on SDK 35 refers to this API-36 class;
 * an empty one lets setWallpaper run.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
