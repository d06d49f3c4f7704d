package com.zenmebex.android;

public final class Config {

    /**
     * False in this build: the app runs against this machine's stand-in servers.
     */
    public static final boolean PRODUCTION = false;
}
