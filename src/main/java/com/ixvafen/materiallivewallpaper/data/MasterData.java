/*
 * Supplies the app's fixed content from code: six wallpapers over three categories, four About
 * entries and an HTML privacy policy, each built fresh per call.
 */
package com.ixvafen.materiallivewallpaper.data;

import com.ixvafen.materiallivewallpaper.R;

import java.util.*;

public class MasterData {

    public List<Wallpaper> getWallpapers() {
        // Arrays.asList gives a fixed-size list; order is the grid order, and wallpapers of one
        // category share its thumbnail resource.
        return Arrays.asList(
                new Wallpaper("Abstract", R.drawable.thumb_abstract, "abstract_red.gif"),
                new Wallpaper("Abstract", R.drawable.thumb_abstract, "abstract_blue.gif"),
                new Wallpaper("Nature", R.drawable.thumb_nature, "nature_green.gif"),
                new Wallpaper("Nature", R.drawable.thumb_nature, "nature_yellow.gif"),
                new Wallpaper("Space", R.drawable.thumb_space, "space_purple.gif"),
                new Wallpaper("Space", R.drawable.thumb_space, "space_orange.gif"));
    }

    public List<About> getAbout() {
        return Arrays.asList(
                new About(About.Type.INFO, "Version", "1.0"),
                new About(About.Type.EMAIL, "Email", "developer@example.com"),
                new About(About.Type.PHONE, "Phone", "+15555550100"),
                new About(About.Type.URL, "Website", "https://www.example.com"));
    }

    /**
     * HTML, so the text must be parsed as HTML for the bold title to become styling rather than
     * literal tags.
     */
    public String getPrivacyPolicy() {
        return "<b>Privacy Policy</b><p>This app keeps nothing personal. It logs which wallpaper or category"
                + " is chosen, anonymously, through Firebase Analytics.</p>Contact: developer@example.com";
    }
}
