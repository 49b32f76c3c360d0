package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Part of the API server stand-in: artist, label and other users' pages. Artists and labels are
 * read from the tracks (their artists' and label's url names), a user's url name is the part of
 * the login before '@'; what a user follows or subscribes to is kept in state.follows. A page's
 * track playlist has the url "artist:<urlname>", "label:<urlname>" or "user:<urlname>", which
 * api2/playlistTracks answers with the tracks of that artist, label or uploader. A label or user
 * is named by its url name or by its page's path ("/<urlname>"), as a track's links give it. The
 * friend button of a user's page asks for friendship, accepts the user's request, or else drops
 * the request or friendship.
 */
final class ProfileEndpoints {

    private ProfileEndpoints() {
    }

    static void register(ApiServer server) {
        server.on("api2/artist", p -> profile(server, user(server, p), "artist", p.get("artist")));
        server.on("api2/label", p -> profile(server, user(server, p), "label", page(p.get("label"))));
        server.on("api2/followArtist", p -> toggle(server, user(server, p), "artist", p.get("artist")));
        server.on("api2/subscribeLabel", p -> toggle(server, user(server, p), "label", p.get("label")));
        server.on("api2/user", p -> userPage(server, user(server, p), p.get("login")));
        server.on("api2/subscribeUser", p -> {
            String userId = user(server, p);
            userPage(server, userId, p.get("login"));
            return toggle(server, userId, "user", urlName(member(server, p.get("login"))));
        });
        server.on("api2/friends/status", p -> {
            String userId = user(server, p);
            String otherId = member(server, p.get("login")).get("user_id").getAsString();
            JsonArray links = server.state.getAsJsonArray("friends");
            for (int i = 0; i < links.size(); i++) {
                JsonObject link = links.get(i).getAsJsonObject();
                String from = link.get("user_id").getAsString();
                String to = link.get("friend_id").getAsString();
                if (from.equals(otherId) && to.equals(userId) && link.get("status").getAsString().equals("request")) {
                    link.addProperty("status", "friend");
                    return ApiServer.ok();
                }
                if ((from.equals(userId) && to.equals(otherId)) || (from.equals(otherId) && to.equals(userId))) {
                    links.remove(i);
                    return ApiServer.ok();
                }
            }
            JsonObject link = new JsonObject();
            link.addProperty("id", nextId(links));
            link.addProperty("user_id", userId);
            link.addProperty("friend_id", otherId);
            link.addProperty("status", "request");
            links.add(link);
            return ApiServer.ok();
        });
    }

    /** An id that no link has: one more than the highest, so a dropped link's id is not given again. */
    static String nextId(JsonArray links) {
        int max = 0;
        for (JsonElement e : links) {
            max = Math.max(max, Integer.parseInt(e.getAsJsonObject().get("id").getAsString()));
        }
        return String.valueOf(max + 1);
    }

    /** The url name that a page's path ("/name") or the name itself gives. */
    private static String page(String path) {
        return path != null && path.startsWith("/") ? path.substring(1) : path;
    }

    /** The user whose url name (or page path), login or id this is. */
    private static JsonObject member(ApiServer server, String path) throws ApiServer.ApiError {
        String login = page(path);
        for (JsonElement e : server.state.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (login != null && (login.equals(urlName(u)) || login.equals(u.get("login").getAsString())
                    || login.equals(u.get("user_id").getAsString()))) {
                return u;
            }
        }
        throw new ApiServer.ApiError("User not found");
    }

    static String urlName(JsonObject user) {
        if (user.has("urlname") && !user.get("urlname").getAsString().isEmpty()) {
            return user.get("urlname").getAsString();
        }
        String login = user.get("login").getAsString();
        return login.contains("@") ? login.substring(0, login.indexOf('@')) : login;
    }

    /** Another user's page: the name, the uploads and the user's playlists, and the friend status. */
    private static JsonObject userPage(ApiServer server, String userId, String login) throws ApiServer.ApiError {
        JsonObject member = member(server, login);
        String urlName = urlName(member);
        String memberId = member.get("user_id").getAsString();
        JsonObject page = new JsonObject();
        String name = member.has("name") ? member.get("name").getAsString() : urlName;
        page.addProperty("title", name);
        page.addProperty("deepLink", "/" + urlName);
        page.addProperty("subtitle", name);
        page.addProperty("author", urlName);
        page.addProperty("imageUrl", member.has("avatar") ? member.get("avatar").getAsString() : "");
        for (String key : new String[] {"description", "summary", "iconUrl", "category", "badge", "color", "footer"}) {
            page.addProperty(key, "");
        }
        page.addProperty("slug", urlName);
        page.addProperty("isVisible", true);
        page.addProperty("isPremium", false);
        page.addProperty("isFeatured", false);
        page.addProperty("rank", 0);
        page.add("tags", new JsonArray());
        // As the user search tells it: 0 none, 1 asks this user, 2 friend, 3 asked by this user.
        String friendStatus = "0";
        for (JsonElement e : server.state.getAsJsonArray("friends")) {
            JsonObject link = e.getAsJsonObject();
            String from = link.get("user_id").getAsString();
            String to = link.get("friend_id").getAsString();
            boolean request = link.get("status").getAsString().equals("request");
            if (from.equals(userId) && to.equals(memberId)) {
                friendStatus = request ? "3" : "2";
            } else if (from.equals(memberId) && to.equals(userId)) {
                friendStatus = request ? "1" : "2";
            }
        }
        boolean subscribed = false;
        for (JsonElement e : follows(server)) {
            JsonObject follow = e.getAsJsonObject();
            subscribed |= follow.get("kind").getAsString().equals("user") && follow.get("urlname").getAsString().equals(urlName)
                    && follow.get("user_id").getAsString().equals(userId);
        }
        JsonObject extras = new JsonObject();
        extras.addProperty("friend_status", friendStatus);
        extras.addProperty("subscribed", String.valueOf(subscribed));
        page.add("extras", extras);
        JsonArray playlists = new JsonArray();
        playlists.add(playlist("uploads", "Uploads", "user:" + urlName, false));
        for (JsonElement e : server.state.getAsJsonArray("playlists")) {
            JsonObject own = e.getAsJsonObject();
            if (own.get("user_id").getAsString().equals(memberId)) {
                playlists.add(playlist(own.get("id").getAsString(), own.get("name").getAsString(), own.get("url").getAsString(),
                        own.has("access_type") && own.get("access_type").getAsString().equals("paid")));
            }
        }
        page.add("tracks", playlists);
        return page;
    }

