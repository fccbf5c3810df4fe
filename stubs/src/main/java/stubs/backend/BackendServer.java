/*
 * Stand-in for the app's backend, which cannot be reached here; a small HTTP server on 127.0.0.1
 * (port chosen at start) serving the endpoints of ApiInterface and CallLogService that the app
 * calls. Its state is in memory, loaded afresh from stubs/backend/seed.json on every start, and
 * every answer is computed from that state: tokens are issued, checked and revoked, the profile
 * and password change, messages are marked read, call logs come in pages, doors open per
 * interphone and door, and accounts are registered and deleted.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles one request at a time under a lock that reset and instanceOf also take: handle strips
 * the slashes at both ends of the path, route picks a handler by method and path, and each handler
 * sets the HTTP status through a one-element array. JsonParseException, IllegalStateException,
 * UnsupportedOperationException and NumberFormatException give 400 with the exception's text, and
 * any other runtime error gives 500. Only the token, registration and password reset routes are
 * open; every other route needs an access token in X-Authorization that was issued and not
 * revoked, or it answers 401. A refresh grant revokes the pair it came from, and deleting an
 * account revokes every access token of that email. The password reset sends no mail and only
 * prints a line.
 */
public class BackendServer {

    private static final Pattern DOOR = Pattern.compile("api/v1/interphone/(\\d+)/door/(\\d+)/open");
    private static final Pattern LIST = Pattern.compile("api/v1/interphone/list/(.+)");
    private static final String DATE = "yyyy-MM-dd HH:mm:ss";

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();      // by lower-case email
    private final Map<Integer, JsonObject> interphones = new LinkedHashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> calls = new ArrayList<>();                 // newest first
    private final Map<String, String> accessTokens = new HashMap<>();         // token -> email
    private final Map<String, String> refreshTokens = new HashMap<>();        // token -> email
    private final Map<String, String> refreshOfAccess = new HashMap<>();
    private int nextInstanceId = 1;

    private BackendServer() throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Drops all state and loads the seed again, as a fresh start would. */
    public synchronized void reset() throws IOException {
        users.clear();
        interphones.clear();
        messages.clear();
        calls.clear();
        accessTokens.clear();
        refreshTokens.clear();
        refreshOfAccess.clear();
        nextInstanceId = 1;
        JsonObject seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("/stubs/backend/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            users.put(str(e.getAsJsonObject(), "email").toLowerCase(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("interphones")) {
            interphones.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            messages.add(e.getAsJsonObject());
        }
        generateCalls(seed.getAsJsonObject("calls"));
    }

