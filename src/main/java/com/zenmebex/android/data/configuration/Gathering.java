package com.zenmebex.android.data.configuration;

import com.zenmebex.android.api.Endpoint;

import java.net.URI;
import java.util.TimeZone;

public class Gathering {

    long id;
    String name;
    String starts_on;
    String ends_on;
    String time_zone;
    Boolean twenty_four_hour;
    Boolean day_first;
    Boolean locked;
    GatheringDesign design;
    GatheringConfiguration configuration;

    transient URI apiUri;
    transient Endpoint endpoint;

    /**
     * Joins the gathering to the server the app configuration names.
     */
    void connect(URI appApiUri, Endpoint endpoint) {
        this.apiUri = appApiUri.resolve("gatherings/" + id + "/");
        this.endpoint = endpoint;
        configuration.gathering = this;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * First day as "yyyy-MM-dd".
     */
    public String getStartsOn() {
        return starts_on;
    }

    public String getEndsOn() {
        return ends_on;
    }

    public TimeZone getTimeZone() {
        return TimeZone.getTimeZone(time_zone != null ? time_zone : "UTC");
    }

    public boolean useTwentyFourHour() {
        return twenty_four_hour != null && twenty_four_hour;
    }

    public boolean useDayFirst() {
        return day_first != null && day_first;
    }

    /**
     * Whether the gathering opens only once it is unlocked with a code (GatheringUnlockActivity).
     */
    public boolean isLocked() {
        return locked != null && locked;
    }

    public GatheringDesign getDesign() {
        return design;
    }

    public GatheringConfiguration getConfiguration() {
        return configuration;
    }

    public Endpoint getEndpoint() {
        return endpoint;
    }

    /**
     * A path under this gathering on its server, e.g. "events" gives ".../gatherings/7/events".
     */
    public URI getResourceUri(String path) {
        return apiUri.resolve(path);
    }
}
