/*
 * Lists wallpapers from MasterData in a two-column grid, optionally narrowed to one category, and
 * opens the live wallpaper picker when one is tapped. A tap clears the current wallpaper and logs
 * a SELECT_CONTENT analytics event with the item's file name and category. It then stores the file
 * name in the static Constant.wallpaperLocation and opens the system preview for
 * MaterialLiveWallpaperService. The file name travels through that static field, not through the
 * intent, which names only the service component.
 */
package com.ixvafen.materiallivewallpaper.fragment;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.ixvafen.materiallivewallpaper.adapter.AllDataAdapter;
import com.ixvafen.materiallivewallpaper.data.MasterData;
import com.ixvafen.materiallivewallpaper.data.Wallpaper;
import com.ixvafen.materiallivewallpaper.databinding.FragmentAllDataBinding;
import com.ixvafen.materiallivewallpaper.service.MaterialLiveWallpaperService;
import com.ixvafen.materiallivewallpaper.util.Constant;
import com.ixvafen.materiallivewallpaper.util.RecyclerItemClickListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.List;

public class AllDataFragment extends Fragment {

    private FragmentAllDataBinding binding;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Loaded once per fragment instance, and onCreateView may replace it with a filtered copy. The
     * click handler reads this same field, so its positions match the adapter's rows.
     */
    private List<Wallpaper> wallpaperList = new MasterData().getWallpapers();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentAllDataBinding.inflate(inflater, container, false);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        // Without a non-null "category" argument the full list is shown. With one, only wallpapers
        // whose category equals it exactly are kept, so "Nature" does not keep entries in
        // "nature".
        if(getArguments() != null && getArguments().getString("category") != null) {
            String category = getArguments().getString("category");
            wallpaperList = Stream.of(wallpaperList)
                    .filter(wallpaper -> wallpaper.getCategory().equals(category))
                    .collect(Collectors.toList());
        }

        binding.recView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recView.setAdapter(new AllDataAdapter(wallpaperList));
        binding.recView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(getContext());
                        try {
                            // Any IOException from clearing is caught and ignored, so the tap
                            // still goes on to logging and the picker.
                            wallpaperManager.clear();
                        } catch (IOException e) {
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, wallpaperList.get(position).getFileName());
                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, wallpaperList.get(position).getCategory());
                        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "gif");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

                        // Set before the picker opens, because the intent below does not carry the
                        // file name.
                        Constant.wallpaperLocation = wallpaperList.get(position).getFileName();

                        // EXTRA_LIVE_WALLPAPER_COMPONENT names this app's service, so the system
                        // shows its preview directly instead of the full list of live wallpapers.
                        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                new ComponentName(getActivity(), MaterialLiveWallpaperService.class));
                        startActivity(intent);
                    }
                }));

        return binding.getRoot();
    }

}
