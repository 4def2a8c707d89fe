/*
 * Stand-in for the app's backend, which cannot be had here: a small HTTP server on loopback that
 * answers the app's POST /api/... calls from an in-memory state seeded from stubs/server/seed.json,
 * and serves the seeded and uploaded media under /files/.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every API call is a POST with a JSON body; the answer is the envelope the app's BaseNetModel
 * reads: {code, message, response}, code 1 for success. Each path maps to one Endpoint, so an area
 * adds its calls with {@link #register}. Endpoints run one at a time under the state's lock.
 */
public class StubServer {

    public static final String DEFAULT_SEED = "stubs/server/seed.json";
    public static final String FILES = "/files/";

    /**
     * One API call. The returned value becomes the envelope's response (null for none).
     */
    public interface Endpoint {
        JsonElement answer(Call call) throws ApiError;
    }

    /**
     * One H5 page (GET /h5/...): its HTML from the query and the state, or null when there is none.
     */
    public interface Page {
        String html(Map<String, String> query, ServerState state);
    }

    /**
     * A refused call: answered with this code and message and no response.
     */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final ServerState state;
    private final MediaStore media;
    private final HttpServer http;
    private final ExecutorService executor;

    public StubServer(int port, String seedPath) throws IOException {
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.media = new MediaStore();
        this.state = ServerState.load(seedPath, media);
        AppEndpoints.register(this);
        DynamicEndpoints.register(this);
        NewsEndpoints.register(this);
        PostEndpoints.register(this);
        SchoolEndpoints.register(this);
        UserEndpoints.register(this);
        AccountEndpoints.register(this);
        PublishEndpoints.register(this);
        MessageEndpoints.register(this);
        LessonEndpoints.register(this);
        StudyEndpoints.register(this);
        VoiceEndpoints.register(this);
        http.createContext("/api/", this::handleApi);
        http.createContext("/h5/", this::handlePage);
        http.createContext(FILES, this::handleFile);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
    }

    /**
     * Starts on 127.0.0.1 with the default seed; port 0 takes a free port.
     */
    public static StubServer start(int port) throws IOException {
        return start(port, DEFAULT_SEED);
    }

    public static StubServer start(int port, String seedPath) throws IOException {
        StubServer server = new StubServer(port, seedPath);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public ServerState state() {
        return state;
    }

    public MediaStore media() {
        return media;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public void register(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public void registerPage(String path, Page page) {
        pages.put(path, page);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port, args.length > 1 ? args[1] : DEFAULT_SEED);
        System.out.println(server.url());
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        try {
            Endpoint endpoint = endpoints.get(exchange.getRequestURI().getPath());
            if (endpoint == null) {
                send(exchange, 404, "text/plain; charset=utf-8", "no such api".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject body;
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            try (InputStream in = exchange.getRequestBody()) {
                body = type != null && type.startsWith("multipart/form-data")
                        ? Multipart.read(type, in.readAllBytes(), media)
                        : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            JsonObject envelope = new JsonObject();
            try {
                JsonElement response;
                synchronized (state) {
                    response = endpoint.answer(new Call(body));
                }
                envelope.addProperty("code", 1);
                envelope.addProperty("message", "");
                envelope.add("response", response == null ? JsonNull.INSTANCE : response);
            } catch (ApiError error) {
                envelope.addProperty("code", error.code);
                envelope.addProperty("message", error.getMessage());
            }
            send(exchange, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handlePage(HttpExchange exchange) throws IOException {
        Page page = pages.get(exchange.getRequestURI().getPath());
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int at = pair.indexOf('=');
            query.put(at < 0 ? pair : pair.substring(0, at), at < 0 ? "" : URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
        }
        String html = null;
        if (page != null) {
            synchronized (state) {
                html = page.html(query, state);
            }
        }
        if (html == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * A stored file; a "Range: bytes=a-b" request gets the part from a to b (cut at the end of the
     * file) as 206, which the app's downloader resumes with.
     */
    private void handleFile(HttpExchange exchange) throws IOException {
        MediaStore.Item item = media.get(exchange.getRequestURI().getPath().substring(FILES.length()));
        if (item == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int from = 0;
        int to = item.data.length - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null) {
            String[] bounds = range.substring("bytes=".length()).split("-");
            from = Integer.parseInt(bounds[0]);
            to = Math.min(to, Integer.parseInt(bounds[1]));
            status = 206;
        }
        int length = to - from + 1;
        exchange.getResponseHeaders().set("Content-Type", item.contentType);
        exchange.sendResponseHeaders(status, length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(item.data, from, length);
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    /**
     * The request of one API call, with what every endpoint reads from it.
     */
    public class Call {
        private final JsonObject body;
        public final ServerState state = StubServer.this.state;

        Call(JsonObject body) {
            this.body = body;
        }

        public JsonObject body() {
            return body;
        }

        public String string(String name) {
            return body.get(name).getAsString();
        }

        /**
         * The text of a field that may be absent or null; null then.
         */
        public String optString(String name) {
            return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
        }

        public int integer(String name) {
            return body.get(name).getAsInt();
        }

        /** The body's field of that name as sent, or null when it has none. */
        public JsonElement json(String name) {
            return body.get(name);
        }

        /**
         * The user the body's token and tokenId name; null for a visitor (no token). A token the
         * state does not know, or one sent with another user's id, is refused as TOKEN_INVALID.
         */
        public JsonObject sessionUser() throws ApiError {
            String token = string("token");
            if (token.isEmpty()) {
                return null;
            }
            JsonObject user = state.userByToken(token);
            if (user == null || !user.get("id").getAsString().equals(string("tokenId"))) {
                throw new ApiError(10009, "登录已失效，请重新登录");
            }
            return user;
        }

        /**
         * Media paths kept in the state as "/files/..." are sent as absolute URLs of this server;
         * other values (http, local://) go as they are.
         */
        public String media(String path) {
            return path.startsWith("/") ? url() + path : path;
        }

        /**
         * A copy of the named fields of item, for a bean with those fields; the media ones become
         * absolute URLs.
         */
        public JsonObject pick(JsonObject item, String[] fields, String... mediaFields) {
            JsonObject out = new JsonObject();
            for (String field : fields) {
                if (item.has(field)) {
                    out.add(field, item.get(field));
                }
            }
            for (String field : mediaFields) {
                if (item.has(field)) {
                    out.addProperty(field, media(item.get(field).getAsString()));
                }
            }
            return out;
        }

        /**
         * baseapp's Page: {list, total, lastPage}. pageIndex counts from 1.
         */
        public JsonObject page(List<JsonObject> items, int pageIndex, int pageSize) {
            int from = Math.min((pageIndex - 1) * pageSize, items.size());
            int to = Math.min(from + pageSize, items.size());
            JsonArray list = new JsonArray();
            for (JsonObject item : items.subList(from, to)) {
                list.add(item);
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("total", items.size());
            page.addProperty("lastPage", to >= items.size());
            return page;
        }
    }
}
