/*
 * Gives a list fragment its app, active gathering, configuration and design by going through the
 * host activity's Application, then uses the design's colors to theme the inflated list layout.
 * Every accessor starts from getGDApplication, so they need the fragment attached to an activity.
 * Only generateLoaderId checks for a missing host. Loaders run on this fragment's own
 * LoaderManager, while their IDs come from the host activity so they stay distinct across that
 * activity.
 */
package com.zenmebex.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;

import com.zenmebex.android.data.configuration.AppConfiguration;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.configuration.GatheringConfiguration;
import com.zenmebex.android.data.configuration.GatheringDesign;
import com.zenmebex.android.data.configuration.MessagesFeature;
import com.zenmebex.android.util.UI;

public class SupportListFragment extends ListFragment {

    @Override
    public Application getGDApplication() {
        return (Application) getActivity().getApplication();
    }

    @Override
    protected AppConfiguration getAppConfiguration() {
        return getGDApplication().getAppConfiguration();
    }

    @Override
    protected Gathering getGathering() {
        return getGDApplication().getActiveGathering();
    }

    @Override
    protected GatheringConfiguration getGatheringConfiguration() {
        return getGathering().getConfiguration();
    }

    @Override
    protected GatheringDesign getGatheringDesign() {
        return getGathering().getDesign();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.basic_list_fragment, container, false);
        ColorMap colors = getGatheringDesign().getColors();

        // The layout must contain a view with android.R.id.empty, because the color call uses it
        // directly.
        UI.setTextColor(colors, root.findViewById(android.R.id.empty), ColorMap.TextColor.BODY);

        // Uses "bg" when the design has no "list_background" entry. For example, a color map
        // holding only "bg" paints the root with that color.
        String listBackgroundColorKey = colors.get("list_background") != null
                ? "list_background" : "bg";
        root.setBackgroundColor(colors.getColor(listBackgroundColorKey));
        return root;
    }

    protected MessagesFeature getMessagesFeature() {
        // The cast throws ClassCastException if the "messages" feature entry is of some other
        // type.
        return (MessagesFeature) getGatheringConfiguration().getFeatures().get("messages");
    }

    @Override
    protected LoaderManager getLoaderManagerInstance() {
        return LoaderManager.getInstance(this);
    }

    @Override
    protected int generateLoaderId() {
        // Returns 0 when the fragment is detached. The cast assumes the host is this app's
        // Activity subclass.
        return getActivity() != null
                ? ((Activity) getActivity()).generateLoaderId()
                : 0;
    }

}
