/*
 * Fills each grid cell with its wallpaper's GIF, decoded and started by the service's helper so
 * cells animate; the item_wallpaper root must itself be an ImageView, and an unreadable file
 * leaves the cell empty.
 */
package com.ixvafen.materiallivewallpaper.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ixvafen.materiallivewallpaper.R;
import com.ixvafen.materiallivewallpaper.data.Wallpaper;
import com.ixvafen.materiallivewallpaper.service.MaterialLiveWallpaperService;

import java.util.List;

public class AllDataAdapter extends ListAdapter<Wallpaper> {

    public AllDataAdapter(List<Wallpaper> wallpaperList) {
        super(wallpaperList, R.layout.item_wallpaper);
    }

    @Override
    void bind(View view, Wallpaper wallpaper) {
        ((ImageView) view).setImageDrawable(MaterialLiveWallpaperService.decode(view.getContext(), wallpaper.getFileName()));
    }
}