    private static JsonObject playlist(String id, String name, String url, boolean paid) {
        JsonObject playlist = new JsonObject();
        playlist.addProperty("id", id);
        playlist.addProperty("name", name);
        playlist.addProperty("url", url);
        playlist.addProperty("isPremiumRequired", paid);
        playlist.addProperty("isSelected", false);
        return playlist;
    }

    /** Whether the track is by the artist, or on the label, that the url name names. */
    static boolean owns(JsonObject track, String kind, String urlName) {
        if (kind.equals("user")) {
            return track.has("user") && track.get("user").getAsString().equals(urlName);
        }
        if (kind.equals("label")) {
            return track.has("label_url") && track.get("label_url").getAsString().equals(urlName);
        }
        if (track.has("artists")) {
            for (JsonElement a : track.getAsJsonArray("artists")) {
                if (a.getAsJsonObject().get("urlname").getAsString().equals(urlName)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject profile(ApiServer server, String userId, String kind, String urlName) throws ApiServer.ApiError {
        String name = null;
        for (JsonElement e : server.state.getAsJsonArray("tracks")) {
            JsonObject track = e.getAsJsonObject();
            if (urlName != null && owns(track, kind, urlName)) {
                name = kind.equals("label") ? track.get("label").getAsString() : artistName(track, urlName);
                break;
            }
        }
        if (name == null) {
            throw new ApiServer.ApiError(kind.equals("label") ? "Label not found" : "Artist not found");
        }
        int followers = 0;
        boolean followed = false;
        for (JsonElement e : follows(server)) {
            JsonObject follow = e.getAsJsonObject();
            if (follow.get("kind").getAsString().equals(kind) && follow.get("urlname").getAsString().equals(urlName)) {
                followers++;
                followed |= follow.get("user_id").getAsString().equals(userId);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", urlName);
        answer.addProperty("name", name);
        answer.addProperty("avatar", "");
        answer.addProperty("urlname", urlName);
        answer.addProperty("description", "");
        answer.addProperty("url", "/" + urlName);
        answer.addProperty("subscribed", followed);
        answer.addProperty("subscribers", String.valueOf(followers));
        JsonObject playlist = new JsonObject();
        playlist.addProperty("name", "Tracks");
        playlist.addProperty("url", kind + ":" + urlName);
        playlist.addProperty("isSelected", false);
        JsonArray playlists = new JsonArray();
        playlists.add(playlist);
        answer.add("playlists", playlists);
        return answer;
    }

    private static String artistName(JsonObject track, String urlName) {
        for (JsonElement a : track.getAsJsonArray("artists")) {
            if (a.getAsJsonObject().get("urlname").getAsString().equals(urlName)) {
                return a.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** Follows, or stops following when the user already does. */
    private static JsonObject toggle(ApiServer server, String userId, String kind, String urlName) throws ApiServer.ApiError {
        profile(server, userId, kind, urlName);
        JsonArray follows = follows(server);
        for (int i = 0; i < follows.size(); i++) {
            JsonObject follow = follows.get(i).getAsJsonObject();
            if (follow.get("kind").getAsString().equals(kind) && follow.get("urlname").getAsString().equals(urlName)
                    && follow.get("user_id").getAsString().equals(userId)) {
                follows.remove(i);
                return ApiServer.ok();
            }
        }
        JsonObject follow = new JsonObject();
        follow.addProperty("user_id", userId);
        follow.addProperty("kind", kind);
        follow.addProperty("urlname", urlName);
        follows.add(follow);
        return ApiServer.ok();
    }

    private static JsonArray follows(ApiServer server) {
        if (!server.state.has("follows")) {
            server.state.add("follows", new JsonArray());
        }
        return server.state.getAsJsonArray("follows");
    }

    /** The user id of the session that the token names; an unknown token is refused. */
    private static String user(ApiServer server, Map<String, String> params) throws ApiServer.ApiError {
        JsonElement session = server.state.getAsJsonObject("sessions").get(params.getOrDefault("token", ""));
        if (session == null) {
            throw new ApiServer.ApiError("Authorization required");
        }
        return session.isJsonObject() ? session.getAsJsonObject().get("user_id").getAsString() : session.getAsString();
    }
}
