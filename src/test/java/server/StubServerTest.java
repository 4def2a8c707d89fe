/*
 * Each test starts a new StubServer on port 0 before it runs and stops it afterwards, then talks
 * to it with real HTTP POSTs that carry JSON bodies. Between requests, tests change state()
 * directly: they mark a message read, raise a release's minimum version, delete an event or add a
 * background, and expect the next answer to follow the change. The helpers build a body with the
 * md5, version and token fields, and post sends it. post fails the test on any status other than
 * 200 and returns the parsed envelope of code and response.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The stub server answers from its state and the request, over HTTP on a free loopback port.
 */
public class StubServerTest {
    private StubServer server;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the server take any free port, so every address must be built from
        // server.url() and never from a fixed port.
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        // setUp starts a new server for every test, so each one is stopped here to free its port.
        server.stop();
    }

    @Test
    public void sessionUserAndUnreadCountFollowTheState() throws IOException {
        // A session body for user 10001 carries that user's seeded token, so getUser answers with
        // code 1 and the profile, and the icon comes back as a full address on this server.
        JsonObject user = post("/api/app/user/getUser", session("10001").with("id", 10001));
        assertEquals(1, user.get("code").getAsInt());
        JsonObject info = user.getAsJsonObject("response");
        assertEquals("seed-token-10001", info.get("token").getAsString());
        assertEquals(server.url() + "/files/avatar-10001.png", info.get("icon").getAsString());

        // The expected count is worked out from the state, not fixed: messages whose toUserId is
        // 10001 and whose unread is 1.
        long unread = server.state().messages.stream()
                .filter(m -> m.get("toUserId").getAsString().equals("10001") && m.get("unread").getAsInt() == 1).count();
        assertEquals(unread, post("/api/app/message/unreadNum", session("10001").with("userId", "10001")).get("response").getAsInt());
        // Marking m1 read directly in the state must lower the next answer by exactly one, so m1
        // has to be one of 10001's unread messages.
        ServerState.find(server.state().messages, "id", "m1").addProperty("unread", 0);
        assertEquals(unread - 1, post("/api/app/message/unreadNum", session("10001").with("userId", "10001")).get("response").getAsInt());
        // A visitor asking for user 0 gets a count of 0, not an error code.
        assertEquals(0, post("/api/app/message/unreadNum", visitor().with("userId", "0")).get("response").getAsInt());

        // The ids agree, but the token does not belong to user 10001, so the call is refused with
        // code 10009.
        Body forged = body().with("token", "nope").with("tokenId", "10001").with("userId", "10001");
        assertEquals(10009, post("/api/app/message/unreadNum", forged).get("code").getAsInt());
        // without a token only a user who has just logged in gets one, once
        assertEquals(10009, post("/api/app/user/getUser", visitor().with("id", 10002)).get("code").getAsInt());
        // Adding 10002 to pendingLogins lets the next tokenless getUser for 10002 succeed, and the
        // token it returns differs from the seeded one.
        server.state().pendingLogins.add("10002");
        String token = post("/api/app/user/getUser", visitor().with("id", 10002))
                .getAsJsonObject("response").get("token").getAsString();
        assertNotEquals("seed-token-10002", token);
        // The new token is accepted for 10002's own requests, and the answer 1 is that user's
        // unread count in the state.
        Body fresh = body().with("token", token).with("tokenId", "10002").with("userId", "10002");
        assertEquals(1, post("/api/app/message/unreadNum", fresh).get("response").getAsInt());
        // After a new token has been issued, the seeded token for 10002 is refused.
        assertEquals(10009, post("/api/app/message/unreadNum", session("10002").with("userId", "10002")).get("code").getAsInt());
    }

    @Test
    public void updateComparesTheVersionAndServesThePackage() throws IOException {
        // Device type 2 at version 120 is offered release 200 with updateType 2. Asking at version
        // 200, which is equal, gets a null response.
        JsonObject offer = post("/api/app/index/checkUpdate", visitor().with("deviceType", 2).with("version", 120))
                .getAsJsonObject("response");
        assertEquals(200, offer.get("versionCode").getAsInt());
        assertEquals(2, offer.get("updateType").getAsInt());
        assertTrue(post("/api/app/index/checkUpdate", visitor().with("deviceType", 2).with("version", 200)).get("response").isJsonNull());
        // Raising minVersionCode to 150 leaves version 120 below the minimum, so the same request
        // now gets updateType 3.
        ServerState.find(server.state().releases, "versionCode", "200").addProperty("minVersionCode", 150);
        assertEquals(3, post("/api/app/index/checkUpdate", visitor().with("deviceType", 2).with("version", 120))
                .getAsJsonObject("response").get("updateType").getAsInt());

        // downloadUrl is fetched as it is. The package must be 512 KiB give or take 4096 bytes,
        // and its first byte must be 'P'.
        HttpURLConnection whole = (HttpURLConnection) new URL(offer.get("downloadUrl").getAsString()).openConnection();
        assertEquals(200, whole.getResponseCode());
        assertEquals(512 * 1024, whole.getContentLengthLong(), 4096);
        byte[] apk = read(whole.getInputStream());
        // Content-Length must match the number of bytes actually read.
        assertEquals(whole.getContentLengthLong(), apk.length);
        assertEquals('P', apk[0]);
        HttpURLConnection part = (HttpURLConnection) new URL(offer.get("downloadUrl").getAsString()).openConnection();
        // The end of the range is one past the last byte, which HTTP ranges clamp to the last
        // byte. The answer is therefore 206 with apk.length - 1000 bytes, for example 523288 bytes
        // when the package is 524288 bytes.
        part.setRequestProperty("Range", "bytes=1000-" + apk.length);
        assertEquals(206, part.getResponseCode());
        assertEquals(apk.length - 1000, read(part.getInputStream()).length);
    }

    @Test
    public void startPageEventBackgroundAndListsComeFromTheState() throws IOException {
        // The start page must be active, and its imageUrl must answer with the image/png content
        // type.
        JsonObject start = post("/api/app/startup/get", visitor()).getAsJsonObject("response");
        assertTrue(start.get("isActive").getAsBoolean());
        HttpURLConnection image = (HttpURLConnection) new URL(start.get("imageUrl").getAsString()).openConnection();
        assertEquals("image/png", image.getContentType());

        // A visitor gets event e1 while user 10001 gets e2, so the event chosen depends on the
        // session.
        assertEquals("e1", post("/api/app/event/get", visitor()).getAsJsonObject("response").get("id").getAsString());
        assertEquals("e2", post("/api/app/event/get", session("10001")).getAsJsonObject("response").get("id").getAsString());
        // After e2 is flagged deleted in the state, it is still returned to 10001, now with
        // isDeleted set to true.
        ServerState.find(server.state().events, "id", "e2").addProperty("isDeleted", true);
        assertTrue(post("/api/app/event/get", session("10001")).getAsJsonObject("response").get("isDeleted").getAsBoolean());

        // Once b2, of type 1, is added to the state, the answer for type 1 is b2, while type 2
        // gets a null response.
        JsonObject background = new JsonObject();
        background.addProperty("id", "b2");
        background.addProperty("type", 1);
        background.addProperty("url", "/files/start.png");
        server.state().backgrounds.add(background);
        assertEquals("b2", post("/api/app/config/getBackground", visitor().with("type", 1)).getAsJsonObject("response").get("id").getAsString());
        assertTrue(post("/api/app/config/getBackground", visitor().with("type", 2)).get("response").isJsonNull());

        // The tag list holds exactly four entries in a fixed order.
        JsonArray tags = post("/api/app/user/getTagList", visitor()).getAsJsonArray("response");
        assertEquals(4, tags.size());
        assertEquals("推荐", tags.get(0).getAsJsonObject().get("name").getAsString());

        // Pages count from 1, so page 3 of size 3 starts at index 6. With 8 columns it holds
        // indices 6 and 7 and is the last page. Because entry 1 is read below, the test needs 8 or
        // 9 columns.
        JsonObject page = post("/api/app/index/programList", visitor().with("pageIndex", 3).with("pageSize", 3))
                .getAsJsonObject("response");
        int columns = server.state().columns.size();
        assertEquals(columns, page.get("total").getAsInt());
        assertTrue(page.get("lastPage").getAsBoolean());
        assertEquals(columns - 6, page.getAsJsonArray("list").size());
        // A column's url comes back prefixed with server.url().
        assertEquals(server.url() + "/files/about.html",
                page.getAsJsonArray("list").get(1).getAsJsonObject().get("url").getAsString());
        // A page size of 999 on page 1 still returns columns, not an empty list or an error.
        assertFalse(post("/api/app/index/programList", visitor().with("pageIndex", 1).with("pageSize", 999))
                .getAsJsonObject("response").getAsJsonArray("list").isEmpty());
    }

    /**
     * The fields BaseNetModel.createJson adds to every body; the stub accepts any md5.
     */
    private static Body body() {
        return new Body().with("md5", "0").with("version", 100);
    }

    private static Body visitor() {
        // An empty token and tokenId mark a request with no logged-in user.
        return body().with("token", "").with("tokenId", "");
    }

    private static Body session(String userId) {
        // Seeded tokens are "seed-token-" followed by the user id, as getUser returned in the
        // first test.
        return body().with("token", "seed-token-" + userId).with("tokenId", userId);
    }

    private static class Body {
        /**
         * with() fills this object, and post sends its text as the request body.
         */
        final JsonObject json = new JsonObject();

        /**
         * Numbers stay JSON numbers. Anything else, null included, is stored as its String.valueOf
         * text, so null becomes the string "null".
         */
        Body with(String name, Object value) {
            if (value instanceof Number) {
                json.addProperty(name, (Number) value);
            } else {
                json.addProperty(name, String.valueOf(value));
            }
            return this;
        }
    }

    private JsonObject post(String path, Body body) throws IOException {
        // The status is asserted to be 200 even for refused calls, because a refusal such as 10009
        // arrives in the envelope's code.
        HttpURLConnection conn = (HttpURLConnection) new URL(server.url() + path).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.json.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, conn.getResponseCode());
        try (InputStream in = conn.getInputStream()) {
            // The whole reply must be a single JSON object, the envelope holding code and
            // response.
            JsonElement envelope = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            return envelope.getAsJsonObject();
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        // The stream is read to its end and closed, so the length compared is that of the whole
        // body.
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }
}
