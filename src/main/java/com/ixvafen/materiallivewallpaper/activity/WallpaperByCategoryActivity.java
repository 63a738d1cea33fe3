/*
 * Hosts the wallpaper grid fragment, handing it the launching intent's extras as arguments so a
 * category extra reaches it as well as the title.
 */
package com.ixvafen.materiallivewallpaper.activity;

import android.os.Bundle;

import androidx.fragment.app.*;

import com.ixvafen.materiallivewallpaper.fragment.AllDataFragment;

/** The wallpapers of the "category" extra under that title, or all of them. */
public class WallpaperByCategoryActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent().hasExtra("category")) {
            setTitle(getIntent().getStringExtra("category"));
        }
        // On recreation the fragment manager restores the earlier fragment, so adding again would
        // stack a second grid.
        if(savedInstanceState == null) {
            Fragment fragment = new AllDataFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
