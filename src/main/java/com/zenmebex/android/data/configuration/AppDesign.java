/*
 * Holds the design settings Gson reads from the configuration: a color map and a banner image URL.
 */
package com.zenmebex.android.data.configuration;

public class AppDesign {

    ColorMap colors;
    String banner_image_url;

    public ColorMap getColors() {
        return colors;
    }

    public String getBannerImageUrl() {
        return banner_image_url;
    }
}
