package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the app's REST back end, which can't be had here: a small HTTP server on this
 * machine that keeps its state in memory, seeded from seed.json beside this file. Each endpoint
 * that the app's API interfaces call is a handler under its path; a request's form fields and query
 * parameters arrive together in one map. Answers use the app's envelope: {"status": "ok", ...} or
 * {"status": "error", "message": ...}.
 */
public final class ApiServer {

    /** What a handler answers: a JSON object (or any element) sent with HTTP 200. */
    public interface Handler {
        JsonElement handle(Map<String, String> params) throws ApiError;
    }

    /** An error answered in the envelope, with the message the app shows. */
    public static final class ApiError extends Exception {
        public ApiError(String message) {
            super(message);
        }
    }

    public JsonObject state;
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private HttpServer server;

    public ApiServer() {
        reset();
        AuthEndpoints.register(this);
        TicketEndpoints.register(this);
        on("api2/feed", p -> page(tracksFor(user(p), p, t -> true), p));
        on("api2/top100", p -> page(top(tracksFor(user(p), p, t -> str(t, "type").equals(p.get("type").equals("mixes") ? "mix" : "track")
                && ("global".equals(p.get("country")) || str(t, "country").equals(p.get("country")))), 100), p));
        on("api2/genre", p -> page(genre(tracksFor(user(p), p, t -> str(t, "style").equals(p.get("style"))), p.get("ending")), p));
        on("api2/search", p -> page(tracksFor(user(p), p, t -> matches(t, p)), p));
        on("api2/playlistTracks", p -> page(playlistTracks(user(p), p), p));
        on("api2/track", p -> {
            JsonObject answer = ok();
            answer.add("track", forUser(track(p.get("track_id")), p.containsKey("user_id") ? p.get("user_id") : user(p)));
            return answer;
        });
        on("api2/download/add", p -> download(user(p), p.get("track_id"), true));
        on("api2/download/delete", p -> download(user(p), p.get("track_id"), false));
        on("api2/playlists", p -> {
            String userId = user(p);
            JsonArray data = new JsonArray();
            for (JsonElement e : state.getAsJsonArray("playlists")) {
                if (str(e.getAsJsonObject(), "user_id").equals(userId)) {
                    data.add(e);
                }
            }
            JsonObject answer = ok();
            answer.add("data", data);
            return answer;
        });
    }

    /** The user id of the session that the request's token names; an unknown token is refused. */
    private String user(Map<String, String> params) throws ApiError {
        JsonElement session = state.getAsJsonObject("sessions").get(params.getOrDefault("token", ""));
        if (session == null) {
            throw new ApiError("Authorization required");
        }
        return session.isJsonObject() ? str(session.getAsJsonObject(), "user_id") : session.getAsString();
    }

