package android.app.wallpaper;

/** Placeholder for Robolectric's WallpaperManager shadow. */
public final class WallpaperDescription {
}
