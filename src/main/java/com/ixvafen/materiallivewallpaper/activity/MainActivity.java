/*
 * Adds an options menu on top of the wallpaper grid it inherits, and swaps the fragment filling
 * the content view for whichever screen the chosen item names.
 */
package com.ixvafen.materiallivewallpaper.activity;

import android.view.*;

import com.ixvafen.materiallivewallpaper.R;
import com.ixvafen.materiallivewallpaper.fragment.*;

public class MainActivity extends WallpaperByCategoryActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Any other item id falls through to a fresh full wallpaper grid.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, id == R.id.categories
                ? new CategoriesFragment() : id == R.id.about ? new AboutFragment()
                : id == R.id.privacy_policy ? new PrivacyPolicyFragment() : new AllDataFragment()).commit();
        return true;
    }
}
