/*
 * Adds a gathering's background image and icon URLs to the app design fields, returned exactly as
 * the JSON gave them.
 */
package com.zenmebex.android.data.configuration;

public class GatheringDesign extends AppDesign {

    String background_image_url;
    String icon_url;

    public String getBackgroundImageUrl() {
        return background_image_url;
    }

    public String getIconUrl() {
        return icon_url;
    }
}
