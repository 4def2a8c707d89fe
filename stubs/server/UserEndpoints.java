/*
 * Stand-in for the app's backend: the calls of the app's UserService, answered by the stub server
 * (see StubServer) from its state.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

final class UserEndpoints {
    static final String[] USER_INFO = {"id", "token", "realName", "sex", "grade", "school", "sign", "phone",
            "qqId", "wxId"};

    private UserEndpoints() {
    }

    static void register(StubServer server) {
        // UserInfo with its token. With a token: the user it names, who must be the id asked.
        // Without one (right after a login, before the app holds a token): a user who has just
        // proven a login gets a new session token.
        server.register("/api/app/user/getUser", call -> {
            String id = call.string("id");
            JsonObject user = call.sessionUser();
            if (user == null) {
                user = call.state.user(id);
                if (user == null || !call.state.pendingLogins.remove(id)) {
                    throw new StubServer.ApiError(10009, "请先登录");
                }
                user.addProperty("token", "tk-" + UUID.randomUUID());
            } else if (!user.get("id").getAsString().equals(id)) {
                throw new StubServer.ApiError(0, "无权查看该用户");
            }
            return call.pick(user, USER_INFO, "icon");
        });
        // Integer: the unread messages of the user; a visitor (no token, userId "0") has none.
        server.register("/api/app/message/unreadNum", call -> {
            JsonObject user = call.sessionUser();
            String userId = call.string("userId");
            if (user == null) {
                return new JsonPrimitive(0);
            }
            if (!user.get("id").getAsString().equals(userId)) {
                throw new StubServer.ApiError(0, "无权查看该用户");
            }
            int count = 0;
            for (JsonObject message : call.state.messages) {
                if (userId.equals(message.get("toUserId").getAsString()) && message.get("unread").getAsInt() == 1) {
                    count++;
                }
            }
            return new JsonPrimitive(count);
        });
    }
}
