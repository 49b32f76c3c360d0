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
import java.util.Arrays;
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
 * {"status": "error", "message": ...} (a refused registration: "error", where the app reads it).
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

    /** What a file handler answers: the bytes of a file with their content type. */
    public interface FileHandler {
        byte[] handle(Map<String, String> params) throws ApiError;
    }

    public JsonObject state;
    /** Where the server answers once started, ending in '/'. */
    public String baseUrl;
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private final Map<String, FileHandler> files = new LinkedHashMap<>();
    private HttpServer server;

    public ApiServer() {
        reset();
        AuthEndpoints.register(this);
        TicketEndpoints.register(this);
        ProfileEndpoints.register(this);
        ProfileEditEndpoints.register(this);
        FeedEndpoints.register(this);
        on("api2/feed", p -> {
            JsonObject user = userObject(user(p));
            return page(tracksFor(user(p), p, t -> FeedEndpoints.inFeed(this, user, t)), p);
        });
        on("api2/top100", p -> page(top(tracksFor(user(p), p, t -> str(t, "type").equals(p.get("type").equals("mixes") ? "mix" : "track")
                && ofDateAndCountry(t, p)), 100), p));
        on("api2/genre", p -> {
            boolean part = "1".equals(p.get("stylepart"));
            String style = styleOf(p.getOrDefault("style", ""), part);
            // A sub-genre narrows its genre to the tracks of that part.
            String stylePart = part ? partOf(p.getOrDefault("style", "")) : "";
            return page(genre(tracksFor(user(p), p, t -> str(t, "style").equals(style)
                    && (stylePart.isEmpty() || str(t, "stylepart").equals(stylePart)) && ofDateAndCountry(t, p)), p.get("ending")), p);
        });
        on("api2/search", p -> page(tracksFor(user(p), p, t -> matches(t, p)), p));
        on("api2/playlistTracks", p -> page(playlistTracks(user(p), p), p));
        on("api2/track", p -> {
            JsonObject answer = ok();
            answer.add("track", forUser(track(p.get("track_id")), p.containsKey("user_id") ? p.get("user_id") : user(p)));
            return answer;
        });
        onFile("api2/trackFile", p -> silence(track(p.get("track_id")).get("duration").getAsInt()));
        onFile("tracks", p -> {
            // A track's audio at the address its url (or url_hq) ends in, as long as the track.
            for (JsonElement e : state.getAsJsonArray("tracks")) {
                JsonObject t = e.getAsJsonObject();
                if (str(t, "url").endsWith(p.get("file")) || str(t, "url_hq").endsWith(p.get("file"))) {
                    return silence(60 * t.get("duration").getAsInt());
                }
            }
            throw new ApiError("No such file");
        });
        on("api2/chunks", p -> {
            // Listening chunks: kept as sent; each listened track counts a play and joins the user's listened ones.
            JsonObject user = userObject(p.getOrDefault("user_id", ""));
            if (!user.has("listened")) {
                user.add("listened", new JsonArray());
            }
            for (int i = 0; p.containsKey("chunks[" + i + "][track_id]"); i++) {
                JsonObject track = track(p.get("chunks[" + i + "][track_id]"));
                JsonObject chunk = new JsonObject();
                chunk.addProperty("user_id", str(user, "user_id"));
                for (String column : new String[] {"track_id", "start", "stop", "time", "playlist", "auto"}) {
                    chunk.addProperty(column, p.getOrDefault("chunks[" + i + "][" + column + "]", ""));
                }
                list("chunks").add(chunk);
                track.addProperty("plays", track.get("plays").getAsInt() + 1);
                if (!listHas(user, "listened", str(track, "id"))) {
                    user.getAsJsonArray("listened").add(str(track, "id"));
                }
            }
            return ok();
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
        // The user's playlists offered for the track (its id comes as "json"), each marked when it holds it.
        on("api2/playlists/favorites", p -> {
            String userId = user(p);
            JsonArray offered = new JsonArray();
            for (JsonElement e : state.getAsJsonArray("playlists")) {
                JsonObject playlist = e.getAsJsonObject();
                if (!str(playlist, "user_id").equals(userId)) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", str(playlist, "id"));
                item.addProperty("title", str(playlist, "name"));
                item.addProperty("pay_required", str(playlist, "access_type").equals("paid"));
                item.addProperty("selected", listHas(playlist, "tracks", p.getOrDefault("json", "")));
                offered.add(item);
            }
            JsonObject answer = ok();
            answer.add("playlists", offered);
            return answer;
        });
        // The track ("json") is put in the user's chosen playlists and taken out of the others.
        on("api2/playlists/favorite", p -> {
            String userId = user(p);
            String trackId = track(p.getOrDefault("json", "")).get("id").getAsString();
            List<String> chosen = new ArrayList<>();
            for (int i = 0; p.containsKey("playlists[" + i + "]"); i++) {
                chosen.add(p.get("playlists[" + i + "]"));
            }
            for (JsonElement e : state.getAsJsonArray("playlists")) {
                JsonObject playlist = e.getAsJsonObject();
                if (str(playlist, "user_id").equals(userId)) {
                    JsonArray tracks = playlist.getAsJsonArray("tracks");
                    tracks.remove(new JsonPrimitive(trackId));
                    if (chosen.contains(str(playlist, "id"))) {
                        tracks.add(trackId);
                    }
                }
            }
            return ok();
        });
        on("api2/playlists/add", p -> {
            String userId = user(p);
            JsonArray playlists = state.getAsJsonArray("playlists");
            String id = "p" + (playlists.size() + 1);
            while (playlist(id) != null) {
                id = id + "1";
            }
            JsonObject playlist = new JsonObject();
            playlist.addProperty("id", id);
            playlist.addProperty("user_id", userId);
            playlist.addProperty("name", p.get("name"));
            playlist.addProperty("access_type", "");
            playlist.addProperty("url", str(userObject(userId), "login") + "/playlist/" + id);
            playlist.add("tracks", new JsonArray());
            playlists.add(playlist);
            return ok();
        });
        on("api2/playlists/edit", p -> {
            ownPlaylist(user(p), p.get("playlist_id")).addProperty("name", p.get("name"));
            return ok();
        });
        on("api2/playlists/delete", p -> {
            state.getAsJsonArray("playlists").remove(ownPlaylist(user(p), p.get("playlist_id")));
            return ok();
        });
        on("api2/playlistsToAdd", p -> {
            JsonObject answer = ok();
            answer.add("data", state.getAsJsonArray("playlists").deepCopy());
            return answer;
        });
        on("api2/comments", p -> {
            String trackId = track(p.get("track_id")).get("id").getAsString();
            List<JsonObject> comments = new ArrayList<>();
            for (JsonElement e : list("comments")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "track_id").equals(trackId)) {
                    JsonObject author = userObject(str(c, "user_id"));
                    JsonObject shown = c.deepCopy();
                    shown.addProperty("user.name", str(author, "name"));
                    shown.addProperty("user.urlname", str(author, "urlname"));
                    shown.addProperty("photo_avatar", str(author, "avatar"));
                    comments.add(shown);
                }
            }
            JsonObject answer = ok();
            answer.add("result", page(comments, p));
            return answer;
        });
        on("api2/comments/add", p -> {
            String userId = user(p);
            String text = p.getOrDefault("comment", "").trim();
            if (text.isEmpty()) {
                throw new ApiError("Comment is empty");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", String.valueOf(list("comments").size() + 1));
            comment.addProperty("track_id", track(p.get("track_id")).get("id").getAsString());
            comment.addProperty("user_id", userId);
            comment.addProperty("msg", text);
            comment.addProperty("date", java.time.LocalDate.now().toString());
            comment.addProperty("parent_id", "");
            comment.addProperty("likes", "0");
            list("comments").add(comment);
            return ok();
        });
        on("api2/friends", p -> {
            String userId = user(p);
            List<JsonObject> friends = new ArrayList<>();
            for (JsonElement e : list("friends")) {
                JsonObject link = e.getAsJsonObject();
                boolean request = str(link, "status").equals("request");
                if (str(link, "friend_id").equals(userId) || (!request && str(link, "user_id").equals(userId))) {
                    String otherId = str(link, "user_id").equals(userId) ? str(link, "friend_id") : str(link, "user_id");
                    JsonObject other = userObject(otherId);
                    JsonObject friend = new JsonObject();
                    friend.addProperty("id", str(link, "id"));
                    friend.addProperty("user_id", otherId);
                    friend.addProperty("name", str(other, "name"));
                    friend.addProperty("urlname", ProfileEndpoints.urlName(other));
                    friend.addProperty("important", link.has("important") && link.get("important").getAsBoolean());
                    friend.addProperty("request", request);
                    friends.add(friend);
                }
            }
            friends.sort(Comparator.comparing((JsonObject f) -> !f.get("important").getAsBoolean())
                    .thenComparing(f -> !f.get("request").getAsBoolean())
                    .thenComparing(f -> str(f, "name").toLowerCase()));
            JsonArray answer = new JsonArray();
            friends.forEach(answer::add);
            return answer;
        });
        on("api2/users", p -> {
            return usersNamed(p.getOrDefault("q", ""), user(p));
        });
        on("api2/users/search", p -> {
            userObject(p.get("user_id"));
            JsonObject answer = ok();
            answer.add("data", usersNamed(p.getOrDefault("q", ""), p.get("user_id")));
            return answer;
        });
        on("api2/friends/request", p -> {
            String userId = user(p);
            userObject(p.get("user_id"));
            JsonObject link = new JsonObject();
            link.addProperty("id", ProfileEndpoints.nextId(list("friends")));
            link.addProperty("user_id", userId);
            link.addProperty("friend_id", p.get("user_id"));
            link.addProperty("status", "request");
            list("friends").add(link);
            return ok();
        });
        on("api2/track/send", p -> {
            JsonObject sent = new JsonObject();
            sent.addProperty("from_id", user(p));
            String friendId = str(userObject(p.get("user_id")), "user_id");
            if (friendId.isEmpty()) {
                throw new ApiError("User not found");
            }
            sent.addProperty("user_id", friendId);
            sent.addProperty("track_id", track(p.get("track_id")).get("id").getAsString());
            list("sent").add(sent);
            return ok();
        });
        on("api2/friends/accept", p -> answerRequest(user(p), p.get("user_id"), true));
        on("api2/friends/reject", p -> {
            String userId = user(p);
            for (JsonElement e : list("friends")) {
                if (str(e.getAsJsonObject(), "id").equals(p.get("request_id"))) {
                    return answerRequest(userId, str(e.getAsJsonObject(), "user_id"), false);
                }
            }
            throw new ApiError("Request not found");
        });
    }

    /**
     * The other users whose name contains the text, each with its friend status as this user sees
     * it (0 none, 1 asks this user, 2 friend, 3 asked by this user) and the url of its friend
     * button: a request, an accept, or else a change of status that drops the link.
     */
    private JsonArray usersNamed(String text, String userId) {
        JsonArray answer = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            String id = str(u, "user_id");
            if (!id.equals(userId) && str(u, "name").toLowerCase().contains(text.toLowerCase())) {
                JsonObject shown = new JsonObject();
                shown.addProperty("id", id);
                shown.addProperty("name", str(u, "name"));
                shown.addProperty("urlname", ProfileEndpoints.urlName(u));
                int status = 0;
                for (JsonElement l : list("friends")) {
                    JsonObject link = l.getAsJsonObject();
                    boolean request = str(link, "status").equals("request");
                    if (str(link, "user_id").equals(userId) && str(link, "friend_id").equals(id)) {
                        status = request ? 3 : 2;
                    } else if (str(link, "user_id").equals(id) && str(link, "friend_id").equals(userId)) {
                        status = request ? 1 : 2;
                    }
                }
                shown.addProperty("status", status);
                shown.addProperty("friend_button_url", status == 0 ? "api2/friends/request?user_id=" + id
                        : status == 1 ? "api2/friends/accept?user_id=" + id : "api2/friends/status?login=" + id);
                answer.add(shown);
            }
        }
        return answer;
    }

    /**
     * A track's audio as this server makes it: a WAV file of silence (8 kHz, 8 bit, mono), one
     * second for each minute of the track.
     */
    private static byte[] silence(int durationSeconds) {
        int samples = 8000 * Math.max(1, durationSeconds / 60);
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (wav.hasRemaining()) {
            wav.put((byte) 0x80);
        }
        return wav.array();
    }

    /** A list in the state, made empty on first use. */
    private JsonArray list(String key) {
        if (!state.has(key)) {
            state.add(key, new JsonArray());
        }
        return state.getAsJsonArray(key);
    }

    /** Accepts (makes them friends) or rejects (drops) the request that fromId sent to userId. */
    private JsonObject answerRequest(String userId, String fromId, boolean accept) throws ApiError {
        JsonArray links = list("friends");
        for (int i = 0; i < links.size(); i++) {
            JsonObject link = links.get(i).getAsJsonObject();
            if (str(link, "status").equals("request") && str(link, "user_id").equals(fromId) && str(link, "friend_id").equals(userId)) {
                if (accept) {
                    link.addProperty("status", "friend");
                } else {
                    links.remove(i);
                }
                return ok();
            }
        }
        throw new ApiError("Request not found");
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

    /** A track as this user sees it: marked liked or downloaded from the user's own lists, with the users' likes counted. */
    private JsonObject forUser(JsonObject track, String userId) {
        JsonObject user = userObject(userId);
        JsonObject copy = track.deepCopy();
        String id = str(track, "id");
        copy.addProperty("liked", listHas(user, "likes", id));
        copy.addProperty("downloaded", listHas(user, "downloads", id));
        copy.addProperty("listened", String.valueOf(track.get("plays")));
        int likes = 0;
        for (JsonElement u : state.getAsJsonArray("users")) {
            likes += listHas(u.getAsJsonObject(), "likes", id) ? 1 : 0;
        }
        copy.addProperty("likes", String.valueOf(likes));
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

    /**
     * The style id that the genre screen means: it sends a style's or a style part's urlname (or
     * id); a part stands for its style, since the tracks name only their style.
     */
    private String styleOf(String name, boolean part) {
        JsonObject config = state.getAsJsonObject("config");
        JsonObject list = config.getAsJsonObject(part ? "styleparts" : "styles");
        for (Map.Entry<String, JsonElement> e : list.entrySet()) {
            JsonObject entry = e.getValue().getAsJsonObject();
            if (e.getKey().equals(name) || str(entry, "urlname").equals(name)) {
                return part ? str(entry, "parent") : e.getKey();
            }
        }
        return name;
    }

    /** The key of a style part named by its key or url name. */
    private String partOf(String name) {
        for (Map.Entry<String, JsonElement> e : state.getAsJsonObject("config").getAsJsonObject("styleparts").entrySet()) {
            if (e.getKey().equals(name) || str(e.getValue().getAsJsonObject(), "urlname").equals(name)) {
                return e.getKey();
            }
        }
        return name;
    }

    /** Whether the track was added by the chosen date (dd.MM.yyyy) and is of the chosen country ("global": any). */
    private static boolean ofDateAndCountry(JsonObject track, Map<String, String> params) {
        String[] date = params.getOrDefault("date", "").split("\\.");
        return (date.length < 3 || str(track, "added_at").compareTo(date[2] + "-" + date[1] + "-" + date[0]) <= 0)
                && ("global".equals(params.get("country")) || str(track, "country").equals(params.get("country")));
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
        // The search screen's filters: chosen style ids, track type ids (1 track, 2 mix) and vocal,
        // instrument and atmosphere tag ids (a track has one of them), each sent joined by commas.
        for (String group : new String[] {"SEARCH_BY_VOCAL_ID", "SEARCH_BY_INSTRUMENT_ID", "SEARCH_BY_ATMOSPHERE_ID"}) {
            String tags = params.getOrDefault(group, "");
            if (!tags.isEmpty() && Arrays.stream(tags.split(",")).noneMatch(tag -> listHas(track, "tags", tag))) {
                return false;
            }
        }
        String styles = params.getOrDefault("SEARCH_BY_STYLES_ID", "");
        if (!styles.isEmpty() && !Arrays.asList(styles.split(",")).contains(str(track, "style"))) {
            return false;
        }
        String types = params.getOrDefault("SEARCH_BY_AUDIO_TYPE_ID", "");
        return types.isEmpty() || Arrays.asList(types.split(",")).contains(str(track, "type").equals("mix") ? "2" : "1");
    }

    private JsonObject playlist(String id) {
        for (JsonElement e : state.getAsJsonArray("playlists")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject ownPlaylist(String userId, String id) throws ApiError {
        JsonObject playlist = playlist(id);
        if (playlist == null || !str(playlist, "user_id").equals(userId)) {
            throw new ApiError("Playlist not found");
        }
        return playlist;
    }

    private List<JsonObject> playlistTracks(String userId, Map<String, String> params) throws ApiError {
        String url = params.getOrDefault("url", "");
        if (url.startsWith("artist:") || url.startsWith("label:") || url.startsWith("user:")) {
            String kind = url.substring(0, url.indexOf(':'));
            return tracksFor(userId, params, t -> ProfileEndpoints.owns(t, kind, url.substring(kind.length() + 1)));
        }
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
        // The app sends a like (and its undoing) as this call: the track is liked or not with it.
        if (!user.has("likes")) {
            user.add("likes", new JsonArray());
        }
        user.getAsJsonArray("likes").remove(new JsonPrimitive(trackId));
        if (add) {
            user.getAsJsonArray("likes").add(trackId);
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
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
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

    public void onFile(String path, FileHandler handler) {
        files.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream body = exchange.getRequestBody()) {
            parse(new String(body.readAllBytes(), StandardCharsets.UTF_8), params);
        }
        if (path.startsWith("tracks/")) {
            params.put("file", path);
            path = "tracks";
        }
        if (files.containsKey(path)) {
            byte[] file;
            String type = "audio/wav";
            try {
                synchronized (this) {
                    file = files.get(path).handle(params);
                }
            } catch (ApiError e) {
                file = new Gson().toJson(error(e.getMessage())).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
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
