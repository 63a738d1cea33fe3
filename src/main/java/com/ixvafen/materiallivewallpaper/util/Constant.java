/*
 * Mutable asset file name the wallpaper engine reads when built; null until set.
 */
package com.ixvafen.materiallivewallpaper.util;

public class Constant {

    public static String wallpaperLocation;
}
