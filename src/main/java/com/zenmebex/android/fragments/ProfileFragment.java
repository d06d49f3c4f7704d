/*
 * Base for profile screens. onCreateView lets the subclass fill its field descriptors, inflates
 * the subclass layout, binds annotated fields through Butter Knife, then configures two optional
 * rows. The logout row appears only for an authenticated identification and asks for confirmation
 * before resigning it and restarting at MainActivity. The language row appears only when more than
 * one language is supported and a choice has been saved, and it opens LanguageSelectionActivity.
 * The subclass hook called from onActivityCreated loads the profile data itself.
 */
package com.zenmebex.android.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmebex.android.Fragment;
import com.zenmebex.android.R;
import com.zenmebex.android.activities.LanguageSelectionActivity;
import com.zenmebex.android.activities.MainActivity;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.SupportedLanguage;
import com.zenmebex.android.descriptors.FieldDescriptor;
import com.zenmebex.android.util.UI;
import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ProfileFragment extends Fragment {
    /**
     * Static, so it is shared by every instance of every subclass; setupFieldDescriptors runs at
     * the start of each onCreateView.
     */
    static List<FieldDescriptor> fieldDescriptors;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupFieldDescriptors();

        View view = inflater.inflate(getLayout(), container, false);
        ButterKnife.bind(this, view);

        // The layout from getLayout must contain logout_field and language_selection_field; each
        // row is either configured and shown or hidden.
        final View logoutField = view.findViewById(R.id.logout_field);

        if (getGDApplication().getIdentification().isAuthenticated()) {
            configureLogoutView(logoutField);
            logoutField.setVisibility(View.VISIBLE);
        } else {
            logoutField.setVisibility(View.GONE);
        }

        final View languageSelectionField = view.findViewById(R.id.language_selection_field);
        int langCount = getAppConfiguration().getSupportedLanguages().size();
        // Both conditions must hold: with three supported languages but no language_chosen flag
        // the row stays hidden, and with only one language it is hidden regardless of the flag.
        boolean languagePreferenceExists = getGDApplication().getPreferences().getBoolean("language_chosen", false);
        if (langCount > 1 && languagePreferenceExists) {
            configureLanguageSelectionView(languageSelectionField);
            languageSelectionField.setVisibility(View.VISIBLE);
        } else {
            languageSelectionField.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the subclass loader can fill the views bound there.
        initializeProfileLoader();
    }

    abstract void setupFieldDescriptors();

    abstract void initializeProfileLoader();

    abstract int getLayout();

    private void configureLogoutView(View logoutView) {
        Map<Integer, ColorMap.TextColor> textColorMap = new HashMap<>();
        textColorMap.put(R.id.label, ColorMap.TextColor.TERTIARY);
        textColorMap.put(R.id.account_email_address, ColorMap.TextColor.BODY);
        textColorMap.put(R.id.logout_button, ColorMap.TextColor.ACTION);
        // Colors come from the gathering design; each map entry names the palette role used for
        // the text view with that ID inside the row.
        UI.setTextColors(getGatheringDesign().getColors(), logoutView, textColorMap);

        ((TextView) logoutView.findViewById(R.id.account_email_address)).setText(loggedInAs());

        // The whole row is the click target, not just the logout button.
        logoutView.setOnClickListener(v -> promptToLogout());
    }

    private String loggedInAs() {
        return getGDApplication().getIdentification().getLogin();
    }

    private void promptToLogout() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme_Style_Light);

        builder.setMessage(R.string.logout_confirmation)
                .setTitle(R.string.label_logout);
        builder.setPositiveButton(R.string.yes, (dialog, which) -> logout());
        // No action; the dialog simply closes.
        builder.setNegativeButton(R.string.no, (dialog, which) -> {});

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void logout() {
        // Drops the current identification, then starts MainActivity and finishes the hosting
        // activity so the profile screen does not remain behind it.
        getGDApplication().resignIdentification();
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    private void configureLanguageSelectionView(View languageSelectionView) {
        Map<Integer, ColorMap.TextColor> textColorMap = new HashMap<>();
        textColorMap.put(R.id.label, ColorMap.TextColor.TERTIARY);
        textColorMap.put(R.id.selected_languages, ColorMap.TextColor.BODY);
        textColorMap.put(R.id.language_selection_button, ColorMap.TextColor.ACTION);
        UI.setTextColors(getGatheringDesign().getColors(), languageSelectionView, textColorMap);

        ((TextView) languageSelectionView.findViewById(R.id.selected_languages)).setText(getSelectedLanguages());
        languageSelectionView.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), LanguageSelectionActivity.class)));
    }

    private String getSelectedLanguages() {
        List<String> selectedLanguages = new ArrayList<>();
        // The preference holds language names joined by ", ", and split reverses that; for
        // example, "English, French" becomes [English, French].
        String savedLanguageNames = getGDApplication().getPreferences().getString("selected_languages");
        List<String> selectedLanguageNames = Arrays.asList(savedLanguageNames.split(", "));
        // Iterates the supported list, so the result follows that list's order rather than the
        // saved order. Saved names no longer supported are skipped, and each match is shown by
        // toString rather than getName.
        for (SupportedLanguage language : getGDApplication().getAppConfiguration().getSupportedLanguages()) {
            if (selectedLanguageNames.contains(language.getName())) {
                selectedLanguages.add(language.toString());
            }
        }
        return Joiner.on(", ").join(selectedLanguages);
    }
}
