/*
 * Stand-in for the gathering server: the API that the app configuration's api_url names, and the
 * files it links to. It runs on this machine, in the JVM of the tests and of the start command, on
 * the host and port of that URL, and keeps collections of JSON objects:
 *  - GET <api>/<collection>: the JSON array in <data>/<collection>.json (e.g.
 *    data/gatherings/7/events.json) with what the app posted to it. Each query parameter keeps the
 *    elements whose field of that name (a dotted name reaches into nested objects) has one of its
 *    values; "before" keeps those created_at before it, and "limit" the newest n by created_at. GET <api>/<collection>/<id>: one element.
 *  - POST <api>/<collection>: appends the JSON object sent, with the next id unless it has one, and
 *    answers with it. POST <api>/<collection>/<id> sets the fields sent on that element; in a
 *    multipart post, each JSON part's fields, and for each file part "<part>_url", the URL at which
 *    the file is now served.
 *  - DELETE <api>/<collection>/<id> removes that element; DELETE <api>/<collection>, the elements
 *    with every field of the JSON object sent. Both answer with the removed elements.
 *  - GET /files/<name>: an uploaded file, else <data>/files/<name>.
 * Special routes go into the route table ahead of the generic ones, in the constructor:
 *  - POST <api>/login: a new token if the JSON sent ({email, password}) is an element of
 *    <data>/logins.json, else 401. A new social object or comment sent with that token
 *    ("Authorization: Token <token>") gets the author {id, name, kind} of the gathering's attendee
 *    with that email.
 *  - POST <api>/gatherings/<id>/unlock: 200 if the JSON sent ({code}) is an element of that
 *    gathering's unlock_codes.json, else 401.
 *  - POST <api>/gatherings/<g>/social_objects[/<id>]: like the generic POST, but a new social object is approved
 *    at once, with created_at now and its "media_url" {image_url, video_url} as a media object, and
 *    each one posted is announced as approved-<kind> (or remove-<kind> when not approved) on the
 *    Pusher channel "gathering-<g>" (see stubs/pusher).
 *  - POST <api>/gatherings/<g>/<resources>/<id>/comments: posts a comment on that resource (e.g.
 *    posts/5: kind comment, resource_type post, resource_id 5, the post's feature_id) as above.
 *  - POST <api>/gatherings/<g>/likes: a like {kind, resource_id} is appended; with removed_at (an
 *    unlike) it removes that like instead.
 * start() starts the server once per JVM; each call resets it to a data directory,
 * forgetting what was posted.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import pusher.PusherServer;

public final class GatheringServer {

    interface Route {
        void handle(HttpExchange exchange, Matcher path) throws IOException;
    }

    private final URI apiUrl;
    /** "METHOD path-regex" to route, tried in order. */
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, JsonArray> collections = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** Each token given to a login, to its email. */
    private final Map<String, String> logins = new HashMap<>();
    private File data;

    /**
     * Starts the server for the API at apiUrl unless this JVM runs it already (tests of several
     * Robolectric sandboxes share it through a system property), and resets it to dataDir.
     */
    @SuppressWarnings("unchecked")
    public static void start(URI apiUrl, File dataDir) throws IOException {
        Consumer<File> reset = (Consumer<File>) System.getProperties().get(GatheringServer.class.getName());
        if (reset == null) {
            reset = new GatheringServer(apiUrl)::reset;
            System.getProperties().put(GatheringServer.class.getName(), reset);
        }
        reset.accept(dataDir);
    }

    private GatheringServer(URI apiUrl) throws IOException {
        this.apiUrl = apiUrl;
        String api = apiUrl.getPath();
        routes.put("GET /files/(.+)", (exchange, path) -> file(exchange, path.group(1)));
        routes.put("POST " + api + "login", (exchange, path) -> login(exchange));
        routes.put("POST " + api + "(gatherings/\\d+/)unlock", (exchange, path) -> check(exchange, path.group(1) + "unlock_codes", read(exchange), "{}"));
        routes.put("GET " + api + "(.+/)events/(\\d+)/registration_status", (exchange, path) -> registration(exchange, path.group(1), path.group(2), null));
        routes.put("POST " + api + "(.+/)events/(\\d+)/registration", (exchange, path) -> registration(exchange, path.group(1), path.group(2), true));
        routes.put("DELETE " + api + "(.+/)events/(\\d+)/registration", (exchange, path) -> registration(exchange, path.group(1), path.group(2), false));
        routes.put("GET " + api + "(.+/webinars)/(\\d+)", (exchange, path) -> webinar(exchange, path.group(1), path.group(2)));
        routes.put("POST " + api + "gatherings/(\\d+)/social_objects(?:/(\\d+))?", (exchange, path) -> postSocialObject(exchange, path.group(1), path.group(2), read(exchange)));
        routes.put("POST " + api + "gatherings/(\\d+)/(\\w+)/(\\d+)/comments", (exchange, path) -> postComment(exchange, path.group(1), path.group(2), path.group(3)));
        routes.put("GET " + api + "(.+?)(?:/(\\d+))?", (exchange, path) -> get(exchange, path.group(1), path.group(2)));
        routes.put("POST " + api + "(gatherings/\\d+/likes)", (exchange, path) -> like(exchange, path.group(1), read(exchange)));
        routes.put("POST " + api + "(.+?)(?:/(\\d+))?", (exchange, path) -> post(exchange, path.group(1), path.group(2), read(exchange)));
        routes.put("DELETE " + api + "(.+?)(?:/(\\d+))?", (exchange, path) -> delete(exchange, path.group(1), path.group(2)));
        HttpServer server = HttpServer.create(new InetSocketAddress(apiUrl.getHost(), apiUrl.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private synchronized void reset(File dataDir) {
        data = dataDir;
        collections.clear();
        uploads.clear();
        logins.clear();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String request = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        try {
            for (Map.Entry<String, Route> route : routes.entrySet()) {
                Matcher path = Pattern.compile(route.getKey()).matcher(request);
                if (path.matches()) {
                    route.getValue().handle(exchange, path);
                    return;
                }
            }
            send(exchange, 404, null);
        } catch (RuntimeException e) {
            send(exchange, 400, null);
        } finally {
            exchange.close();
        }
    }

    private JsonArray collection(String name) throws IOException {
        JsonArray elements = collections.get(name);
        if (elements == null) {
            File file = new File(data, name + ".json");
            elements = new JsonArray();
            if (file.isFile()) {
                try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
                    elements = JsonParser.parseReader(reader).getAsJsonArray();
                }
            }
            collections.put(name, elements);
        }
        return elements;
    }

    private void get(HttpExchange exchange, String collection, String id) throws IOException {
        if (id != null) {
            JsonObject element = find(collection(collection), id);
            send(exchange, element != null ? 200 : 404, element);
            return;
        }
        Map<String, List<String>> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String parameter : rawQuery != null ? rawQuery.split("&") : new String[0]) {
            String[] pair = parameter.split("=", 2);
            query.computeIfAbsent(decode(pair[0]), name -> new ArrayList<>()).add(pair.length > 1 ? decode(pair[1]) : "");
        }
        List<JsonObject> kept = new ArrayList<>();
        for (JsonElement element : collection(collection)) {
            JsonObject object = element.getAsJsonObject();
            boolean keep = true;
            for (Map.Entry<String, List<String>> parameter : query.entrySet()) {
                if (parameter.getKey().equals("before")) {
                    String createdAt = field(object, "created_at");
                    keep &= createdAt != null && createdAt.compareTo(parameter.getValue().get(0)) < 0;
                } else if (!parameter.getKey().equals("limit")) {
                    keep &= parameter.getValue().contains(field(object, parameter.getKey()));
                }
            }
            if (keep) {
                kept.add(object);
            }
        }
        if (query.containsKey("limit")) {
            kept.sort(Comparator.comparing((JsonObject object) -> String.valueOf(field(object, "created_at"))).reversed());
            kept = kept.subList(0, Math.min(kept.size(), Integer.parseInt(query.get("limit").get(0))));
        }
        JsonArray answer = new JsonArray();
        kept.forEach(answer::add);
        send(exchange, 200, answer);
    }

    private void post(HttpExchange exchange, String collection, String id, JsonObject sent) throws IOException {
        JsonArray elements = collection(collection);
        JsonObject element = id != null ? find(elements, id) : new JsonObject();
        if (element == null) {
            send(exchange, 404, null);
            return;
        }
        if (id == null) {
            element.addProperty("id", nextId(elements));
            elements.add(element);
        }
        for (Map.Entry<String, JsonElement> field : sent.entrySet()) {
            element.add(field.getKey(), field.getValue());
        }
        send(exchange, id != null ? 200 : 201, element);
    }

    private void postSocialObject(HttpExchange exchange, String gathering, String id, JsonObject sent) throws IOException {
        JsonArray elements = collection("gatherings/" + gathering + "/social_objects");
        JsonObject element = id != null ? find(elements, id) : new JsonObject();
        if (element == null) {
            send(exchange, 404, null);
            return;
        }
        if (id == null) {
            element.addProperty("id", Math.max(nextId(elements), nextId(nested(elements, "comments"))));
            element.addProperty("approved", true);
            element.addProperty("created_at", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
            String email = logins.get(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Token ", ""));
            for (JsonElement attendee : collection("gatherings/" + gathering + "/attendees")) {
                if (email != null && email.equals(field(attendee.getAsJsonObject(), "email"))) {
                    JsonObject author = new JsonObject();
                    author.add("id", attendee.getAsJsonObject().get("id"));
                    author.add("name", attendee.getAsJsonObject().get("full_name"));
                    author.addProperty("kind", "attendees");
                    element.add("author", author);
                }
            }
            elements.add(element);
        }
        JsonObject urls = (JsonObject) sent.remove("media_url");
        if (urls != null) {
            JsonObject mediaObject = JsonParser.parseString(String.format("{\"image\": {\"url\": %1$s, \"small_url\": %1$s}, \"video\": {\"url\": %2$s}}",
                    urls.get("image_url"), urls.get("video_url"))).getAsJsonObject();
            mediaObject.addProperty("id", nextId(nested(elements, "media_objects")));
            JsonArray media = new JsonArray();
            media.add(mediaObject);
            element.add("media_objects", media);
        }
        sent.entrySet().forEach(field -> element.add(field.getKey(), field.getValue()));
        send(exchange, id != null ? 200 : 201, element);
        String event = ("true".equals(field(element, "approved")) ? "approved-" : "remove-") + field(element, "kind");
        PusherServer.trigger("gathering-" + gathering, event, element.toString());
    }

    private void postComment(HttpExchange exchange, String gathering, String resources, String id) throws IOException {
        JsonObject comment = read(exchange);
        String type = resources.replaceAll("ies$", "y").replaceAll("s$", "");
        for (JsonElement other : collection("gatherings/" + gathering + "/social_objects")) {
            if (id.equals(field(other.getAsJsonObject(), "id")) && type.equals(field(other.getAsJsonObject(), "kind"))) {
                comment.add("feature_id", other.getAsJsonObject().get("feature_id"));
            }
        }
        comment.addProperty("kind", "comment");
        comment.addProperty("resource_type", type);
        comment.addProperty("resource_id", Long.parseLong(id));
        comment.add("short_text", comment.get("text"));
        postSocialObject(exchange, gathering, null, comment);
    }

    /**
     * A like ({kind, resource_id}) is added; the same with removed_at, an unlike, removes it.
     */
    private void like(HttpExchange exchange, String collection, JsonObject sent) throws IOException {
        JsonElement removedAt = sent.remove("removed_at");
        if (removedAt != null && !removedAt.isJsonNull()) {
            remove(exchange, collection, sent);
        } else {
            post(exchange, collection, null, sent);
        }
    }

    private void delete(HttpExchange exchange, String collection, String id) throws IOException {
        JsonObject sent = id != null ? new JsonObject() : read(exchange);
        if (id != null) {
            sent.addProperty("id", id);
        }
        remove(exchange, collection, sent);
    }

    /**
     * Removes the elements with every field of the object sent.
     */
    private void remove(HttpExchange exchange, String collection, JsonObject sent) throws IOException {
        JsonArray removed = new JsonArray();
        for (Iterator<JsonElement> elements = collection(collection).iterator(); elements.hasNext(); ) {
            JsonObject element = elements.next().getAsJsonObject();
            boolean matches = true;
            for (String name : sent.keySet()) {
                matches &= String.valueOf(field(sent, name)).equals(field(element, name));
            }
            if (matches) {
                removed.add(element);
                elements.remove();
            }
        }
        send(exchange, removed.size() > 0 ? 200 : 404, removed);
    }

    private void login(HttpExchange exchange) throws IOException {
        JsonObject sent = read(exchange);
        String token = UUID.randomUUID().toString();
        if (check(exchange, "logins", sent, "{\"token\":\"" + token + "\"}")) {
            logins.put(token, field(sent, "email"));
        }
    }

    /**
     * Answers 200 with the answer's JSON when the object sent is one of the collection's elements
     * (a login's email and password, a gathering's unlock code), else 401.
     */
    private boolean check(HttpExchange exchange, String collection, JsonObject sent, String answer) throws IOException {
        boolean known = collection(collection).contains(sent);
        send(exchange, known ? 200 : 401, known ? JsonParser.parseString(answer) : null);
        return known;
    }

    /**
     * The visitor's registration for an event of a gathering (path "gatherings/<id>/"), kept as
     * the event's element in that gathering's assigned_events: register true adds it, false
     * removes it, null only reads it. Answers the registration status.
     */
    private void registration(HttpExchange exchange, String gathering, String eventId, Boolean register) throws IOException {
        if (find(collection(gathering + "events"), eventId) == null) {
            send(exchange, 404, null);
            return;
        }
        JsonArray assigned = collection(gathering + "assigned_events");
        JsonObject element = find(assigned, eventId);
        if (Boolean.TRUE.equals(register) && element == null) {
            element = new JsonObject();
            element.addProperty("id", Long.parseLong(eventId));
            assigned.add(element);
        } else if (Boolean.FALSE.equals(register) && element != null) {
            assigned.remove(element);
            element = null;
        }
        JsonObject status = new JsonObject();
        status.addProperty("button_label", element != null ? "Registered" : "Register");
        status.addProperty("changeable", true);
        status.addProperty("registered", element != null);
        send(exchange, 200, status);
    }

    /**
     * A webinar, answered only to a request signed with its data.secret: the Authorization
     * "HMAC-SHA256 Signature=<hex HMAC of "GET <path> <timestamp>\n\n">, Timestamp=<timestamp>".
     */
    private void webinar(HttpExchange exchange, String collection, String id) throws IOException {
        JsonObject element = find(collection(collection), id);
        Matcher authorization = Pattern.compile("HMAC-SHA256 Signature=(\\w+), Timestamp=(.+)")
                .matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
        if (element == null || !authorization.matches()) {
            send(exchange, element == null ? 404 : 401, null);
            return;
        }
        String message = "GET " + exchange.getRequestURI().getPath() + " " + authorization.group(2) + "\n\n";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(String.valueOf(field(element, "data.secret")).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            boolean signed = String.format("%064x", new BigInteger(1, mac.doFinal(message.getBytes(StandardCharsets.UTF_8))))
                    .equals(authorization.group(1));
            send(exchange, signed ? 200 : 401, signed ? element : null);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private void file(HttpExchange exchange, String name) throws IOException {
        File file = new File(data, "files/" + name);
        byte[] bytes = uploads.containsKey(name) ? uploads.get(name) : file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        if (bytes == null) {
            send(exchange, 404, null);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", String.valueOf(URLConnection.guessContentTypeFromName(name)));
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /**
     * The JSON object sent, or the fields of a multipart form (see the top).
     */
    private JsonObject read(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (!type.startsWith("multipart/")) {
            String json = new String(body, StandardCharsets.UTF_8);
            return json.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
        }
        JsonObject fields = new JsonObject();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (end < 0 || !name.find()) {
                continue;
            }
            byte[] content = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher fileName = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"").matcher(part.substring(0, end));
            if (fileName.find()) {
                String stored = UUID.randomUUID() + (fileName.group(1) != null ? fileName.group(1) : "");
                uploads.put(stored, content);
                fields.addProperty(name.group(1) + "_url", apiUrl.resolve("/files/" + stored).toString());
            } else {
                JsonParser.parseString(new String(content, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                        .forEach(field -> fields.add(field.getKey(), field.getValue()));
            }
        }
        return fields;
    }

    /**
     * The objects in the elements' arrays of that name, e.g. all their media_objects.
     */
    private static JsonArray nested(JsonArray elements, String name) {
        JsonArray nested = new JsonArray();
        for (JsonElement element : elements) {
            JsonElement array = element.getAsJsonObject().get(name);
            nested.addAll(array != null ? array.getAsJsonArray() : new JsonArray());
        }
        return nested;
    }

    private static long nextId(JsonArray elements) {
        long next = 1;
        for (JsonElement other : elements) {
            JsonElement otherId = other.getAsJsonObject().get("id");
            next = otherId != null && otherId.isJsonPrimitive() ? Math.max(next, otherId.getAsLong() + 1) : next;
        }
        return next;
    }

    private static JsonObject find(JsonArray elements, String id) {
        for (JsonElement element : elements) {
            if (id.equals(field(element.getAsJsonObject(), "id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String field(JsonObject object, String name) {
        JsonElement value = object;
        for (String key : name.split("\\.")) {
            value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(key) : null;
        }
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = body != null ? body.toString().getBytes(StandardCharsets.UTF_8) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length > 0 ? bytes.length : -1);
        exchange.getResponseBody().write(bytes);
    }
}
