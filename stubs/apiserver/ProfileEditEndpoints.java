package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Part of the API server stand-in: the signed-in user's own profile and its settings (name, url
 * name, password, avatar, about, location, genres, jobs, gender, notifications), the country and
 * city search, and logout. Fields are kept on the user in state.users; a comma list for genres,
 * jobs and disabled notification channels. An uploaded avatar is kept and served under avatars/;
 * a user without one gets the address of a plain picture.
 */
final class ProfileEditEndpoints {

    /** The kinds of notification, each sent by e-mail and push unless the user turned it off. */
    private static final String[][] NOTIFICATIONS = {{"comments", "Comments"}, {"friends", "Friend requests"}, {"news", "News"}};

    /** The picture answered for a user without one: a plain grey square. */
    private static final byte[] NO_PHOTO = noPhoto();

    private ProfileEditEndpoints() {
    }

    private static byte[] noPhoto() {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, 0xBDBDBD);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static void register(ApiServer server) {
        server.on("api2/profileEdit/getMain", p -> profile(server, AuthEndpoints.user(server, p)));
        server.on("api2/profileEdit/saveMain", p -> {
            JsonObject user = AuthEndpoints.user(server, p);
            if (p.containsKey("urlname")) {
                String urlname = p.get("urlname").trim();
                if (!urlname.matches("[A-Za-z0-9_-]+")) {
                    throw new ApiServer.ApiError("Use only latin letters, digits, - and _");
                }
                for (JsonElement e : server.state.getAsJsonArray("users")) {
                    if (e != user && urlname.equalsIgnoreCase(str(e.getAsJsonObject(), "urlname"))) {
                        throw new ApiServer.ApiError("This URL name is taken");
                    }
                }
                user.addProperty("urlname", urlname);
            }
            if (p.containsKey("name")) {
                if (p.get("name").trim().isEmpty()) {
                    throw new ApiServer.ApiError("Enter a name");
                }
                user.addProperty("name", p.get("name").trim());
            }
            return ApiServer.ok();
        });
        server.on("api2/change_pass", p -> {
            JsonObject user = AuthEndpoints.user(server, p);
            if (!str(user, "password").equals(p.get("pass"))) {
                throw new ApiServer.ApiError("Wrong current password");
            }
            user.addProperty("password", p.get("new_pass"));
            return ApiServer.ok();
        });
        server.on("api2/profileEdit/saveOther", p -> {
            JsonObject user = AuthEndpoints.user(server, p);
            if (p.containsKey("gender") && !p.get("gender").matches("[MF]")) {
                throw new ApiServer.ApiError("Unknown gender");
            }
            String[][] fields = {{"about", "about"}, {"gender", "gender"}, {"jobs", "jobs"}, {"styleparts", "styles"},
                    {"country_geonameid", "country"}, {"city_geonameid", "city"}};
            for (String[] field : fields) {
                if (p.containsKey(field[0])) {
                    user.addProperty(field[1], p.get(field[0]));
                }
            }
            return ApiServer.ok();
        });
        server.onFile("avatars/none", p -> NO_PHOTO);
        server.on("api2/profileEdit/loadAvatar", p -> {
            JsonObject user = AuthEndpoints.user(server, p);
            String photo = p.getOrDefault("photo", "");
            String avatar = "";
            if (!photo.isEmpty()) {
                // The app sends where the picture is on the device, which is this machine here: the
                // picture is read from there, kept and served at an address of its own.
                byte[] picture;
                try {
                    picture = Files.readAllBytes(Paths.get(photo));
                } catch (IOException e) {
                    throw new ApiServer.ApiError("The picture can't be read");
                }
                avatar = "avatars/" + str(user, "user_id") + "-" + Integer.toHexString(Arrays.hashCode(picture));
                server.onFile(avatar, q -> picture);
                avatar = server.baseUrl + avatar;
            }
            user.addProperty("avatar", avatar);
            return ApiServer.ok();
        });
        server.on("api2/profileEdit/getSubscribe", p -> {
            String disabled = "," + str(AuthEndpoints.user(server, p), "notifications_off") + ",";
            JsonArray items = new JsonArray();
            for (String[] kind : NOTIFICATIONS) {
                JsonObject item = new JsonObject();
                item.addProperty("key", kind[0]);
                item.addProperty("title", kind[1]);
                item.addProperty("email", !disabled.contains("," + kind[0] + ".email,"));
                item.addProperty("push", !disabled.contains("," + kind[0] + ".push,"));
                items.add(item);
            }
            JsonObject answer = ApiServer.ok();
            answer.add("items", items);
            return answer;
        });
        server.on("api2/profileEdit/saveSubscribe", p -> {
            String list = p.getOrDefault("list", "");
            AuthEndpoints.user(server, p).addProperty("notifications_off", list.equals("[]") ? "" : list);
            return ApiServer.ok();
        });
        server.on("api2/geoSearchCountry", p -> {
            AuthEndpoints.user(server, p);
            String term = p.getOrDefault("term", "").trim().toLowerCase();
            JsonArray items = new JsonArray();
            for (Map.Entry<String, JsonElement> country : server.state.getAsJsonObject("config").getAsJsonObject("countries").entrySet()) {
                String name = country.getValue().getAsString();
                if (name.toLowerCase().startsWith(term)) {
                    items.add(item(country.getKey(), name, country.getKey()));
                }
            }
            JsonObject answer = ApiServer.ok();
            answer.add("items", items);
            return answer;
        });
        server.on("api2/geoSearchCity", p -> {
            AuthEndpoints.user(server, p);
            String term = p.getOrDefault("term", "").trim().toLowerCase();
            JsonArray items = new JsonArray();
            for (JsonElement e : server.state.getAsJsonArray("cities")) {
                JsonObject city = e.getAsJsonObject();
                if (str(city, "country").equalsIgnoreCase(p.get("country")) && str(city, "name").toLowerCase().startsWith(term)) {
                    items.add(item(str(city, "id"), str(city, "name"), str(city, "region")));
                }
            }
            JsonObject answer = ApiServer.ok();
            answer.add("items", items);
            return answer;
        });
        server.on("api2/logout", p -> {
            AuthEndpoints.user(server, p);
            server.state.getAsJsonObject("sessions").remove(p.get("token"));
            return ApiServer.ok();
        });
    }

