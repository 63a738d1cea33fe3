/*
 * Shows each About entry in the platform's two-line row, title above description; row creation and
 * position lookup come from ListAdapter.
 */
package com.ixvafen.materiallivewallpaper.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixvafen.materiallivewallpaper.data.About;

import java.util.List;

public class AboutAdapter extends ListAdapter<About> {

    public AboutAdapter(List<About> aboutList) {
        super(aboutList, android.R.layout.simple_list_item_2);
    }

    @Override
    void bind(View view, About about) {
        ((TextView) view.findViewById(android.R.id.text1)).setText(about.getTitle());
        ((TextView) view.findViewById(android.R.id.text2)).setText(about.getDescription());
    }
}
