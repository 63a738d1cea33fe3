/*
 * Robolectric tests driving the real screens through menu clicks, synthetic touches and a
 * wallpaper engine with a fake surface. Each test starts from a fresh MainActivity; list and touch
 * idle the main looper first so fragment transactions and layout settle, and touch returns the
 * activity the app started next, or null if none.
 */
package com.ixvafen.materiallivewallpaper;

import static android.os.Looper.getMainLooper;
import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.*;
import android.graphics.*;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.*;
import android.widget.TextView;

import androidx.fragment.app.*;
import androidx.recyclerview.widget.*;

import com.ixvafen.materiallivewallpaper.activity.*;
import com.ixvafen.materiallivewallpaper.service.MaterialLiveWallpaperService;
import com.ixvafen.materiallivewallpaper.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

import java.lang.reflect.Proxy;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * JUnit makes a new instance per test; one test reassigns this to follow a launched screen.
     */
    private FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void startsOnTheGridOfEveryWallpaperAndTheMenuShowsEachScreen() {
        // Six wallpapers, shown two per row.
        assertEquals(6, list().getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        String screens = "";
        // The first entry's id matches none of MainActivity's branches, so it lands on the full
        // grid.
        for(int i = 0; i < 4; i++) {
            shadowOf(activity).clickMenuItem(menu.getItem(i).getItemId());
            // Only idles the looper so the replace transaction has run.
            list();
            screens += activity.getSupportFragmentManager().getFragments().get(0).getClass().getSimpleName() + " ";
        }
        assertEquals("AllDataFragment CategoriesFragment AboutFragment PrivacyPolicyFragment ", screens);
        // The last click leaves the privacy policy shown; its bold title must become exactly one
        // StyleSpan.
        Spanned policy = (Spanned) ((TextView) activity.findViewById(R.id.desc)).getText();
        assertTrue(policy.toString().contains("Firebase Analytics"));
        assertEquals(1, policy.getSpans(0, 1, StyleSpan.class).length);
    }

    @Test
    public void aTapOpensThePreviewOfThatWallpaperButADragDoesNot() {
        // A 300-pixel move makes a drag, which starts nothing.
        assertNull(touch(0, 300));
        var intent = touch(3, 0);
        // Row 3 is the fourth wallpaper; the tap stores its file name, then asks to preview this
        // app's service.
        assertEquals("nature_yellow.gif", Constant.wallpaperLocation);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        assertEquals(new ComponentName(activity, MaterialLiveWallpaperService.class),
                intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void aCategoryRowOpensTheWallpapersOfThatCategoryOnly() {
        shadowOf(activity).clickMenuItem(R.id.categories);
        var shown = FragmentManager.findFragment(list());
        var fragments = activity.getSupportFragmentManager();
        // Detaching and reattaching rebuilds the fragment's view before the rows are counted.
        fragments.beginTransaction().detach(shown).commitNow();
        fragments.beginTransaction().attach(shown).commitNow();
        // Six wallpapers in three categories give one row each.
        assertEquals(3, list().getAdapter().getItemCount());
        var intent = touch(1, 0);
        assertEquals(WallpaperByCategoryActivity.class.getName(), intent.getComponent().getClassName());
        String category = ((TextView) list().getChildAt(1)).getText().toString();
        assertEquals(category, intent.getStringExtra("category"));
        // Opens the category screen with that intent: two wallpapers, and a tap stores a file name
        // starting with the lower-cased category.
        activity = Robolectric.buildActivity(WallpaperByCategoryActivity.class, intent).setup().get();
        assertEquals(2, list().getAdapter().getItemCount());
        touch(1, 0);
        assertTrue(Constant.wallpaperLocation.startsWith(category.toLowerCase()));
    }

    @Test
    public void aboutEntriesOpenTheirAppOnlyWhenOneHandlesThem() {
        shadowOf(activity).clickMenuItem(R.id.about);
        // Row 1 is the email entry; with no handling app, the tap starts nothing.
        assertNull(touch(1, 0));
        ComponentName app = new ComponentName("org.example", "org.example.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter dialOrView = new IntentFilter(Intent.ACTION_DIAL);
        dialOrView.addAction(Intent.ACTION_VIEW);
        dialOrView.addDataScheme("tel");
        dialOrView.addDataScheme("https");
        for(IntentFilter filter : new IntentFilter[]{dialOrView, IntentFilter.create(Intent.ACTION_SEND, "text/plain")}) {
            // Implicit intents match only filters carrying the default category.
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
        }
        assertNull(touch(0, 0));
        assertEquals("developer@example.com", touch(1, 0).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("tel:+15555550100", touch(2, 0).getDataString());
        assertEquals("https://www.example.com", touch(3, 0).getDataString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theServiceDrawsTheChosenGifWhileVisible() {
        // Set first, because the engine decodes the file when built.
        Constant.wallpaperLocation = "nature_green.gif";
        var surface = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        int[] draws = {0};
        // Proxy holder over a bitmap: each lockCanvas call is counted and gets a canvas on it;
        // every other method returns null.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) ->
                        method.getName().equals("lockCanvas") && ++draws[0] > 0 ? new Canvas(surface) : null);
        var engine = Robolectric.buildService(MaterialLiveWallpaperService.class).create().get().onCreateEngine();
        engine.onSurfaceCreated(holder);
        engine.onVisibilityChanged(true);
        // The first frame is drawn at once when visibility turns on.
        assertEquals(0xFF43A047, surface.getPixel(45, 80));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(330));
        // One draw at once plus one every 33 ms over 330 ms: 1 + 10 = 11.
        assertEquals(11, draws[0]);
        engine.onVisibilityChanged(false);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Hiding cancels the queued frame, so a further second adds none.
        assertEquals(11, draws[0]);
    }

    private RecyclerView list() {
        shadowOf(getMainLooper()).idle();
        return activity.findViewById(R.id.recView);
    }

    /**
     * dy shifts the move and up events from the down point, so 0 taps the row's centre and a large
     * value drags.
     */
    private Intent touch(int position, float dy) {
        View child = list().getChildAt(position);
        float x = (child.getLeft() + child.getRight()) / 2f;
        float y = (child.getTop() + child.getBottom()) / 2f;
        for(int action : new int[]{ACTION_DOWN, ACTION_MOVE, ACTION_UP}) {
            list().dispatchTouchEvent(obtain(0, 0, action, x, action == ACTION_DOWN ? y : y + dy, 0));
        }
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
