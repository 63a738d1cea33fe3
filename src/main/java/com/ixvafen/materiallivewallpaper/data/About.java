/*
 * Immutable About entry: a type separating plain info from email, phone and web-link entries, plus
 * a display title and description.
 */
package com.ixvafen.materiallivewallpaper.data;

public class About {

    public enum Type { INFO, EMAIL, PHONE, URL }

    private final Type type;
    private final String title;
    private final String description;

    public About(Type type, String title, String description) {
        this.type = type;
        this.title = title;
        this.description = description;
    }

    public Type getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
