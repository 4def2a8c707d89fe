/*
 * Stand-in for the app's backend: the in-memory state of the stub server (see StubServer), loaded
 * from a seed file. Items are kept as JSON objects with the field names of the app's beans.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each call runs under this object's lock; code that changes the state while calls may be running
 * (a test driving the app) should hold it too.
 */
public class ServerState {
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * UserInfo fields, plus token: the user's current session.
     */
    public final List<JsonObject> users;
    /**
     * Messages by id, with toUserId: whose message it is; unread 1 until read; the Message fields
     * (see MessageEndpoints) with the sender and @users by id (sendUserId, atUserIds).
     */
    public final List<JsonObject> messages;
    /**
     * StartPageInfo fields (isActive computed), plus startTime/endTime and disabled.
     */
    public final List<JsonObject> startPages;
    /**
     * DDupEvent fields, plus audience: "visitor", "user" or "all".
     */
    public final List<JsonObject> events;
    /**
     * TabInfo fields, plus order and hidden.
     */
    public final List<JsonObject> tags;
    /**
     * BackgroundInfo fields, plus type; the last one of a type is the current one.
     */
    public final List<JsonObject> backgrounds;
    /**
     * UpgradeInfo fields, plus deviceType, minVersionCode (older ones must update), package and
     * file (the APK served under /files/).
     */
    public final List<JsonObject> releases;
    /**
     * ColumnInfo fields, plus order.
     */
    public final List<JsonObject> columns;
    /**
     * Ids of users who have just proven a login (a phone code, a third-party sign-in) and take
     * their session token with the next getUser, which they send with no token yet.
     */
    public final Set<String> pendingLogins = new HashSet<>();
    /**
     * Every list of the seed by its name, the ones above included; an area's endpoints keep theirs
     * here (see {@link #list}).
     */
    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    private ServerState(JsonObject seed) {
        for (String name : seed.keySet()) {
            if (!name.equals("files")) {
                list(seed, name);
            }
        }
        users = list(seed, "users");
        messages = list(seed, "messages");
        startPages = list(seed, "startPages");
        events = list(seed, "events");
        tags = list(seed, "tags");
        backgrounds = list(seed, "backgrounds");
        releases = list(seed, "releases");
        columns = list(seed, "columns");
    }

    /**
     * Reads the seed (a path relative to the working directory, the project root) and each
     * seed-*.json beside it, whose lists join those of the same name; generates the media into the
     * store and one APK per release. Seed times given as startInDays/endInDays count from now.
     */
    static ServerState load(String seedPath, MediaStore media) throws IOException {
        File main = new File(seedPath);
        JsonObject seed = read(main);
        File[] parts = main.getAbsoluteFile().getParentFile().listFiles(
                (dir, name) -> name.startsWith("seed-") && name.endsWith(".json"));
        for (File part : parts) {
            JsonObject more = read(part);
            for (String name : more.keySet()) {
                if (seed.has(name)) {
                    seed.getAsJsonArray(name).addAll(more.getAsJsonArray(name));
                } else {
                    seed.add(name, more.get(name));
                }
            }
        }
        ServerState state = new ServerState(seed);
        long now = System.currentTimeMillis();
        for (List<JsonObject> timed : List.of(state.startPages, state.events)) {
            for (JsonObject item : timed) {
                item.addProperty("startTime", now + item.remove("startInDays").getAsLong() * DAY);
                item.addProperty("endTime", now + item.remove("endInDays").getAsLong() * DAY);
            }
        }
        for (JsonElement file : seed.getAsJsonArray("files")) {
            media.seed(file.getAsJsonObject());
        }
        for (JsonObject release : state.releases) {
            byte[] apk = ApkWriter.build(release.get("package").getAsString(),
                    release.get("versionCode").getAsInt(),
                    release.get("appVersion").getAsString(),
                    release.get("sizeKb").getAsInt() * 1024);
            media.put(release.get("file").getAsString(), "application/vnd.android.package-archive", apk);
        }
        return state;
    }

    /**
     * The list of that name, seeded or (when the seed has none) new and empty.
     */
    public List<JsonObject> list(String name) {
        return tables.computeIfAbsent(name, key -> new ArrayList<>());
    }

    public JsonObject user(String id) {
        return find(users, "id", id);
    }

    public JsonObject userByToken(String token) {
        return find(users, "token", token);
    }

    public static JsonObject find(List<JsonObject> items, String field, String value) {
        for (JsonObject item : items) {
            if (item.has(field) && item.get(field).getAsString().equals(value)) {
                return item;
            }
        }
        return null;
    }

    private List<JsonObject> list(JsonObject seed, String name) {
        List<JsonObject> items = list(name);
        if (items.isEmpty() && seed.has(name)) {
            for (JsonElement element : seed.getAsJsonArray(name)) {
                items.add(element.getAsJsonObject());
            }
        }
        return items;
    }

    private static JsonObject read(File file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
