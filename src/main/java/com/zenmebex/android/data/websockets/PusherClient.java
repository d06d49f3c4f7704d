package com.zenmebex.android.data.websockets;

import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.Channel;
import com.zenmebex.android.Application;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.configuration.PusherConfiguration;

/**
 * The app's connection to the Pusher service (see the configuration's "pusher"), on whose channel
 * "gathering-<id>" the gathering's server announces social objects as they are approved or removed.
 */
public class PusherClient {

    private final Application application;
    private final Pusher pusher;

    public PusherClient(Application application) {
        this.application = application;
        PusherConfiguration settings = application.getAppConfiguration().getPusher();
        pusher = new Pusher(settings.getKey(), new PusherOptions().setHost(settings.getHost()).setWsPort(settings.getPort()).setEncrypted(false));
    }

    /**
     * Connects unless connected already.
     */
    public void connect() {
        pusher.connect();
    }

    /**
     * The active gathering's channel, subscribed at the first call; null while no gathering is active.
     */
    public Channel getGatheringChannel() {
        Gathering gathering = application.getActiveGathering();
        if (gathering == null) {
            return null;
        }
        String name = "gathering-" + gathering.getId();
        Channel channel = pusher.getChannel(name);
        return channel != null ? channel : pusher.subscribe(name);
    }
}
