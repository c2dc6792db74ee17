// Stand-in for the app's backend API (core/network/ApiInterface), which can't be had here.
// It serves the same paths, methods and headers on 127.0.0.1 and answers in the JSON shapes of the
// app's response classes, computed from backend-data.json and from what the app sends.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendStub {
    private static final DateTimeFormatter EVENT_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    /** The data file as loaded; what the app changes is kept here. */
    public final JsonObject data;
    private final HttpServer server;
    /** Files the app downloads (certificates), beside the data file. */
    private final Path files;
    /** Access token handed out at login → the user's record in the data file. */
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** Device info the app sent, by push token. */
    public final Map<String, JsonObject> devices = new ConcurrentHashMap<>();

    public BackendStub(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        files = dataFile.toAbsolutePath().getParent().resolve("files");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public BackendStub start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Path file = files.resolve(path).normalize();
        if (path.startsWith("certificates/") && file.startsWith(files) && Files.isRegularFile(file)) {
            byte[] bytes = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        int code = 200;
        JsonElement answer;
        try {
            answer = route(exchange, exchange.getRequestMethod() + " " + path);
            if (answer == null) {
                code = 404;
                answer = reply(0, "No such call: " + path);
            }
        } catch (SessionExpired e) {
            code = 400;
            answer = reply(0, "Session expired");
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(HttpExchange ex, String call) throws IOException {
        switch (call) {
            case "GET api/PgRunAppVersionUpdate": {
                JsonObject version = data.getAsJsonObject("appVersion");
                boolean outdated = Integer.parseInt(header(ex, "App-Build")) < version.get("build").getAsInt();
                JsonObject r = reply(1, outdated ? "Version " + version.get("name").getAsString() + " is available" : "Up to date");
                r.addProperty("showOnFront", outdated);
                r.addProperty("forceUpdation", outdated && version.get("force").getAsBoolean());
                r.addProperty("skipCount", version.get("skipCount").getAsInt());
                return r;
            }
            case "POST api/PgRunAppLogin": {
                JsonObject body = body(ex).getAsJsonObject();
                for (JsonElement u : data.getAsJsonArray("users")) {
                    JsonObject user = u.getAsJsonObject();
                    if (user.get("username").getAsString().equals(body.get("username").getAsString())) {
                        if (!user.get("password").getAsString().equals(body.get("password").getAsString())) break;
                        String token = UUID.randomUUID().toString();
                        sessions.put(token, user);
                        JsonObject login = user.getAsJsonObject("login").deepCopy();
                        login.addProperty("access_token", token);
                        login.addProperty("refresh_token", UUID.randomUUID().toString());
                        return withData(reply(1, "Login successful"), "data", login);
                    }
                }
                return withData(reply(0, "Invalid username or password"), "data", JsonNull.INSTANCE);
            }
            case "GET api/PGRunAppMenu":
                return withData(reply(1, "Menu"), "Data", data.get("menu"));
            case "GET api/PGRunGetSocialMediaIcons":
                return withData(reply(1, "Icons"), "data", data.get("socialIcons"));
            case "GET api/PGRunAppAdvertisment":
                return withData(reply(1, "Ads"), "Data", data.get("ads"));
            case "GET api/PGRunAppDemoRun":
                return withData(reply(1, "Demo runs"), "data", data.get("demoRuns"));
            case "GET api/PGRunAppEvents": {
                JsonArray upcoming = new JsonArray(), previous = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("events")) {
                    LocalDate end = LocalDate.parse(e.getAsJsonObject().get("endDate").getAsString(), EVENT_DATE);
                    (end.isBefore(LocalDate.now()) ? previous : upcoming).add(e);
                }
                JsonObject events = new JsonObject();
                events.add("upcoming", upcoming);
                events.add("previous", previous);
                return withData(reply(1, "Events"), "data", events);
            }
            case "GET api/PGRunAppSponsers": {
                String eventId = header(ex, "EventID");
                JsonElement sponsors = eventId == null ? data.get("globalSponsors")
                        : data.getAsJsonObject("eventSponsors").get(eventId);
                return withData(reply(1, "Sponsors"), "data", sponsors == null ? new JsonArray() : sponsors);
            }
            case "GET api/PGRunGetLatestUpdates": {
                JsonElement updates = data.getAsJsonObject("latestUpdates").get(header(ex, "EventID"));
                return withData(reply(1, "Latest updates"), "data", updates == null ? new JsonArray() : updates);
            }
            case "POST api/PGRunAppSendNotificationDetails": {
                JsonObject device = body(ex).getAsJsonObject();
                device.addProperty("userid", Integer.parseInt(header(ex, "UserID")));
                device.addProperty("isGuest", Integer.parseInt(header(ex, "IsGuestLogin")));
                devices.put(device.get("pushtoken").getAsString(), device);
                return reply(1, "Device details saved");
            }
            case "GET api/PGRunAppGetUserEvents":
                return withData(reply(1, "Your challenges"), "data", user(ex).get("challenges"));
            case "GET api/PGRunAppGetUserProfile":
                return withData(reply(1, "Profile"), "data", user(ex).get("profile"));
            case "GET api/PgRunAppGenerateCertificate": {
                // A file's link is relative in the data file; the app gets it on this server.
                JsonArray certificates = user(ex).getAsJsonArray("certificates").deepCopy();
                for (JsonElement c : certificates) {
                    String link = c.getAsJsonObject().get("certificate_link").getAsString();
                    if (!link.startsWith("data:")) c.getAsJsonObject().addProperty("certificate_link", url() + link);
                }
                return withData(reply(1, "Certificates"), "data", certificates);
            }
            case "GET api/PGRunGetNotifications":
                return withData(reply(1, "Notifications"), "data", user(ex).get("notifications"));
            case "POST api/PGRunAppMarkNotificationIsRead": {
                String id = header(ex, "notificationid");
                for (JsonElement n : user(ex).getAsJsonArray("notifications")) {
                    if (n.getAsJsonObject().get("notificationID").getAsString().equals(id)) {
                        n.getAsJsonObject().addProperty("markAsRead", 1);
                        return reply(1, "Marked as read");
                    }
                }
                return reply(0, "No such notification");
            }
            case "GET api/PGRunAppGetUserEventsDetails": {
                JsonElement details = user(ex).getAsJsonObject("eventDetails").get(header(ex, "SubGameID"));
                return details == null ? withData(reply(0, "No details for this event"), "data", JsonNull.INSTANCE)
                        : withData(reply(1, "Event details"), "data", details);
            }
            case "POST api/PgRunAppPushProgress": {
                JsonObject user = user(ex);
                if (!user.has("progress")) user.add("progress", new JsonArray());
                user.getAsJsonArray("progress").addAll(body(ex).getAsJsonArray());
                return reply(1, "Progress saved");
            }
            case "GET api/PGRunAppGetUserSavedProgress": {
                JsonArray history = new JsonArray();
                JsonObject user = user(ex);
                if (user.has("progress")) {
                    for (JsonElement p : user.getAsJsonArray("progress")) history.add(historyItem(user, p.getAsJsonObject()));
                }
                return withData(reply(1, "History"), "Data", history);
            }
            default:
                return null;
        }
    }

    /** One pushed progress row as a history row, with its event's name and dates and the user's sub-game. */
    private JsonObject historyItem(JsonObject user, JsonObject progress) {
        Date time = new Date(progress.get("timestamp").getAsLong());
        JsonObject item = new JsonObject();
        item.addProperty("date", new SimpleDateFormat("dd/MM/yyyy").format(time));
        for (JsonElement e : data.getAsJsonArray("events")) {
            JsonObject event = e.getAsJsonObject();
            if (event.get("eventID").getAsInt() == progress.get("eventid").getAsInt()) {
                item.addProperty("eventName", event.get("title").getAsString());
                item.addProperty("eventFDate", event.get("startDate").getAsString());
                item.addProperty("eventTDate", event.get("endDate").getAsString());
            }
        }
        item.addProperty("subGame", "");
        for (JsonElement c : user.getAsJsonArray("challenges")) {
            if (c.getAsJsonObject().get("activityID").getAsInt() == progress.get("activityid").getAsInt()) {
                item.addProperty("subGame", c.getAsJsonObject().get("subGameName").getAsString());
            }
        }
        item.addProperty("longitude", progress.get("longitude").getAsString());
        item.addProperty("latitude", progress.get("latitude").getAsString());
        item.addProperty("timeStamp", new SimpleDateFormat("HH:mm:ss").format(time));
        item.addProperty("distance", progress.get("distance").getAsInt() + " m");
        item.addProperty("speed", progress.get("speed").getAsString());
        item.addProperty("status", "Saved");
        return item;
    }

    private JsonObject user(HttpExchange ex) {
        String auth = header(ex, "Authorization");
        JsonObject user = auth == null ? null : sessions.get(auth.replaceFirst("^Bearer ", ""));
        // A user call names its user in a header too: it is answered for the token's user only.
        if (user == null || !user.getAsJsonObject("login").get("userid").getAsString().equals(header(ex, "UserID"))) {
            throw new SessionExpired();
        }
        return user;
    }

    private static String header(HttpExchange ex, String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    private static JsonElement body(HttpExchange ex) throws IOException {
        return JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
    }

    private static JsonObject reply(int status, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("message", message);
        return r;
    }

    private static JsonObject withData(JsonObject reply, String name, JsonElement value) {
        reply.add(name, value);
        return reply;
    }

    private static final class SessionExpired extends RuntimeException {
    }
}
