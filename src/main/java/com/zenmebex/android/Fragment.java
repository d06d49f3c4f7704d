package com.zenmebex.android;

import androidx.loader.app.LoaderManager;

import com.zenmebex.android.data.configuration.AppConfiguration;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.configuration.GatheringDesign;

/**
 * A fragment of this app's activities: it reaches the app, its configuration and the active
 * gathering through the host activity.
 */
public class Fragment extends androidx.fragment.app.Fragment {

    public Application getGDApplication() {
        return (Application) requireActivity().getApplication();
    }

    public AppConfiguration getAppConfiguration() {
        return getGDApplication().getAppConfiguration();
    }

    public Gathering getActiveGathering() {
        return getGDApplication().getActiveGathering();
    }

    public GatheringDesign getGatheringDesign() {
        return getActiveGathering().getDesign();
    }

    protected LoaderManager getLoaderManagerInstance() {
        return LoaderManager.getInstance(this);
    }

    /**
     * Loader ids come from the host activity, so they stay distinct across that activity.
     */
    protected int generateLoaderId() {
        return ((Activity) requireActivity()).generateLoaderId();
    }
}