    /** The user's profile under the field names of the app's ModelPayload. */
    private static JsonObject profile(ApiServer server, JsonObject user) {
        JsonObject profile = new JsonObject();
        profile.addProperty("title", str(user, "status"));
        profile.addProperty("subtitle", str(user, "login"));
        profile.addProperty("author", str(user, "name"));
        profile.addProperty("imageUrl", str(user, "avatar").isEmpty() ? server.baseUrl + "avatars/none" : str(user, "avatar"));
        profile.addProperty("description", str(user, "about"));
        profile.addProperty("slug", str(user, "urlname"));
        profile.addProperty("category", str(user, "gender"));
        JsonArray styles = new JsonArray();
        for (String id : str(user, "styles").split(",")) {
            if (!id.isEmpty()) {
                styles.add(id);
            }
        }
        profile.add("tags", styles);
        JsonObject jobs = new JsonObject();
        JsonObject allJobs = server.state.getAsJsonObject("config").getAsJsonObject("jobs");
        for (String id : str(user, "jobs").split(",")) {
            if (allJobs.has(id)) {
                jobs.add(id, allJobs.get(id));
            }
        }
        profile.add("extras", jobs);
        profile.add("tracks", new JsonArray());
        return profile;
    }

    /** A place found: its id, its name and the line shown under the name (a country's ISO code, a city's region). */
    private static JsonObject item(String id, String name, String title) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", name);
        item.addProperty("title", title);
        return item;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
