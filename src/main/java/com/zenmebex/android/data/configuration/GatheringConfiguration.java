package com.zenmebex.android.data.configuration;

import java.net.URI;

public class GatheringConfiguration {

    Features features;

    transient Gathering gathering;

    public Features getFeatures() {
        return features;
    }

    /**
     * The server's address of one resource of this gathering, e.g. ".../gatherings/7/events/42".
     */
    public URI getResourceUri(String resourceName, long resourceId) {
        return gathering.getResourceUri(resourceName + "/" + resourceId);
    }
}
