package com.zenmebex.android.data.configuration;

/**
 * Where the Pusher service that announces social objects as they are approved or removed is: the
 * app's key and the websocket host and port.
 */
public class PusherConfiguration {
    String key;
    String host;
    int port;

    public String getKey() {
        return key;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
