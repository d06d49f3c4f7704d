/*
 * Holds a labelled group of Feature entries, exposed only through read-only getters.
 */
package com.zenmebex.android.data.configuration;

import java.util.List;

public class FeatureSection {
    String label;
    List<Feature> features;

    public List<Feature> getFeatures() {
        return features;
    }

    public String getLabel() {
        return label;
    }
}
