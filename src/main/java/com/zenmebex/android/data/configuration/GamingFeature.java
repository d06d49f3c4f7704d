/*
 * Extends BasicFeature with an optional badge-progress flag that reads as false when unset.
 */
package com.zenmebex.android.data.configuration;

public final class GamingFeature extends BasicFeature {
    Boolean display_badge_progress;

    public Boolean getDisplayBadgeProgress() {
        return display_badge_progress != null ? display_badge_progress : false;
    }
}
