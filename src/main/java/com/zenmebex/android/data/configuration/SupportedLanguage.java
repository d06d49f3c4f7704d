/*
 * A language the configuration offers, with its name and abbreviation. toString returns the name,
 * so widgets that show objects through toString display the language name.
 */
package com.zenmebex.android.data.configuration;

public class SupportedLanguage {

    String name;
    String abbreviation;

    public String getName() {
        return name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    @Override
    public String toString() {
        return name;
    }
}
