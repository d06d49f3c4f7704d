/*
 * Holds a webinar's join URL, secret, name and URL as plain strings, each returned unchanged by
 * its getter.
 */
package com.zenmebex.android.data.configuration;

public class Webinar {
    String join_url;
    String secret;
    String name;
    String url;

    public String getJoinUrl() {
        return join_url;
    }

    public String getSecret(){
        return secret;
    }

    public String getName() {
        return name;
    }

    public String getUrl(){
        return url;
    }
}
