package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

/**
 * Part of the API server stand-in: sign-in, registration, the session's account data and the
 * e-mail confirmation. A session is a token kept in state.sessions, mapped to the user's id.
 */
final class AuthEndpoints {

    private AuthEndpoints() {
    }

    static void register(ApiServer server) {
        server.on("api2/login", p -> {
            JsonObject user = findUser(server, p.get("email"));
            if (user == null || user.get("password").isJsonNull() || !user.get("password").getAsString().equals(p.get("password"))) {
                throw new ApiServer.ApiError("Wrong e-mail or password");
            }
            return token(server, user, "result");
        });
        server.on("api2/registration", p -> {
            String email = p.getOrDefault("email", "").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiServer.ApiError("Enter a valid e-mail address");
            }
            if (findUser(server, email) != null) {
                throw new ApiServer.ApiError("This e-mail is already registered");
            }
            JsonObject user = newUser(server, email, p.get("password"), false);
            server.state.addProperty("confirmation_" + user.get("user_id").getAsString(), UUID.randomUUID().toString());
            return token(server, user, "result");
        });
        server.on("api2/login_google", p -> {
            JsonObject user = findUser(server, p.get("email"));
            return token(server, user != null ? user : newUser(server, p.get("email"), null, true), "result");
        });
        server.on("api2/auth", p -> {
            JsonObject user = sessionUser(server, p.get("token"));
            if (user == null) {
                throw new ApiServer.ApiError("Session expired");
            }
            return account(server, user, p.get("token"));
        });
        server.on("api2/confirm", p -> {
            for (JsonElement e : server.state.getAsJsonArray("users")) {
                JsonObject user = e.getAsJsonObject();
                String key = "confirmation_" + user.get("user_id").getAsString();
                if (server.state.has(key) && server.state.get(key).getAsString().equals(p.get("code"))) {
                    user.addProperty("mail_confirmed", true);
                    server.state.remove(key);
                    return ApiServer.ok();
                }
            }
            throw new ApiServer.ApiError("The confirmation link is not valid");
        });
        server.on("api2/send_link", p -> {
            JsonObject user = sessionUser(server, p.get("token"));
            if (user == null) {
                throw new ApiServer.ApiError("Session expired");
            }
            if (user.get("mail_confirmed").getAsBoolean()) {
                throw new ApiServer.ApiError("The e-mail is already confirmed");
            }
            server.state.addProperty("confirmation_" + user.get("user_id").getAsString(), UUID.randomUUID().toString());
            return ApiServer.ok();
        });
        // The e-mail comes in the token field; the new password is what the mail would carry.
        server.on("api2/restore_password", p -> {
            JsonObject user = findUser(server, p.get("token"));
            if (user == null || user.get("password").isJsonNull()) {
                throw new ApiServer.ApiError("There is no account with this e-mail");
            }
            String password = UUID.randomUUID().toString().substring(0, 8);
            user.addProperty("password", password);
            server.state.addProperty("mailed_password_" + user.get("user_id").getAsString(), password);
            return ApiServer.ok();
        });
        // Facebook and VK can't verify their tokens here: a token or VK id opens the account linked
        // to it, or a new one.
        server.on("api2/login_facebook", p -> {
            String fbToken = p.getOrDefault("fb_token", "");
            if (fbToken.isEmpty()) {
                throw new ApiServer.ApiError("Facebook sign-in failed");
            }
            JsonObject user = linkedUser(server, "facebook_token", fbToken);
            if (user == null) {
                user = newUser(server, "fb" + fbToken.hashCode() + "@facebook.example", null, true);
                user.addProperty("facebook_token", fbToken);
            }
            return token(server, user, "data");
        });
        server.on("api2/loginVk", p -> {
            String vkUserId = p.getOrDefault("vk_user_id", "");
            if (p.getOrDefault("vk_token", "").isEmpty() || vkUserId.isEmpty()) {
                throw new ApiServer.ApiError("VK sign-in failed");
            }
            JsonObject user = linkedUser(server, "vk_user_id", vkUserId);
            if (user == null) {
                String email = p.getOrDefault("email", "");
                user = email.isEmpty() ? null : findUser(server, email);
                if (user == null) {
                    user = newUser(server, email.isEmpty() ? "vk" + vkUserId + "@vk.example" : email, null, true);
                }
                user.addProperty("vk_user_id", vkUserId);
            }
            return token(server, user, "value");
        });
    }

    static JsonObject findUser(ApiServer server, String login) {
        for (JsonElement e : server.state.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("login").getAsString().equalsIgnoreCase(String.valueOf(login))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user whose field holds the value, or null. */
    static JsonObject linkedUser(ApiServer server, String field, String value) {
        for (JsonElement e : server.state.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.has(field) && user.get(field).getAsString().equals(value)) {
                return user;
            }
        }
        return null;
    }

    /** The user whose session the token opens, or null. */
    static JsonObject sessionUser(ApiServer server, String token) {
        JsonObject sessions = server.state.getAsJsonObject("sessions");
        if (token == null || !sessions.has(token)) {
            return null;
        }
        String id = sessions.get(token).getAsString();
        for (JsonElement e : server.state.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject newUser(ApiServer server, String email, String password, boolean confirmed) {
        JsonArray users = server.state.getAsJsonArray("users");
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(101 + users.size()));
        user.addProperty("login", email);
        user.addProperty("password", password);
        user.addProperty("mail_confirmed", confirmed);
        user.addProperty("status", "user");
        user.addProperty("avatar", "");
        user.addProperty("styles", "");
        users.add(user);
        return user;
    }

    private static JsonObject token(ApiServer server, JsonObject user, String field) {
        String token = UUID.randomUUID().toString();
        server.state.getAsJsonObject("sessions").addProperty(token, user.get("user_id").getAsString());
        JsonObject answer = ApiServer.ok();
        answer.addProperty(field, token);
        return answer;
    }

    private static JsonObject account(ApiServer server, JsonObject user, String token) {
        JsonObject config = server.state.getAsJsonObject("config");
        JsonObject answer = ApiServer.ok();
        answer.addProperty("token", token);
        JsonObject info = new JsonObject();
        info.add("login", user.get("login"));
        info.add("user_id", user.get("user_id"));
        info.add("status", user.get("status"));
        info.add("status_new", config.get("status_new"));
        info.add("styles", user.get("styles"));
        info.add("avatar", user.get("avatar"));
        info.add("mail_confirmed", user.get("mail_confirmed"));
        answer.add("user_info", info);
        if (user.has("premium") && !user.get("premium").isJsonNull()) {
            answer.add("premium_plan", user.get("premium"));
        } else {
            // A user with no plan has the free one (id 0), never a subscription before it.
            answer.add("premium_plan", com.google.gson.JsonParser.parseString(
                    "{id:0, name:'Free', features:[], ends:'', type:'', last:''}"));
        }
        for (Map.Entry<String, JsonElement> entry : config.entrySet()) {
            if (!entry.getKey().equals("status_new")) {
                answer.add(entry.getKey(), entry.getValue());
            }
        }
        answer.add("playlists", user.has("playlists") ? user.get("playlists") : new JsonArray());
        return answer;
    }
}
