package com.zenmebex.android.data.configuration;

import com.zenmebex.android.widget.PhonePanel;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class GatheringConfiguration {

    Features features;
    List<PhonePanel> phone_panels = new ArrayList<>();

    transient Gathering gathering;

    public Features getFeatures() {
        return features;
    }

    /**
     * The panels of the home screen, in configuration order.
     */
    public List<PhonePanel> getPhonePanels() {
        return phone_panels;
    }

    /**
     * The server's address of one resource of this gathering, e.g. ".../gatherings/7/events/42".
     */
    public URI getResourceUri(String resourceName, long resourceId) {
        return gathering.getResourceUri(resourceName + "/" + resourceId);
    }
}
