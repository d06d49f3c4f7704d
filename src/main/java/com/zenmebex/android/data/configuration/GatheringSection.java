/*
 * Groups Gathering entries under a label and an icon value, each returned unchanged by its getter.
 */
package com.zenmebex.android.data.configuration;

import java.util.List;

public class GatheringSection {
    String label;
    String icon;
    List<Gathering> gatherings;

    public List<Gathering> getGatherings() {
        return gatherings;
    }

    public String getLabel() {
        return label;
    }
    public String getIcon(){
        return icon;
    }
}
