/*
 * Builds the home screen from the gathering's configuration. onCreate binds the layout and starts
 * the sync. It shows the design's background image when there is a URL, then sorts a copy of the
 * phone panels and hands each one to addPanel. addPanel picks the panel view class from the
 * panel's kind string. Each view is built with the activity, the panel, the target layout and the
 * colors; the instances are not kept, and no panel is added to a layout here.
 */
package com.zenmebex.android.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.zenmebex.android.Activity;
import com.zenmebex.android.data.GatheringSync;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.configuration.GatheringDesign;
import com.zenmebex.android.databinding.HomeBinding;
import com.zenmebex.android.widget.PanelActivityFeedView;
import com.zenmebex.android.widget.PanelButtonsView;
import com.zenmebex.android.widget.PanelCheckinView;
import com.zenmebex.android.widget.PanelEmptyResultsView;
import com.zenmebex.android.widget.PanelImageView;
import com.zenmebex.android.widget.PanelMessageView;
import com.zenmebex.android.widget.PanelPhotoView;
import com.zenmebex.android.widget.PanelSpacerView;
import com.zenmebex.android.widget.PanelSpeakerView;
import com.zenmebex.android.widget.PanelTitleView;
import com.zenmebex.android.widget.PanelTweetView;
import com.zenmebex.android.widget.PanelUpcomingEventsView;
import com.zenmebex.android.widget.PhonePanel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The active gathering's home screen, on the gathering design's background image: the panels of
 * the gathering's configuration by row, the pinned ones above the scrolling ones. Opening it
 * syncs the gathering's tables from its server.
 */
public class HomeActivity extends Activity {

    /**
     * Kept in a field so that the binding outlives onCreate.
     */
    HomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Gathering gathering = getActiveGathering();
        binding = HomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(gathering.getName());
        // Runs on every creation, including when the activity is recreated.
        GatheringSync.start(this, gathering);

        GatheringDesign design = gathering.getDesign();
        // With no URL, the image view is left as the layout defines it.
        if (design.getBackgroundImageUrl() != null) {
            binding.backgroundImage.setImageURL(design.getBackgroundImageUrl());
        }

        // Copied before sorting, so the configuration's own list keeps its order.
        List<PhonePanel> panels = new ArrayList<>(gathering.getConfiguration().getPhonePanels());
        // The order comes from PhonePanel's own compareTo.
        Collections.sort(panels);
        for (PhonePanel panel : panels) {
            // Boolean.TRUE.equals treats a null pinned as false, so a panel without the flag goes
            // into the scrolling area.
            addPanel(panel, Boolean.TRUE.equals(panel.pinned) ? binding.pinnedPanels : binding.scrollPanels, design.getColors());
        }
    }

    /**
     * Adds to parent the panel class that the panel's kind names, or an empty panel for a kind
     * this app does not know.
     */
    void addPanel(PhonePanel panel, LinearLayout parent, ColorMap colors) {
        // String.valueOf turns a null kind into "null", which matches no case, so it gets the
        // empty panel instead of a NullPointerException in the switch.
        switch (String.valueOf(panel.kind)) {
            case "title":
                new PanelTitleView(this, panel, parent, colors);
                break;
            case "spacer":
                new PanelSpacerView(this, panel, parent, colors);
                break;
            case "buttons":
                new PanelButtonsView(this, panel, parent, colors);
                break;
            case "image":
                new PanelImageView(this, panel, parent, colors);
                break;
            case "photo":
                new PanelPhotoView(this, panel, parent, colors);
                break;
            case "speaker":
                new PanelSpeakerView(this, panel, parent, colors);
                break;
            case "tweet":
                new PanelTweetView(this, panel, parent, colors);
                break;
            case "message":
                new PanelMessageView(this, panel, parent, colors);
                break;
            case "upcoming_events":
                new PanelUpcomingEventsView(this, panel, parent, colors);
                break;
            case "activity_feed":
                new PanelActivityFeedView(this, panel, parent, colors);
                break;
            case "checkin":
                new PanelCheckinView(this, panel, parent, colors);
                break;
            default:
                // Also catches kinds that differ only in case, such as "Title", because a string
                // switch compares exactly.
                new PanelEmptyResultsView(this, panel, parent, colors);
        }
    }
}
