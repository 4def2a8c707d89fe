/*
 * Stand-in for the app's backend: the message calls of the app's UserService (the message centre's
 * lists), answered by the stub server (see StubServer) from its state.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MessageEndpoints {
    static final String[] MESSAGE = {"id", "messageType", "contentType", "detailType", "contentState", "postId",
            "commentId", "postText", "postType", "commentText", "createTime"};

    private MessageEndpoints() {
    }

    static void register(StubServer server) {
        // List<MsgSummaryInfo>: the unread messages of the user per list (1 likes, 2 @me,
        // 3 comments and replies).
        server.register("/api/app/message/messageTypeUnRead", call -> {
            JsonObject user = owner(call);
            JsonArray list = new JsonArray();
            for (int type = 1; type <= 3; type++) {
                int count = 0;
                for (JsonObject message : messages(call, user, type)) {
                    count += message.get("unread").getAsInt();
                }
                JsonObject info = new JsonObject();
                info.addProperty("messageType", type);
                info.addProperty("messageUrNum", count);
                list.add(info);
            }
            return list;
        });
        // Page<Message>: the asked page of one list, newest first; the page's messages are read
        // from now on. Its unread is 0 for a message read for the first time by this call, which
        // the app keeps as new until it has been on screen.
        server.register("/api/app/message/messageList", call -> {
            JsonObject user = owner(call);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject message : messages(call, user, call.integer("messageType"))) {
                JsonObject sender = call.state.user(message.get("sendUserId").getAsString());
                JsonObject row = call.pick(message, MESSAGE, "postUrl", "targetUrl");
                row.add("sendUserId", sender.get("id"));
                row.add("sendUserName", sender.get("realName"));
                row.add("sex", sender.get("sex"));
                row.addProperty("imagePath", call.media(sender.get("icon").getAsString()));
                JsonArray atUsers = new JsonArray();
                for (String at : message.has("atUserIds") ? message.get("atUserIds").getAsString().split(",") : new String[0]) {
                    atUsers.add(call.pick(call.state.user(at), new String[]{"id", "realName"}));
                }
                row.add("atUserList", atUsers);
                rows.add(row);
            }
            JsonObject page = call.page(rows, call.integer("pageIndex"), call.integer("pageSize"));
            for (JsonElement row : page.getAsJsonArray("list")) {
                JsonObject message = ServerState.find(call.state.messages, "id", row.getAsJsonObject().get("id").getAsString());
                row.getAsJsonObject().addProperty("unread", 1 - message.get("unread").getAsInt());
                message.addProperty("unread", 0);
            }
            return page;
        });
        // Sets one of the user's messages read (state 0) or deleted (state 1).
        server.register("/api/app/message/updateMessageState", call -> {
            JsonObject user = owner(call);
            JsonObject message = ServerState.find(call.state.messages, "id", call.string("messageId"));
            if (message == null || !message.get("toUserId").equals(user.get("id"))) {
                throw new StubServer.ApiError(0, "消息不存在");
            }
            message.addProperty("unread", 0);
            if (call.integer("state") == 1) {
                message.addProperty("deleted", true);
            }
            return null;
        });
    }

    /**
     * The session user; visitors have no messages.
     */
    private static JsonObject owner(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.sessionUser();
        if (user == null) {
            throw new StubServer.ApiError(10009, "请先登录");
        }
        return user;
    }

    /**
     * The user's messages of a list, not deleted, newest first; list 3 holds comments (3) and
     * replies (4).
     */
    private static List<JsonObject> messages(StubServer.Call call, JsonObject user, int list) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject message : call.state.messages) {
            if (Math.min(3, message.get("messageType").getAsInt()) == list && message.get("toUserId").equals(user.get("id"))
                    && !(message.has("deleted") && message.get("deleted").getAsBoolean())) {
                found.add(message);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject message) -> message.get("createTime").getAsLong()).reversed());
        return found;
    }
}
