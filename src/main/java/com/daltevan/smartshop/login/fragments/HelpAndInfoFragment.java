/*
 * Shows a static help screen: it inflates the layout, sets up a toolbar with a back action, hides
 * the confirm button and fills the text view with HTML help text. The text resource depends on two
 * things, the build (BuildConfigUtils.isSkenZaTren()) and the selected country code from the
 * settings component, which gives four possible resources.
 */
package com.daltevan.smartshop.login.fragments;

import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.utils.BuildConfigUtils;
import com.daltevan.smartshop.base.utils.ToolbarUtils;
import com.daltevan.smartshop.login.R;

import app.listeners.BackButtonListener;

import org.sufficientlysecure.htmltextview.HtmlFormatter;

public class HelpAndInfoFragment extends Fragment {

    public static final int defaultIndex = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_help_and_info, container, false);

        AppCompatButton buttonNavigate = view.findViewById(R.id.btnConfirm);
        TextView tvDescription = view.findViewById(R.id.tvTerms);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ToolbarUtils.initToolbar((AppCompatActivity) requireActivity(), toolbar, getString(R.string.info_instructions_title), true, true);
        // The navigation icon is enabled by initToolbar and gets a BackButtonListener bound to
        // this fragment.
        toolbar.setNavigationOnClickListener(new BackButtonListener(this, 1));
        toolbar.setTitleTextAppearance(getContext(), com.daltevan.smartshop.base.R.style.SmartShopTheme_Toolbar);

        // The layout's confirm button is not used on this screen, so it is removed from layout
        // rather than just made invisible.
        buttonNavigate.setVisibility(View.GONE);

       // Picks one of four resources: the "SI" code takes the plain variant and any other code
       // takes the "_rs" variant, with "_szt" added on isSkenZaTren() builds; for example, code
       // "HR" on such a build gives help_information_description_rs_szt.
       if (BuildConfigUtils.isSkenZaTren()) {
            if (BaseComponentManager.getInstance().getSettingsComponent().getSelectedCountryCode().equals("SI"))
                setFormattedText(tvDescription, getString(R.string.help_information_description_szt));
            else
                setFormattedText(tvDescription, getString(R.string.help_information_description_rs_szt));
       }
       else {
           if (BaseComponentManager.getInstance().getSettingsComponent().getSelectedCountryCode().equals("SI"))
               setFormattedText(tvDescription, getString(R.string.help_information_description));
           else
               setFormattedText(tvDescription, getString(R.string.help_information_description_rs));
       }

        return view;
    }

    /**
     * Parses the HTML resource string into a Spanned with HtmlFormatter and sets it on the given
     * view. It is static and reads no fragment state, so it works on any TextView.
     */
    public static void setFormattedText(final TextView textView, final String text) {
        final Spanned spanned = HtmlFormatter.formatHtml(
                text,
                null, null, null, null,
                24f, true);
        textView.setText(spanned);
    }
}
