package com.zenmebex.android;

import androidx.loader.app.LoaderManager;

import com.zenmebex.android.data.configuration.AppConfiguration;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.configuration.GatheringConfiguration;
import com.zenmebex.android.data.configuration.GatheringDesign;

/**
 * A list fragment of this app's activities, with the app, its configuration and the active
 * gathering reached through the host activity.
 */
public class ListFragment extends androidx.fragment.app.ListFragment {

    public Application getGDApplication() {
        return (Application) requireActivity().getApplication();
    }

    protected AppConfiguration getAppConfiguration() {
        return getGDApplication().getAppConfiguration();
    }

    protected Gathering getGathering() {
        return getGDApplication().getActiveGathering();
    }

    protected GatheringConfiguration getGatheringConfiguration() {
        return getGathering().getConfiguration();
    }

    protected GatheringDesign getGatheringDesign() {
        return getGathering().getDesign();
    }

    protected LoaderManager getLoaderManagerInstance() {
        return LoaderManager.getInstance(this);
    }

    protected int generateLoaderId() {
        return ((Activity) requireActivity()).generateLoaderId();
    }
}
