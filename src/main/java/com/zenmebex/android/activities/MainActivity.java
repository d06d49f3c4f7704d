/*
 * Routes every launch of the app. First, an ACTION_VIEW intent whose app URL resolves to a
 * configured gathering is opened, and this activity finishes. Next, a single configured gathering
 * is opened directly. Otherwise the layout lists the gatherings by section, under the app name and
 * banner. openUrl and openGathering both check isLocked, which weighs the gathering's lock flag
 * against its stored unlocked preference. Only an unlocked gathering is made active before its
 * screen starts. chooseLanguages runs on the single-gathering and list paths, but not on the URL
 * path.
 */
package com.zenmebex.android.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zenmebex.android.Activity;
import com.zenmebex.android.data.GatheringSync;
import com.zenmebex.android.data.configuration.AppDesign;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.configuration.GatheringSection;
import com.zenmebex.android.databinding.GatheringListBinding;
import com.zenmebex.android.databinding.GatheringListItemBinding;
import com.zenmebex.android.databinding.GatheringSectionBinding;
import com.zenmebex.android.util.VectorCustomizer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The launcher: with one gathering it opens that gathering's home; with several it lists them by
 * section, and the one chosen becomes the active gathering and opens. A locked gathering opens
 * its unlock screen until it is unlocked.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URL is tried first. Only when openUrl returns false does the launcher fall through
        // to the normal flow, so a link to an unknown gathering still ends at the home screen or
        // the list.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction()) && openUrl(getIntent().getData())) {
            finish();
            return;
        }
        List<Gathering> gatherings = getAppConfiguration().getGatherings();
        // With exactly one gathering there is no list. openGathering starts HomeActivity or the
        // unlock screen, the language picker may start after it, and finish takes the launcher off
        // the back stack. Zero gatherings fall through to the list path.
        if (gatherings.size() == 1) {
            openGathering(gatherings.get(0));
            chooseLanguages();
            finish();
            return;
        }

        GatheringListBinding binding = GatheringListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ColorMap colors = getAppDesign().getColors();
        binding.appLabel.setText(getAppConfiguration().getName());
        binding.appLabel.setTextColor(colors.getColor(ColorMap.TextColor.PRIMARY));
        // A null banner URL hides the image view entirely rather than leaving an empty gap.
        if (getAppDesign().getBannerImageUrl() != null) {
            binding.bannerImage.setImageURL(getAppDesign().getBannerImageUrl());
        } else {
            binding.bannerImage.setVisibility(View.GONE);
        }
        // Each section inflates its own binding attached to the gatheringSections container.
        // Sections therefore stack in configuration order, each with its own adapter and click
        // listener.
        for (GatheringSection section : getAppConfiguration().getGatheringSections()) {
            GatheringSectionBinding sectionBinding = GatheringSectionBinding.inflate(getLayoutInflater(), binding.gatheringSections, true);
            sectionBinding.sectionLabel.setText(section.getLabel());
            sectionBinding.sectionLabel.setTextColor(colors.getColor(ColorMap.TextColor.SECONDARY));
            sectionBinding.gatheringList.setAdapter(new GatheringAdapter(section.getGatherings()));
            // The clicked Gathering is taken from the adapter by position, so it is the object
            // that row displays.
            sectionBinding.gatheringList.setOnItemClickListener((parent, view, position, id) ->
                    openGathering((Gathering) parent.getItemAtPosition(position)));
        }
        chooseLanguages();
    }

    /**
     * Lets the visitor choose languages once, when the app supports several (the profile then
     * offers to change them).
     */
    private void chooseLanguages() {
        // Both conditions are needed. With one supported language there is nothing to choose, and
        // once language_chosen is true the picker is not started again. This method only reads
        // that flag and never sets it.
        if (getAppConfiguration().getSupportedLanguages().size() > 1
                && !getGDApplication().getPreferences().getBoolean("language_chosen", false)) {
            startActivity(new Intent(this, LanguageSelectionActivity.class));
        }
    }

    /**
     * The launcher uses the app-wide design rather than any one gathering's design.
     */
    @Override
    protected AppDesign getCurrentDesign() {
        return getAppDesign();
    }

    /**
     * Opens the screen that an app URL names, in the URL's gathering (behind its lock); false when
     * the URL names no route of a configured gathering.
     */
    boolean openUrl(Uri url) {
        // AppUrlParser turns the URL into the target intent. getGathering finds the gathering from
        // that intent's extras, and null means the URL names no configured gathering.
        Intent intent = new AppUrlParser(this, url).getIntent();
        Gathering gathering = getAppConfiguration().getGathering(intent.getExtras());
        if (gathering == null) {
            return false;
        }
        // A locked gathering goes to its unlock screen and the parsed target intent is not
        // started. Both branches return true, so onCreate finishes the launcher either way.
        if (isLocked(gathering)) {
            openGathering(gathering);
        } else {
            // The unlocked gathering is made active and GatheringSync.start is called for it
            // before the target screen starts. openGathering makes no such sync call.
            getGDApplication().setActiveGathering(gathering);
            GatheringSync.start(this, gathering);
            startActivity(intent);
        }
        return true;
    }

    private boolean isLocked(Gathering gathering) {
        // A gathering counts as locked only if it is configured as locked and no true value is
        // stored under its unlockedKey. Without the lock flag it is never locked.
        return gathering.isLocked() && !getGDApplication().getPreferences().getBoolean(GatheringUnlockActivity.unlockedKey(gathering), false);
    }

    void openGathering(Gathering gathering) {
        if (isLocked(gathering)) {
            // The unlock screen receives only the gathering id. The gathering is not made active
            // here.
            startActivity(new Intent(this, GatheringUnlockActivity.class).putExtra("gathering_id", gathering.getId()));
            return;
        }
        getGDApplication().setActiveGathering(gathering);
        startActivity(new Intent(this, HomeActivity.class));
    }

    /**
     * One row per gathering: its icon, or the app's gathering icon (the home one for the active
     * gathering), its name, its days and a small calendar leaf of its first day.
     */
    class GatheringAdapter extends ArrayAdapter<Gathering> {

        /**
         * Passes 0 as the layout resource because getView inflates its own binding and never uses
         * ArrayAdapter's default view.
         */
        GatheringAdapter(List<Gathering> gatherings) {
            super(MainActivity.this, 0, gatherings);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row binding is inflated on every call, and convertView is ignored.
            GatheringListItemBinding item = GatheringListItemBinding.inflate(getLayoutInflater(), parent, false);
            Gathering gathering = getItem(position);
            ColorMap colors = gathering.getDesign().getColors();
            Gathering active = getActiveGathering();
            // Ids are compared rather than objects, so the active gathering matches even as a
            // different instance. With no active gathering, no row is active.
            boolean isActive = active != null && active.getId() == gathering.getId();
            String iconUrl = gathering.getDesign().getIconUrl();
            // Exactly one of the three icon views is visible. The gathering's own icon shows when
            // it has a URL; otherwise the home icon shows for the active gathering and the default
            // icon for the rest.
            item.gatheringIcon.setVisibility(iconUrl != null ? View.VISIBLE : View.GONE);
            item.homeGatheringIcon.setVisibility(iconUrl == null && isActive ? View.VISIBLE : View.GONE);
            item.defaultGatheringIcon.setVisibility(iconUrl == null && !isActive ? View.VISIBLE : View.GONE);
            if (iconUrl != null) {
                item.gatheringIcon.setImageURL(iconUrl);
            }
            // Both vector icons are tinted with the gathering's toolbar color, even the hidden
            // one, so whichever shows matches that gathering's design.
            VectorCustomizer.theme(item.homeGatheringIcon, colors.getColor("toolbar"));
            VectorCustomizer.theme(item.defaultGatheringIcon, colors.getColor("toolbar"));
            item.gatheringName.setText(gathering.getName());
            item.gatheringDays.setText(formatDays(gathering));
            // The calendar leaf appears only when the start day parses. "d" gives the day without
            // a leading zero, and "MMM" gives the short English month, upper-cased.
            Date start = parseDay(gathering.getStartsOn());
            item.miniDate.setVisibility(start != null ? View.VISIBLE : View.GONE);
            if (start != null) {
                item.miniDateDay.setText(new SimpleDateFormat("d", Locale.US).format(start));
                item.miniDateMonth.setText(new SimpleDateFormat("MMM", Locale.US).format(start).toUpperCase(Locale.US));
            }
            return item.getRoot();
        }

        /**
         * An unparsable or missing start gives "". A missing end, or an end equal to the start,
         * gives just the start. Otherwise the result is "start - end", each part formatted as
         * short month, day and year.
         */
        private String formatDays(Gathering gathering) {
            Date start = parseDay(gathering.getStartsOn());
            Date end = parseDay(gathering.getEndsOn());
            if (start == null) {
                return "";
            }
            SimpleDateFormat day = new SimpleDateFormat("MMM d, yyyy", Locale.US);
            return end == null || end.equals(start) ? day.format(start) : day.format(start) + " - " + day.format(end);
        }

        private Date parseDay(String day) {
            try {
                // Expects the yyyy-MM-dd form, and null or unparsable input returns null, which
                // callers treat as no date. A new formatter is built on each call, so no
                // SimpleDateFormat instance is shared.
                return day != null ? new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day) : null;
            } catch (ParseException e) {
                return null;
            }
        }
    }
}
