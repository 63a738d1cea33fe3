/*
 * Builds one row per wallpaper category from MasterData and opens WallpaperByCategoryActivity for
 * the tapped category. Wallpapers are grouped by category, and each group becomes a single
 * Wallpaper holding the category name plus its first member's thumbnail and file name. That list
 * feeds both CategoriesAdapter and the click handler, so positions line up. A tap logs a VIEW_ITEM
 * analytics event with the category before starting the activity.
 */
package com.ixvafen.materiallivewallpaper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.ixvafen.materiallivewallpaper.activity.WallpaperByCategoryActivity;
import com.ixvafen.materiallivewallpaper.adapter.CategoriesAdapter;
import com.ixvafen.materiallivewallpaper.data.MasterData;
import com.ixvafen.materiallivewallpaper.data.Wallpaper;
import com.ixvafen.materiallivewallpaper.databinding.FragmentCategoriesBinding;
import com.ixvafen.materiallivewallpaper.util.RecyclerItemClickListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CategoriesFragment extends Fragment {

    private FragmentCategoriesBinding binding;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Holds one entry per category, kept as a field so the click listener reads the same list the
     * adapter shows.
     */
    private List<Wallpaper> wallpaperList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentCategoriesBinding.inflate(inflater, container, false);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        binding.recView.setLayoutManager(new LinearLayoutManager(getContext()));

        List<Wallpaper> allWallpapers = new MasterData().getWallpapers();
        Map<String, List<Wallpaper>> allCategory = Stream.of(allWallpapers)
                .collect(Collectors.groupingBy(Wallpaper::getCategory));
        // The field outlives the view, so clearing it before refilling avoids duplicate rows when
        // onCreateView runs again on the same fragment.
        wallpaperList.clear();
        // Row order follows the grouping map's iteration order, not the order in MasterData. Each
        // group has at least one member, so get(0) always exists.
        for(Map.Entry<String, List<Wallpaper>> entry : allCategory.entrySet()) {
            wallpaperList.add(new Wallpaper(entry.getKey(),
                    entry.getValue().get(0).getCategoryThumbnail(), entry.getValue().get(0).getFileName()));
        }

        binding.recView.setAdapter(new CategoriesAdapter(wallpaperList));

        binding.recView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, wallpaperList.get(position).getCategory());
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);

                        Intent intent = new Intent(getContext(), WallpaperByCategoryActivity.class);
                        // The "category" key matches the argument name that AllDataFragment reads
                        // to filter its list.
                        intent.putExtra("category", wallpaperList.get(position).getCategory());
                        startActivity(intent);
                    }
                }));

        return binding.getRoot();
    }

}
