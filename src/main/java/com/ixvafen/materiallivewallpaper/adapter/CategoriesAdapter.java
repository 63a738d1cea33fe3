/*
 * Binds each Wallpaper as a text row of its category name with the category thumbnail at the start
 * edge; every list item gets a row, so one row per category needs a list with one entry per
 * category.
 */
package com.ixvafen.materiallivewallpaper.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixvafen.materiallivewallpaper.data.Wallpaper;

import java.util.List;

public class CategoriesAdapter extends ListAdapter<Wallpaper> {

    public CategoriesAdapter(List<Wallpaper> wallpaperList) {
        super(wallpaperList, android.R.layout.simple_list_item_1);
    }

    @Override
    void bind(View view, Wallpaper category) {
        TextView row = (TextView) view;
        row.setText(category.getCategory());
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(category.getCategoryThumbnail(), 0, 0, 0);
    }
}
