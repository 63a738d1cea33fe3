/*
 * Shows the privacy policy HTML from MasterData as styled text in the desc view.
 */
package com.ixvafen.materiallivewallpaper.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixvafen.materiallivewallpaper.data.MasterData;
import com.ixvafen.materiallivewallpaper.databinding.FragmentPrivacyPolicyBinding;

public class PrivacyPolicyFragment extends Fragment {

    private FragmentPrivacyPolicyBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false);

        binding.desc.setText(fromHTML(new MasterData().getPrivacyPolicy()));

        return binding.getRoot();

    }

    /**
     * On API levels above M (24 and up) it uses the Html.fromHtml overload that takes a flag,
     * which exists only from that level on, and otherwise falls back to the one-argument form.
     * FROM_HTML_MODE_LEGACY keeps the older handling of block elements, so both branches format
     * the same way.
     */
    public static Spanned fromHTML(String html){
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }

    }

}
