package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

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
        // A purchase is verified against the store's record of what it sold (state.store_purchases:
        // purchase token -> product id); a known PRO or MOBILE subscription becomes the user's plan.
        server.on("api2/verifyPurchase", p -> {
            JsonObject user = sessionUser(server, p.get("token"));
            JsonObject purchase = JsonParser.parseString(p.getOrDefault("purchase", "{}")).getAsJsonObject();
            JsonObject sold = server.state.has("store_purchases") ? server.state.getAsJsonObject("store_purchases") : new JsonObject();
            String token = purchase.has("purchaseToken") ? purchase.get("purchaseToken").getAsString() : "";
            if (user == null || !sold.has(token) || !sold.get(token).equals(purchase.get("productId"))) {
                throw new ApiServer.ApiError("The store does not know this purchase");
            }
            String product = purchase.get("productId").getAsString();
            boolean pro = product.startsWith("musicpro");
            JsonObject plan = new JsonObject();
            plan.addProperty("id", pro ? 2 : 1);
            plan.addProperty("name", pro ? "PRO" : "MOBILE");
            plan.addProperty("type", pro ? "pro" : "mobile");
            plan.add("features", JsonParser.parseString(pro ? "['download', 'offline']" : "['offline']"));
            plan.addProperty("ends", java.time.LocalDate.now().plusMonths(Integer.parseInt(product.replaceAll("\\D", "")))
                    .format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")));
            plan.addProperty("last", product);
            user.add("premium", plan);
            return ApiServer.ok();
        });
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
                return refused("Enter a valid e-mail address");
            }
            if (findUser(server, email) != null) {
                return refused("This e-mail is already registered");
            }
            JsonObject user = newUser(server, email, p.get("password"), false);
            server.state.addProperty("confirmation_" + user.get("user_id").getAsString(), UUID.randomUUID().toString());
            return token(server, user, "result");
        });
        // Google's part, checking the sign-in, is state.google_accounts: the e-mails of the Google
        // accounts whose sign-in it vouches for. The app sends only the e-mail.
        server.on("api2/login_google", p -> {
            String email = p.getOrDefault("email", "");
            JsonElement accounts = server.state.get("google_accounts");
            if (accounts == null || !accounts.getAsJsonArray().contains(new JsonPrimitive(email))) {
                throw new ApiServer.ApiError("Google sign-in failed");
            }
            JsonObject user = findUser(server, email);
            return token(server, user != null ? user : newUser(server, email, null, true), "result");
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
        // A Facebook token is checked as Facebook would answer for one it issued: state.facebook_tokens
        // maps it to the Facebook user's id and e-mail. It opens the account linked to that id, else
        // the account with that e-mail, else a new one.
        server.on("api2/login_facebook", p -> {
            JsonObject me = issued(server, "facebook_tokens", p.get("fb_token"));
            if (me == null) {
                throw new ApiServer.ApiError("Facebook sign-in failed");
            }
            String facebookId = me.get("id").getAsString();
            String email = me.has("email") ? me.get("email").getAsString() : "";
            return token(server, linkedOrNew(server, "facebook_id", facebookId, email, "fb" + facebookId + "@facebook.example"), "data");
        });
        // A VK token is checked as VK would answer for one it issued: state.vk_tokens maps it to the
        // VK user id that must come with it.
        server.on("api2/loginVk", p -> {
            String vkUserId = p.getOrDefault("vk_user_id", "");
            JsonElement owner = issued(server, "vk_tokens", p.get("vk_token"));
            if (owner == null || !owner.getAsString().equals(vkUserId)) {
                throw new ApiServer.ApiError("VK sign-in failed");
            }
            return token(server, linkedOrNew(server, "vk_user_id", vkUserId, p.getOrDefault("email", ""), "vk" + vkUserId + "@vk.example"), "value");
        });
    }

    /** What the sign-in service registered in state under key holds for the token, or null. */
    private static <T extends JsonElement> T issued(ApiServer server, String key, String token) {
        JsonObject tokens = server.state.getAsJsonObject(key);
        @SuppressWarnings("unchecked")
        T value = tokens == null || token == null ? null : (T) tokens.get(token);
        return value;
    }

    /** The user linked to the outside id, else the one with the e-mail, else a new one; then linked. */
    private static JsonObject linkedOrNew(ApiServer server, String field, String id, String email, String fallbackEmail) {
        JsonObject user = linkedUser(server, field, id);
        if (user == null) {
            user = email.isEmpty() ? null : findUser(server, email);
            if (user == null) {
                user = newUser(server, email.isEmpty() ? fallbackEmail : email, null, true);
            }
            user.addProperty(field, id);
        }
        return user;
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
    /** The signed-in user of a request's token; an unknown token is refused. */
    static JsonObject user(ApiServer server, Map<String, String> p) throws ApiServer.ApiError {
        JsonObject user = sessionUser(server, p.get("token"));
        if (user == null) {
            throw new ApiServer.ApiError("Authorization required");
        }
        return user;
    }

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

    /** A refused registration: the app reads its reason under "error", not "message". */
    private static JsonObject refused(String error) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "error");
        answer.addProperty("error", error);
        return answer;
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
            answer.add("premium_plan", JsonParser.parseString(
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