    public static BackendServer start() {
        try {
            BackendServer backend = new BackendServer();
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The push instance that the user last posted to api/v1/app/instance, or null. */
    public synchronized JsonObject instanceOf(String email) {
        return users.get(email.toLowerCase()).getAsJsonObject("instance");
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        System.out.println(start().baseUrl());
    }

    /** Expands the seed's call template: call i is first_id + i, minutes_between * i before the newest. */
    private void generateCalls(JsonObject t) {
        SimpleDateFormat format = new SimpleDateFormat(DATE);
        long newest;
        try {
            newest = format.parse(str(t, "newest_started_at")).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        JsonArray ids = t.getAsJsonArray("interphone_ids");
        JsonArray durations = t.getAsJsonArray("durations");
        JsonArray access = t.getAsJsonArray("access");
        JsonObject owner = null;
        for (JsonObject u : users.values()) {
            if (u.get("app_id").getAsLong() == t.get("app_id").getAsLong()) owner = u;
        }
        for (int i = 0; i < t.get("count").getAsInt(); i++) {
            int interphoneId = ids.get(i % ids.size()).getAsInt();
            JsonObject c = new JsonObject();
            c.addProperty("id", t.get("first_id").getAsInt() + i);
            c.addProperty("app_id", t.get("app_id").getAsLong());
            c.addProperty("unit_id", owner == null ? 0 : owner.get("unit_id").getAsInt());
            c.addProperty("interphone_id", interphoneId);
            c.addProperty("interphone_description", str(interphones.get(interphoneId), "description"));
            c.addProperty("duration", durations.get(i % durations.size()).getAsInt());
            c.addProperty("is_access_allowed", access.get(i % access.size()).getAsInt());
            c.addProperty("started_at", format.format(new Date(newest - i * t.get("minutes_between").getAsLong() * 60000L)));
            calls.add(c);
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String method = ex.getRequestMethod();
        int[] status = {200};
        JsonElement answer;
        try {
            answer = route(ex, method, path, status);
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
            status[0] = 400;
            answer = message("The request is not valid: " + e.getMessage());
        } catch (RuntimeException e) {
            status[0] = 500;
            answer = message("Server error: " + e);
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        System.out.println("backend: " + method + " /" + path + " -> " + status[0]);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status[0], bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(HttpExchange ex, String method, String path, int[] status) throws IOException {
        String key = method + " " + path;
        if (key.equals("POST oauth/token")) return token(body(ex), status);
        if (key.equals("POST api/v1/app/user/create")) return register(body(ex), status);
        if (key.equals("POST api/v1/app/user/password/reset")) return resetPassword(body(ex), status);
        JsonObject user = users.get(accessTokens.get(bearer(ex)));
        if (user == null) {
            status[0] = 401;
            return message("Unauthenticated.");
        }
        Matcher door = DOOR.matcher(path);
        Matcher list = LIST.matcher(path);
        if (key.equals("DELETE oauth/token")) return revoke(bearer(ex));
        if (key.equals("GET api/v1/app/user/self")) return userAnswer("Success", user);
        if (key.equals("PUT api/v1/app/user/self")) return updateUser(user, body(ex), status);
        if (key.equals("DELETE api/v1/app/user/delete")) return deleteAccount(user);
        if (key.equals("GET api/v1/app/user/self/messages")) return messages(user);
        if (key.equals("POST api/v1/app/user/self/messages/mark/read")) return markRead(user, body(ex));
        if (key.equals("POST api/v1/app/user/self/calls")) return callPage(user, ex, body(ex));
        if (key.equals("POST api/v1/app/instance")) return instance(user, body(ex), status);
        if (key.equals("GET api/v1/interphone")) return interphoneIds(user);
        if (method.equals("GET") && list.matches()) return interphoneDetails(user, list.group(1));
        if (method.equals("POST") && door.matches()) {
            return openDoor(user, Integer.parseInt(door.group(1)), Integer.parseInt(door.group(2)), status);
        }
        status[0] = 404;
        return message("Not found.");
    }

    private JsonElement token(JsonObject body, int[] status) {
        String grant = body.has("grant_type") ? str(body, "grant_type") : body.has("refresh_token") ? "refresh_token" : "password";
        String email;
        if (grant.equals("password")) {
            String name = str(body, body.has("username") ? "username" : "email").toLowerCase();
            JsonObject user = users.get(name);
            email = user != null && str(user, "password").equals(str(body, "password")) ? name : null;
        } else if (grant.equals("refresh_token")) {
            // A refresh grant replaces the pair it belongs to, as an OAuth server rotates them.
            String refresh = str(body, "refresh_token");
            email = refreshTokens.remove(refresh);
            for (String access : new ArrayList<>(refreshOfAccess.keySet())) {
                if (refresh.equals(refreshOfAccess.get(access))) revoke(access);
            }
        } else {
            status[0] = 400;
            return error("unsupported_grant_type", "The authorization grant type is not supported.");
        }
        if (email == null) {
            status[0] = 401;
            return error("invalid_grant", "The user credentials were incorrect.");
        }
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, email);
        refreshTokens.put(refresh, email);
        refreshOfAccess.put(access, refresh);
        JsonObject o = new JsonObject();
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", 31536000);
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", refresh);
        return o;
    }

    private JsonElement revoke(String access) {
        accessTokens.remove(access);
        String refresh = refreshOfAccess.remove(access);
        if (refresh != null) refreshTokens.remove(refresh);
        return message("Success");
    }

    private JsonElement register(JsonObject body, int[] status) {
        String email = str(body, "email").trim().toLowerCase();
        String password = str(body, "password");
        status[0] = 422;
        if (!email.contains("@") || password.isEmpty()) return message("The email and password fields are required.");
        if (users.containsKey(email)) return message("The email has already been taken.");
        if (body.has("password_confirmation") && !password.equals(str(body, "password_confirmation"))) {
            return message("The password confirmation does not match.");
        }
        long appId = 0;
        int id = 0;
        for (JsonObject u : users.values()) {
            appId = Math.max(appId, u.get("app_id").getAsLong());
            id = Math.max(id, u.get("id").getAsInt());
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", id + 1);
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("app_id", appId + 1);
        user.addProperty("telephone", str(body, "telephone"));
        user.addProperty("unit_id", 0);
        user.add("interphones", new JsonArray());
        users.put(email, user);
        status[0] = 201;
        return userAnswer("Success", user);
    }

    private JsonElement resetPassword(JsonObject body, int[] status) {
        String email = str(body, "email").trim().toLowerCase();
        if (!users.containsKey(email)) {
            status[0] = 404;
            return message("We can't find a user with that email address.");
        }
        System.out.println("backend: password reset link mailed to " + email);
        return message("Success");
    }

    private JsonElement updateUser(JsonObject user, JsonObject body, int[] status) {
        status[0] = 422;
        if (body.has("current_password")) {
            if (!str(user, "password").equals(str(body, "current_password"))) {
                return message("The current password is incorrect.");
            }
            String newPassword = str(body, "new_password");
            if (newPassword.isEmpty() || !newPassword.equals(str(body, "new_password_confirmation"))) {
                return message("The new password confirmation does not match.");
            }
            user.addProperty("password", newPassword);
        } else if (!str(body, "telephone").trim().isEmpty()) {
            user.addProperty("telephone", str(body, "telephone").trim());
        } else {
            return message("The telephone field is required.");
        }
        status[0] = 200;
        return userAnswer("Success", user);
    }

    private JsonElement deleteAccount(JsonObject user) {
        String email = str(user, "email").toLowerCase();
        users.remove(email);
        for (String access : new ArrayList<>(accessTokens.keySet())) {
            if (accessTokens.get(access).equals(email)) revoke(access);
        }
        // Answered as a JSON string: the caller reads the body as a String.
        return gson.toJsonTree("Account " + email + " deleted");
    }

    private JsonElement messages(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject m : messages) {
            if (m.get("app_id").getAsLong() == user.get("app_id").getAsLong()) {
                JsonObject copy = m.deepCopy();
                copy.remove("app_id");
                list.add(copy);
            }
        }
        JsonObject o = message("Success");
        o.add("messages", list);
        return o;
    }

    private JsonElement markRead(JsonObject user, JsonObject body) {
        JsonArray ids = body.has("message_ids") ? body.getAsJsonArray("message_ids") : new JsonArray();
        int marked = 0;
        for (JsonObject m : messages) {
            for (JsonElement id : ids) {
                if (m.get("app_id").getAsLong() == user.get("app_id").getAsLong()
                        && m.get("id").getAsString().equals(id.getAsString())) {
                    m.addProperty("unread", 0);
                    marked++;
                }
            }
        }
        JsonObject o = message("Success");
        o.addProperty("marked_read", marked);
        return o;
    }

    private JsonElement callPage(JsonObject user, HttpExchange ex, JsonObject body) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : calls) {
            if (c.get("app_id").getAsLong() == user.get("app_id").getAsLong()) mine.add(c);
        }
        String query = ex.getRequestURI().getQuery() == null ? "" : ex.getRequestURI().getQuery();
        Matcher m = Pattern.compile("(?:^|&)page=(\\d+)").matcher(query);
        int page = m.find() ? Math.max(1, Integer.parseInt(m.group(1))) : 1;
        int perPage = str(body, "per_page").matches("\\d+") ? Math.max(1, Integer.parseInt(str(body, "per_page"))) : 25;
        int from = (page - 1) * perPage;
        int to = Math.min(mine.size(), from + perPage);
        int lastPage = Math.max(1, (mine.size() + perPage - 1) / perPage);
        String pageUrl = baseUrl() + "api/v1/app/user/self/calls?page=";
        JsonArray data = new JsonArray();
        for (int i = from; i < to; i++) {
            JsonObject copy = mine.get(i).deepCopy();
            copy.remove("app_id");
            data.add(copy);
        }
        JsonObject calls = new JsonObject();
        calls.addProperty("current_page", page);
        calls.add("data", data);
        calls.addProperty("from", data.size() == 0 ? 0 : from + 1);
        calls.addProperty("to", data.size() == 0 ? 0 : to);
        calls.addProperty("last_page", lastPage);
        calls.addProperty("per_page", String.valueOf(perPage));
        calls.addProperty("total", mine.size());
        calls.addProperty("next_page_url", page < lastPage ? pageUrl + (page + 1) : null);
        calls.addProperty("prev_page_url", page > 1 ? pageUrl + (page - 1) : null);
        JsonObject o = message("Success");
        o.add("calls", calls);
        return o;
    }

    private JsonElement instance(JsonObject user, JsonObject body, int[] status) {
        if (str(body, "firebase_token").isEmpty()) {
            status[0] = 422;
            return message("The firebase token field is required.");
        }
        JsonObject instance = body.deepCopy();
        instance.addProperty("id", nextInstanceId++);
        instance.addProperty("app_id", user.get("app_id").getAsLong());
        user.add("instance", instance);
        JsonObject o = message("Success");
        o.add("instance", instance);
        return o;
    }

    private JsonElement interphoneIds(JsonObject user) {
        JsonArray ids = user.getAsJsonArray("interphones");
        JsonObject o = message("Success");
        o.addProperty("interphone_count", ids.size());
        o.add("interphone_ids", ids.deepCopy());
        return o;
    }

    private JsonElement interphoneDetails(JsonObject user, String ids) {
        JsonArray list = new JsonArray();
        for (String id : ids.split("\\D+")) {
            if (!id.isEmpty() && owns(user, Integer.parseInt(id))) list.add(interphones.get(Integer.parseInt(id)).deepCopy());
        }
        JsonObject o = message("Success");
        o.add("interphones", list);
        return o;
    }

    private JsonElement openDoor(JsonObject user, int interphoneId, int door, int[] status) {
        JsonObject interphone = owns(user, interphoneId) ? interphones.get(interphoneId) : null;
        status[0] = 404;
        if (interphone == null) return message("Interphone " + interphoneId + " not found.");
        if (door < 1 || door > interphone.get("door_count").getAsInt()) return message("Door " + door + " not found.");
        status[0] = 422;
        if (!interphone.get("access_control_support").getAsBoolean()) return message("This interphone has no access control.");
        status[0] = 200;
        JsonObject opening = new JsonObject();
        opening.addProperty("interphone_id", interphoneId);
        opening.addProperty("door", door);
        opening.addProperty("app_id", user.get("app_id").getAsLong());
        opening.addProperty("opened_at", new SimpleDateFormat(DATE).format(new Date()));
        System.out.println("backend: opened door " + door + " of interphone " + interphoneId);
        JsonObject o = message("Success");
        o.add("opening", opening);
        return o;
    }

    private boolean owns(JsonObject user, int interphoneId) {
        for (JsonElement id : user.getAsJsonArray("interphones")) {
            if (id.getAsInt() == interphoneId && interphones.containsKey(interphoneId)) return true;
        }
        return false;
    }

    /** The user's public fields beside the message, where RegisterResponse reads them. */
    private JsonObject userAnswer(String text, JsonObject user) {
        JsonObject o = message(text);
        for (String k : new String[]{"id", "app_id", "email", "telephone"}) o.add(k, user.get(k));
        return o;
    }

    /** The header as the app sends it: the bare token, or the token after "Bearer ". */
    private static String bearer(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("X-Authorization");
        return h == null ? "" : h.replaceFirst("(?i)^Bearer\\s+", "").trim();
    }

    /** A JSON object body; a body sent as a JSON string holding the object is unwrapped first. */
    private static JsonObject body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        String text = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        if (e.isJsonPrimitive()) e = JsonParser.parseString(e.getAsString());
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static JsonObject error(String error, String text) {
        JsonObject o = message(text);
        o.addProperty("error", error);
        return o;
    }
}
