/*
 * Stand-in for the app's backend: the calls of the voice module's VoiceService (albums, play lists,
 * work details, listening logs) and the H5 page of a work, answered by the stub server (see
 * StubServer) from its state. Each work's audio is generated at start: a silent MP3 of its duration.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class VoiceEndpoints {
    private static final String[] WORK = {"id", "title", "author", "listenNum", "voiceGroupId"};
    private static final String[] PLAYABLE = {"id", "title", "author", "listenNum", "voiceGroupId", "duration",
            "resourceId"};

    private VoiceEndpoints() {
    }

    static void register(StubServer server) {
        // voiceWorks keep voiceUrl "/files/<name>.mp3" and duration (ms): the audio is made here.
        for (JsonObject work : server.state().list("voiceWorks")) {
            server.media().put(work.get("voiceUrl").getAsString().substring(StubServer.FILES.length()), "audio/mpeg",
                    mp3(work.get("duration").getAsLong()));
        }
        // VoiceGroup: the album with voiceNum and its works (without their audio, which the play
        // list carries).
        server.register("/api/app/voice/getVoiceGroup", call -> {
            JsonObject group = ServerState.find(call.state.list("voiceGroups"), "id", call.string("id"));
            if (group == null) {
                throw new StubServer.ApiError(0, "专辑不存在");
            }
            JsonObject out = call.pick(group, new String[]{"id", "title", "introduce", "listenNum"}, "coverLog");
            JsonArray works = new JsonArray();
            for (JsonObject work : works(call.state, group.get("id").getAsString())) {
                works.add(call.pick(work, WORK, "coverLog"));
            }
            out.addProperty("voiceNum", works.size());
            out.add("voiceWorkList", works);
            return out;
        });
        // List<VoiceWork>: the album's works with their audio.
        server.register("/api/app/voice/getPlayVoiceList", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject work : works(call.state, call.string("voiceGroupId"))) {
                list.add(call.pick(work, PLAYABLE, "coverLog", "voiceUrl"));
            }
            return list;
        });
        // VoiceWork: one work, its audio as a voice of type 1.
        server.register("/api/app/voice/getVoiceDetail", call -> {
            JsonObject work = ServerState.find(call.state.list("voiceWorks"), "id", call.string("id"));
            if (work == null) {
                throw new StubServer.ApiError(0, "作品不存在");
            }
            JsonObject out = call.pick(work, new String[]{"id", "title", "author", "listenNum", "voiceGroupId",
                    "resourceId"}, "coverLog");
            JsonObject voice = new JsonObject();
            voice.addProperty("type", 1);
            voice.addProperty("voiceUrl", call.media(work.get("voiceUrl").getAsString()));
            voice.add("duration", work.get("duration"));
            JsonArray voices = new JsonArray();
            voices.add(voice);
            out.add("voiceList", voices);
            return out;
        });
        // One listened span, kept in voiceLogs; the work counts one listen more. A user's log
        // comes with that user's token, a visitor's with userId "0".
        server.register("/api/app/voice/saveVoiceLog", call -> {
            JsonObject user = call.sessionUser();
            String userId = call.string("userId");
            if (!userId.equals(user == null ? "0" : user.get("id").getAsString())) {
                throw new StubServer.ApiError(0, "无权记录该用户");
            }
            JsonObject work = ServerState.find(call.state.list("voiceWorks"), "id", call.string("voiceId"));
            if (work == null) {
                throw new StubServer.ApiError(0, "作品不存在");
            }
            JsonObject log = new JsonObject();
            for (String field : new String[]{"userId", "voiceId", "resourceId", "startTime", "endTime", "position",
                    "playTime", "duration"}) {
                log.addProperty(field, call.string(field));
            }
            call.state.list("voiceLogs").add(log);
            work.addProperty("listenNum", work.get("listenNum").getAsInt() + 1);
            return null;
        });
        // The work's text and its comments (each anchored by its id, for a commentId link).
        server.registerPage("/h5/media/audio", (query, state) -> {
            JsonObject work = ServerState.find(state.list("voiceWorks"), "id", query.getOrDefault("id", ""));
            if (work == null) {
                return null;
            }
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                    .append(work.get("title").getAsString()).append("</title></head><body><h1>")
                    .append(work.get("title").getAsString()).append("</h1><p>").append(work.get("author").getAsString())
                    .append("</p><article>").append(work.get("text").getAsString()).append("</article><h2>评论</h2>");
            for (JsonObject comment : state.list("voiceComments")) {
                if (comment.get("voiceId").equals(work.get("id"))) {
                    JsonObject user = state.user(comment.get("userId").getAsString());
                    html.append("<p id=\"c").append(comment.get("id").getAsString()).append("\"><b>")
                            .append(user.get("realName").getAsString()).append("</b> ")
                            .append(comment.get("content").getAsString()).append("</p>");
                }
            }
            return html.append("</body></html>").toString();
        });
    }

    private static List<JsonObject> works(ServerState state, String groupId) {
        List<JsonObject> works = new ArrayList<>();
        for (JsonObject work : state.list("voiceWorks")) {
            if (work.get("voiceGroupId").getAsString().equals(groupId)) {
                works.add(work);
            }
        }
        return works;
    }

    /**
     * A silent MP3 (MPEG-1 Layer III, 32 kHz mono at 32 kbit/s: 36 ms frames of 144 bytes, all
     * data zero) at least millis long.
     */
    static byte[] mp3(long millis) {
        int frames = (int) ((millis + 35) / 36);
        byte[] data = new byte[frames * 144];
        for (int i = 0; i < frames; i++) {
            data[i * 144] = (byte) 0xFF;
            data[i * 144 + 1] = (byte) 0xFB;
            data[i * 144 + 2] = (byte) 0x18;
            data[i * 144 + 3] = (byte) 0xC4;
        }
        return data;
    }
}
