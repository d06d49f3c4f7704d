/*
 * Shows the app configuration's supported languages as a multiple-choice list, checks those whose
 * names are in the saved preference, and writes the checks back on Done. List positions index into
 * languages in both directions, so the adapter's order must match that list.
 */
package com.zenmebex.android.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.common.base.Joiner;
import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.SupportedLanguage;
import com.zenmebex.android.databinding.LanguageSelectionBinding;
import com.zenmebex.android.util.PreferencesHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lets the visitor check the supported languages they read. Done saves the checked names, joined
 * by ", ", in "selected_languages" and sets "language_chosen", as ProfileFragment reads them.
 */
public class LanguageSelectionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageSelectionBinding binding = LanguageSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.languages);

        List<SupportedLanguage> languages = getAppConfiguration().getSupportedLanguages();
        ListView list = binding.list;
        // In multiple-choice mode the ListView keeps the check state, which is read back with
        // isItemChecked.
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, languages));
        PreferencesHelper preferences = getGDApplication().getPreferences();
        String selected = preferences.getString("selected_languages");
        // Splitting on ", " reverses the Joiner below; for example, "English, French" gives
        // [English, French], while a name that contains ", " splits into pieces and is not checked
        // again.
        List<String> selectedNames = selected != null ? Arrays.asList(selected.split(", ")) : new ArrayList<>();
        for (int i = 0; i < languages.size(); i++) {
            // Names are compared exactly, so a renamed language loses its check.
            list.setItemChecked(i, selectedNames.contains(languages.get(i).getName()));
        }

        binding.doneButton.setOnClickListener(v -> {
            List<String> names = new ArrayList<>();
            for (int i = 0; i < languages.size(); i++) {
                if (list.isItemChecked(i)) {
                    names.add(languages.get(i).getName());
                }
            }
            // An empty selection saves "" instead of removing the key, and language_chosen is
            // still set, so checking nothing counts as a choice.
            preferences.put("selected_languages", Joiner.on(", ").join(names));
            preferences.put("language_chosen", true);
            preferences.commit();
            finish();
        });
    }
}
