/*
 * Immutable catalogue entry: its category name, that category's thumbnail drawable resource id,
 * and the GIF file name, read relative to the app's assets.
 */
package com.ixvafen.materiallivewallpaper.data;

public class Wallpaper {

    private final String category;
    private final int categoryThumbnail;
    private final String fileName;

    public Wallpaper(String category, int categoryThumbnail, String fileName) {
        this.category = category;
        this.categoryThumbnail = categoryThumbnail;
        this.fileName = fileName;
    }

    public String getCategory() {
        return category;
    }

    public int getCategoryThumbnail() {
        return categoryThumbnail;
    }

    public String getFileName() {
        return fileName;
    }
}
