package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * Part of the API server stand-in: the feed settings. A user's settings are kept in the user's
 * "feed_settings": the chosen style parts, and the followed artists, labels and users (id to
 * name). Artists are known by their urlname, labels by label_url, users by their user id, as the
 * tracks name them. With nothing chosen the feed holds every track.
 */
final class FeedEndpoints {

    private static final String[] KINDS = {"artists", "labels", "users"};

    private FeedEndpoints() {
    }

    static void register(ApiServer server) {
        server.on("api2/feed/settings", p -> {
            JsonObject answer = ApiServer.ok();
            JsonObject settings = settings(AuthEndpoints.user(server, p));
            for (Map.Entry<String, JsonElement> e : settings.entrySet()) {
                answer.add(e.getKey(), e.getValue().deepCopy());
            }
            return answer;
        });
        server.on("api2/feed/settings/search", p -> {
            AuthEndpoints.user(server, p);
            String kind = kind(p.getOrDefault("type", ""));
            String query = p.getOrDefault("q", "").toLowerCase();
            JsonArray data = new JsonArray();
            if (kind != null) {
                for (Map.Entry<String, JsonElement> e : known(server, kind).entrySet()) {
                    if (e.getValue().getAsString().toLowerCase().contains(query)) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", e.getKey());
                        item.addProperty("name", e.getValue().getAsString());
                        data.add(item);
                    }
                }
            }
            JsonObject answer = ApiServer.ok();
            answer.add("data", data);
            return answer;
        });
        server.on("api2/feed/settings/save", p -> {
            JsonObject user = AuthEndpoints.user(server, p);
            JsonObject settings = new JsonObject();
            JsonArray styles = new JsonArray();
            for (int i = 0; p.containsKey("styles[" + i + "]"); i++) {
                styles.add(p.get("styles[" + i + "]"));
            }
            settings.add("styles", styles);
            for (String kind : KINDS) {
                JsonObject known = known(server, kind);
                JsonObject chosen = new JsonObject();
                for (int i = 0; p.containsKey(kind + "[" + i + "]"); i++) {
                    String id = p.get(kind + "[" + i + "]");
                    if (!known.has(id)) {
                        throw new ApiServer.ApiError("Unknown " + kind + ": " + id);
                    }
                    chosen.add(id, known.get(id));
                }
                settings.add(kind, chosen);
            }
            user.add("feed_settings", settings);
            return ApiServer.ok();
        });
    }

    /** Whether the track belongs to the feed of a user with these settings. */
    static boolean inFeed(ApiServer server, JsonObject user, JsonObject track) {
        JsonObject settings = settings(user);
        boolean empty = settings.getAsJsonArray("styles").size() == 0;
        for (String kind : KINDS) {
            empty &= settings.getAsJsonObject(kind).size() == 0;
        }
        if (empty) {
            return true;
        }
        JsonObject parts = server.state.getAsJsonObject("config").getAsJsonObject("styleparts");
        for (JsonElement part : settings.getAsJsonArray("styles")) {
            JsonElement known = parts.get(part.getAsString());
            if (known != null && str(known.getAsJsonObject(), "parent").equals(str(track, "style"))) {
                return true;
            }
        }
        if (track.has("artists")) {
            for (JsonElement artist : track.getAsJsonArray("artists")) {
                if (settings.getAsJsonObject("artists").has(str(artist.getAsJsonObject(), "urlname"))) {
                    return true;
                }
            }
        }
        return settings.getAsJsonObject("labels").has(str(track, "label_url"))
                || settings.getAsJsonObject("users").has(str(track, "user"));
    }

    private static JsonObject settings(JsonObject user) {
        if (!user.has("feed_settings")) {
            JsonObject settings = new JsonObject();
            settings.add("styles", new JsonArray());
            for (String kind : KINDS) {
                settings.add(kind, new JsonObject());
            }
            user.add("feed_settings", settings);
        }
        return user.getAsJsonObject("feed_settings");
    }

    /** The tab id the app sends (FEED_FILTER_ARTISTS_ID, ...) as one of KINDS; null for others. */
    private static String kind(String type) {
        for (String kind : KINDS) {
            if (type.toLowerCase().contains(kind)) {
                return kind;
            }
        }
        return null;
    }

    /** The artists, labels or users that the tracks name: id to name. */
    private static JsonObject known(ApiServer server, String kind) {
        JsonObject known = new JsonObject();
        for (JsonElement e : server.state.getAsJsonArray("tracks")) {
            JsonObject track = e.getAsJsonObject();
            if (kind.equals("artists") && track.has("artists")) {
                for (JsonElement artist : track.getAsJsonArray("artists")) {
                    JsonObject a = artist.getAsJsonObject();
                    known.add(str(a, "urlname"), new JsonPrimitive(str(a, "name")));
                }
            } else if (kind.equals("labels") && !str(track, "label_url").isEmpty()) {
                known.add(str(track, "label_url"), new JsonPrimitive(str(track, "label")));
            } else if (kind.equals("users") && !str(track, "user").isEmpty()) {
                known.add(str(track, "user"), new JsonPrimitive(str(track, "user_name")));
            }
        }
        return known;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
