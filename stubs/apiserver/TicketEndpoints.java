package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * Part of the API server stand-in: support tickets. A ticket is kept in state.tickets with its
 * owner and its entries (the messages); status codes are 0 in progress, 1 answered, 2 closed.
 */
final class TicketEndpoints {

    private static final String[] TOPICS = {"Payment", "Playback", "Account", "Other"};
    private static final String[] STATUSES = {"In progress", "Answered", "Closed"};
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm");

    private TicketEndpoints() {
    }

    static void register(ApiServer server) {
        server.on("api2/tickets", p -> {
            JsonObject user = AuthEndpoints.user(server, p);
            JsonArray items = new JsonArray();
            for (JsonElement e : tickets(server)) {
                if (e.getAsJsonObject().get("user_id").equals(user.get("user_id"))) {
                    items.add(summary(e.getAsJsonObject()));
                }
            }
            JsonArray topics = new JsonArray();
            for (String topic : TOPICS) {
                topics.add(topic);
            }
            JsonObject answer = ApiServer.ok();
            answer.add("topics", topics);
            answer.addProperty("average_response_time", 3600);
            answer.add("items", items);
            return answer;
        });
        server.on("api2/ticket", p -> {
            JsonObject ticket = ticket(server, AuthEndpoints.user(server, p), p.get("ticket_id"));
            JsonObject answer = ApiServer.ok();
            answer.add("ticket", summary(ticket));
            answer.add("entries", ticket.get("entries"));
            return answer;
        });
        server.on("api2/ticket/create", p -> {
            JsonObject user = AuthEndpoints.user(server, p);
            if (p.getOrDefault("message", "").trim().isEmpty()) {
                throw new ApiServer.ApiError("Enter a message");
            }
            JsonObject ticket = new JsonObject();
            ticket.addProperty("id", String.valueOf(tickets(server).size() + 1));
            ticket.add("user_id", user.get("user_id"));
            ticket.addProperty("topic", p.getOrDefault("topic", ""));
            ticket.addProperty("email", p.getOrDefault("email", ""));
            ticket.addProperty("status_code", 0);
            ticket.add("entries", new JsonArray());
            addEntry(ticket, user, p);
            tickets(server).add(ticket);
            return ApiServer.ok();
        });
        server.on("api2/ticket/reply", p -> {
            JsonObject user = AuthEndpoints.user(server, p);
            JsonObject ticket = ticket(server, user, p.get("ticket_id"));
            if (ticket.get("status_code").getAsInt() == 2) {
                throw new ApiServer.ApiError("The ticket is closed");
            }
            addEntry(ticket, user, p);
            ticket.addProperty("status_code", 0);
            return ApiServer.ok();
        });
        server.on("api2/ticket/close", p -> {
            JsonObject ticket = ticket(server, AuthEndpoints.user(server, p), p.get("ticket_id"));
            ticket.addProperty("status_code", 2);
            return ApiServer.ok();
        });
    }

    private static JsonArray tickets(ApiServer server) {
        if (!server.state.has("tickets")) {
            server.state.add("tickets", new JsonArray());
        }
        return server.state.getAsJsonArray("tickets");
    }

    private static JsonObject ticket(ApiServer server, JsonObject user, String id) throws ApiServer.ApiError {
        for (JsonElement e : tickets(server)) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("id").getAsString().equals(id) && t.get("user_id").equals(user.get("user_id"))) {
                return t;
            }
        }
        throw new ApiServer.ApiError("Ticket not found");
    }

    /** The entry's text, with "image" as its tag and the picture as sent when one came with it. */
    private static void addEntry(JsonObject ticket, JsonObject user, Map<String, String> p) {
        JsonObject entry = new JsonObject();
        entry.add("author", user.get("login"));
        entry.addProperty("date", LocalDateTime.now().format(DATE));
        entry.addProperty("title", p.getOrDefault("message", ""));
        entry.addProperty("kind", "message");
        JsonArray tags = new JsonArray();
        if (!p.getOrDefault("image", "").isEmpty()) {
            tags.add("image");
            entry.addProperty("image", p.get("image"));
        }
        entry.add("tags", tags);
        ticket.getAsJsonArray("entries").add(entry);
    }

    private static JsonObject summary(JsonObject ticket) {
        JsonArray entries = ticket.getAsJsonArray("entries");
        int code = ticket.get("status_code").getAsInt();
        JsonObject item = new JsonObject();
        item.add("id", ticket.get("id"));
        item.add("topic", ticket.get("topic"));
        item.add("time", entries.get(entries.size() - 1).getAsJsonObject().get("date"));
        item.addProperty("status_code", code);
        item.addProperty("status", STATUSES[code]);
        item.addProperty("avatar", "");
        return item;
    }
}
