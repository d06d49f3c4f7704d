/*
 * Stand-in for Amazon S3, the outside service that keeps the photos and videos the app uploads
 * (see the configuration's media_upload). It runs on this machine, in the JVM of the tests and of
 * the start command, at the host and port of media_upload.s3.endpoint, and answers the path-style
 * requests of the app's S3 client:
 *  - PUT /<bucket>/<key> stores the body (decoding the aws-chunked encoding the client may sign it
 *    in) and answers with its MD5 as the ETag, which the client checks;
 *  - GET /<bucket>/<key> serves it back with its content type, at the URL the client gives the app.
 * Signatures are not checked. start() starts it once per JVM; each call forgets what was stored.
 */
package s3;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public final class S3Server {

    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();

    /**
     * Starts the stand-in at the endpoint unless this JVM runs it already (Robolectric sandboxes
     * share it through a system property), and empties it.
     */
    public static void start(URI endpoint) throws IOException {
        Runnable reset = (Runnable) System.getProperties().get(S3Server.class.getName());
        if (reset == null) {
            reset = new S3Server(endpoint)::reset;
            System.getProperties().put(S3Server.class.getName(), reset);
        }
        reset.run();
    }

    private S3Server(URI endpoint) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(endpoint.getHost(), endpoint.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private synchronized void reset() {
        objects.clear();
        types.clear();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (exchange.getRequestMethod().equals("PUT")) {
                byte[] body = exchange.getRequestBody().readAllBytes();
                if (exchange.getRequestHeaders().containsKey("x-amz-decoded-content-length")) {
                    body = unchunk(body);
                }
                objects.put(path, body);
                types.put(path, exchange.getRequestHeaders().getFirst("Content-Type"));
                exchange.getResponseHeaders().set("ETag", "\"" + String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body))) + "\"");
                exchange.sendResponseHeaders(200, -1);
            } else if (exchange.getRequestMethod().equals("GET") && objects.containsKey(path)) {
                byte[] body = objects.get(path);
                exchange.getResponseHeaders().set("Content-Type", types.get(path));
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } finally {
            exchange.close();
        }
    }

    /**
     * The data of an aws-chunked body: chunks of "<hex size>;chunk-signature=<signature>\r\n<data>\r\n",
     * ending with an empty one.
     */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (int at = 0, size; (size = Integer.parseInt(text.substring(at, text.indexOf(';', at)), 16)) > 0; ) {
            int start = text.indexOf("\r\n", at) + 2;
            data.write(body, start, size);
            at = start + size + 2;
        }
        return data.toByteArray();
    }
}
