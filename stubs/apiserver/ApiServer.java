package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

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
