/*
 * Reads the settings of event-like features from the configuration JSON. Each getter replaces a
 * missing value: false for track_required and an empty pledge message.
 */
package com.zenmebex.android.data.configuration;

public class EventsFeature extends BasicFeature {

    Boolean track_required;
    String checkin_honesty_pledge_message;

    public boolean isTrackRequired() {
        return track_required != null ? track_required : false;
    }

    public String getCheckinHonestyPledgeMessage() {
        return checkin_honesty_pledge_message != null ? checkin_honesty_pledge_message : "";
    }
}