    private JsonObject userObject(String userId) {
        for (JsonElement e : state.getAsJsonArray("users")) {
            if (str(e.getAsJsonObject(), "user_id").equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean listHas(JsonObject o, String key, String value) {
        return o.has(key) && o.getAsJsonArray(key).contains(new JsonPrimitive(value));
    }

    private JsonObject track(String id) throws ApiError {
        for (JsonElement e : state.getAsJsonArray("tracks")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError("Track not found");
    }

    /** A track as this user sees it: marked liked or downloaded from the user's own lists. */
    private JsonObject forUser(JsonObject track, String userId) {
        JsonObject user = userObject(userId);
        JsonObject copy = track.deepCopy();
        String id = str(track, "id");
        copy.addProperty("liked", listHas(user, "likes", id));
        copy.addProperty("downloaded", listHas(user, "downloads", id));
        copy.addProperty("listened", String.valueOf(track.get("plays")));
        return copy;
    }

    /** The tracks that pass the filter, newest first; with skip=1 those the user has listened to go. */
    private List<JsonObject> tracksFor(String userId, Map<String, String> params, Predicate<JsonObject> filter) {
        JsonObject user = userObject(userId);
        List<JsonObject> tracks = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("tracks")) {
            JsonObject t = e.getAsJsonObject();
            if (filter.test(t) && !("1".equals(params.get("skip")) && listHas(user, "listened", str(t, "id")))) {
                tracks.add(forUser(t, userId));
            }
        }
        tracks.sort(Comparator.comparing((JsonObject t) -> str(t, "added_at")).reversed());
        return tracks;
    }

    private static List<JsonObject> top(List<JsonObject> tracks, int max) {
        tracks.sort(Comparator.comparingInt((JsonObject t) -> t.get("plays").getAsInt()).reversed());
        return tracks.subList(0, Math.min(max, tracks.size()));
    }

    /** A genre list: its ending names new or top, tracks or mixes ("new_tracks", "top_mixes", ...). */
    private static List<JsonObject> genre(List<JsonObject> tracks, String ending) {
        String e = ending == null ? "" : ending.toLowerCase();
        tracks.removeIf(t -> !str(t, "type").equals(e.contains("mix") ? "mix" : "track"));
        return e.contains("top") ? top(tracks, 100) : tracks;
    }

    private static boolean matches(JsonObject track, Map<String, String> params) {
        String q = params.getOrDefault("q", "").toLowerCase();
        if (!(str(track, "title") + " " + str(track, "artist")).toLowerCase().contains(q)) {
            return false;
        }
        for (Map.Entry<String, String> filter : params.entrySet()) {
            if (filter.getKey().startsWith("styles[") && !filter.getValue().equals(str(track, "style"))) {
                return false;
            }
        }
        return true;
    }

    private List<JsonObject> playlistTracks(String userId, Map<String, String> params) throws ApiError {
        for (JsonElement e : state.getAsJsonArray("playlists")) {
            JsonObject playlist = e.getAsJsonObject();
            if (str(playlist, "url").equals(params.get("url")) || str(playlist, "id").equals(params.get("url"))) {
                List<JsonObject> tracks = new ArrayList<>();
                for (JsonElement id : playlist.getAsJsonArray("tracks")) {
                    tracks.add(forUser(track(id.getAsString()), userId));
                }
                return tracks;
            }
        }
        throw new ApiError("Playlist not found");
    }

    /** One page of a list: page numbers start at 0, count tracks each. */
    private static JsonArray page(List<JsonObject> tracks, Map<String, String> params) {
        int count = Integer.parseInt(params.getOrDefault("count", "20"));
        int from = Integer.parseInt(params.getOrDefault("page", "0")) * count;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + count, tracks.size()); i++) {
            page.add(tracks.get(i));
        }
        return page;
    }

    private JsonObject download(String userId, String trackId, boolean add) throws ApiError {
        track(trackId);
        JsonObject user = userObject(userId);
        if (!user.has("downloads")) {
            user.add("downloads", new JsonArray());
        }
        JsonArray downloads = user.getAsJsonArray("downloads");
        downloads.remove(new JsonPrimitive(trackId));
        if (add) {
            downloads.add(trackId);
        }
        return ok();
    }

    /** Sets the state back to the seed data. */
    public synchronized void reset() {
        InputStream seed = ApiServer.class.getResourceAsStream("seed.json");
        state = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts on a free port of the loopback address and returns the base URL, ending in '/'. */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream body = exchange.getRequestBody()) {
            parse(new String(body.readAllBytes(), StandardCharsets.UTF_8), params);
        }
        Handler handler = handlers.get(path);
        int code = 200;
        JsonElement answer;
        if (handler == null) {
            code = 404;
            answer = error("Unknown method: " + path);
        } else {
            try {
                synchronized (this) {
                    answer = handler.handle(params);
                }
            } catch (ApiError e) {
                answer = error(e.getMessage());
            } catch (RuntimeException e) {
                code = 500;
                answer = error(String.valueOf(e));
            }
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    public static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ok");
        return answer;
    }

    public static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "error");
        answer.addProperty("message", message);
        return answer;
    }

    /** Starts the server and prints its base URL; it runs until the process ends. */
    public static void main(String[] args) throws IOException {
        System.out.println(new ApiServer().start());
    }
}
