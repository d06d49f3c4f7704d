/*
 * Extends BasicFeature with one help text string, returned unchanged.
 */
package com.zenmebex.android.data.configuration;

public final class QrFeature extends BasicFeature {

    String help_text;

    public String getHelpText() {
        return help_text;
    }
}
