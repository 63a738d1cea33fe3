/*
 * Shows the app's contact and link entries from MasterData in a vertical list and turns a tap on
 * an entry into an action in another app. The click listener looks up the tapped entry by position
 * in the same list given to AboutAdapter. It builds an email, dial or browse intent from the
 * entry's type and description, and launches it only when some installed activity can handle it.
 */
package com.ixvafen.materiallivewallpaper.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvafen.materiallivewallpaper.adapter.AboutAdapter;
import com.ixvafen.materiallivewallpaper.data.About;
import com.ixvafen.materiallivewallpaper.data.MasterData;
import com.ixvafen.materiallivewallpaper.databinding.FragmentAboutBinding;
import com.ixvafen.materiallivewallpaper.util.RecyclerItemClickListener;

import java.util.List;

public class AboutFragment extends Fragment {

    private FragmentAboutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentAboutBinding.inflate(inflater, container, false);

        binding.recView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<About> aboutList = new MasterData().getAbout();
        binding.recView.setAdapter(new AboutAdapter(aboutList));

        binding.recView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // Stays null for any type other than EMAIL, PHONE or URL, so the final
                        // check skips the launch.
                        Intent intent = null;

                        // Position indexes aboutList directly because the adapter was built from
                        // this same list, so rows and entries stay aligned.
                        About about = aboutList.get(position);

                        if(about.getType() == About.Type.EMAIL) {
                            intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            // EXTRA_EMAIL expects an array of addresses, so the single description
                            // is wrapped in a one-element array.
                            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{about.getDescription()});
                            intent.putExtra(Intent.EXTRA_SUBJECT, "About The App");
                        } else if(about.getType() == About.Type.PHONE) {
                            // ACTION_DIAL with a tel: URI opens the dialer with the number filled
                            // in, without placing the call.
                            intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + about.getDescription()));
                        } else if(about.getType() == About.Type.URL) {
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(about.getDescription()));
                        }

                        // resolveActivity returns null when no installed app handles the intent,
                        // and checking first keeps startActivity from throwing
                        // ActivityNotFoundException.
                        if(intent != null && intent.resolveActivity(getContext().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                }));

        return binding.getRoot();
    }
}
