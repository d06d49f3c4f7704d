/*
 * Stand-in for Pusher, the outside service over whose websocket the app hears of the social objects
 * that the gathering's server approves or removes (see the configuration's "pusher"). It runs on
 * this machine, in the JVM of the tests and of the start command, at that host and port, and speaks
 * the Pusher protocol that pusher-java-client uses, for public channels:
 *  - a client that connects (to /app/<key>) gets pusher:connection_established with a socket id;
 *  - pusher:subscribe {"channel"} is answered with pusher_internal:subscription_succeeded, and
 *    pusher:ping with pusher:pong;
 *  - trigger(channel, event, data), which the gathering server stand-in calls, sends the event with
 *    its data (a JSON text) to every client subscribed to the channel.
 * start() starts it once per JVM.
 */
package pusher;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pusher.java_websocket.WebSocket;
import com.pusher.java_websocket.handshake.ClientHandshake;
import com.pusher.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Consumer;

public final class PusherServer extends WebSocketServer {

    private final Map<WebSocket, Set<String>> subscriptions = new ConcurrentHashMap<>();

    private PusherServer(InetSocketAddress address) {
        super(address);
    }

    /**
     * Starts the stand-in unless this JVM runs it already (Robolectric sandboxes share it through a
     * system property), and waits until it takes connections.
     */
    public static void start(String host, int port) {
        if (System.getProperties().containsKey(PusherServer.class.getName())) {
            return;
        }
        PusherServer server = new PusherServer(new InetSocketAddress(host, port));
        server.start();
        Consumer<String[]> trigger = event -> server.send(event[0], event[1], event[2]);
        System.getProperties().put(PusherServer.class.getName(), trigger);
        for (int attempt = 0; attempt < 100; attempt++) {
            try (Socket probe = new Socket(host, port)) {
                return;
            } catch (IOException e) {
                LockSupport.parkNanos(20_000_000);
            }
        }
    }

    /**
     * Sends the event to the channel's subscribers, when the stand-in runs in this JVM.
     */
    @SuppressWarnings("unchecked")
    public static void trigger(String channel, String event, String data) {
        Consumer<String[]> trigger = (Consumer<String[]>) System.getProperties().get(PusherServer.class.getName());
        if (trigger != null) {
            trigger.accept(new String[]{channel, event, data});
        }
    }

    private void send(String channel, String event, String data) {
        subscriptions.forEach((connection, channels) -> {
            if (channels.contains(channel)) {
                connection.send(message(event, channel, data));
            }
        });
    }

    private static String message(String event, String channel, String data) {
        JsonObject message = new JsonObject();
        message.addProperty("event", event);
        if (channel != null) {
            message.addProperty("channel", channel);
        }
        message.addProperty("data", data);
        return message.toString();
    }

    @Override
    public void onOpen(WebSocket connection, ClientHandshake handshake) {
        subscriptions.put(connection, ConcurrentHashMap.newKeySet());
        connection.send(message("pusher:connection_established", null,
                "{\"socket_id\":\"" + System.identityHashCode(connection) + ".1\",\"activity_timeout\":120}"));
    }

    @Override
    public void onMessage(WebSocket connection, String text) {
        JsonObject message = JsonParser.parseString(text).getAsJsonObject();
        String event = message.get("event").getAsString();
        if (event.equals("pusher:subscribe")) {
            String channel = message.getAsJsonObject("data").get("channel").getAsString();
            subscriptions.get(connection).add(channel);
            connection.send(message("pusher_internal:subscription_succeeded", channel, "{}"));
        } else if (event.equals("pusher:ping")) {
            connection.send(message("pusher:pong", null, "{}"));
        }
    }

    @Override
    public void onClose(WebSocket connection, int code, String reason, boolean remote) {
        subscriptions.remove(connection);
    }

    @Override
    public void onError(WebSocket connection, Exception e) {
    }
}
