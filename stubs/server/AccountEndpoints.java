/*
 * Stand-in for the app's backend: the login, account and feedback calls of the app's UserService
 * and the H5 pages of the account screens, answered by the stub server (see StubServer) from its
 * state. It is the SMS gateway's stand-in as well: it keeps one fresh code per phone and prints it
 * to its log, and tells nobody else.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class AccountEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Ids the server gives new users start here.
     */
    private static final int FIRST_NEW_ID = 110500;

    private AccountEndpoints() {
    }

    static void register(StubServer server) {
        // String: a fresh six-digit code for the phone, which replaces the one it had.
        server.register("/api/app/user/sendCode", call -> sendCode(call.state, phone(call.string("phone"))));
        // LoginResult {uid}: the code proves the phone; an unknown phone becomes a new user.
        server.register("/api/app/user/register", call -> {
            String phone = phone(call.string("phone"));
            checkCode(call.state, phone, call.string("code"), true);
            JsonObject user = ServerState.find(call.state.users, "phone", phone);
            boolean isNew = user == null;
            if (isNew) {
                user = newUser(call.state, phone);
            }
            return login(call.state, user, isNew);
        });
        // {isNew, id}: a known third-party id logs its user in; an unknown one is new.
        server.register("/api/app/user/thirdLogin", call -> {
            JsonObject user = ServerState.find(call.state.users, thirdField(call.integer("type")), call.string("openId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("isNew", user == null);
            if (user != null) {
                answer.addProperty("id", user.get("id").getAsString());
                call.state.pendingLogins.add(user.get("id").getAsString());
            }
            return answer;
        });
        // LoginResult {uid, isNew}: the phone's code proves it. A new user (with the platform's
        // name and icon) is bound to the third-party id at once; the user of a known phone is
        // bound by the updateOpenId the app then sends, if its owner agrees.
        server.register("/api/app/user/thirdBind", call -> {
            String phone = phone(call.string("phone"));
            checkCode(call.state, phone, call.string("phoneCode"), true);
            JsonObject user = ServerState.find(call.state.users, "phone", phone);
            boolean isNew = user == null;
            if (isNew) {
                user = newUser(call.state, phone);
                if (!call.string("nickName").trim().isEmpty()) {
                    user.addProperty("realName", call.string("nickName"));
                }
                user.addProperty("icon", call.string("avatar"));
                user.addProperty(thirdField(call.integer("type")), call.string("openId"));
            }
            return login(call.state, user, isNew);
        });
        server.register("/api/app/user/updateOpenId", call -> {
            String field = thirdField(call.integer("type"));
            String openId = call.string("openId");
            JsonObject other = ServerState.find(call.state.users, field, openId);
            // without a session: a user who has just proven a login (thirdBind)
            JsonObject user = call.sessionUser() == null && call.state.pendingLogins.contains(call.string("id"))
                    ? call.state.user(call.string("id")) : self(call, "id");
            if (other != null && other != user) {
                throw new StubServer.ApiError(0, "该账号已绑定其他用户");
            }
            user.addProperty(field, openId);
            return null;
        });
        // The device's pushes go to this user ("0": nobody).
        server.register("/api/app/message/updateDeviceToken", call -> {
            String userId = call.string("userId");
            if (!userId.equals("0")) {
                self(call, "userId");
            }
            List<JsonObject> devices = call.state.list("devices");
            JsonObject device = ServerState.find(devices, "deviceToken", call.string("deviceToken"));
            if (device == null) {
                device = new JsonObject();
                device.addProperty("deviceToken", call.string("deviceToken"));
                devices.add(device);
            }
            device.addProperty("userId", userId);
            device.addProperty("deviceType", call.integer("deviceType"));
            return null;
        });
        server.register("/api/h5/addFeedback", call -> {
            String content = call.optString("content");
            if (content == null || content.isEmpty()) {
                throw new StubServer.ApiError(0, "请填写反馈内容");
            }
            List<JsonObject> feedbacks = call.state.list("feedbacks");
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", String.valueOf(feedbacks.size() + 1));
            feedback.addProperty("userId", call.string("userId"));
            feedback.addProperty("name", call.optString("name"));
            feedback.addProperty("contact", call.optString("contact"));
            feedback.addProperty("content", content);
            if (call.optString("type") != null) {
                feedback.addProperty("type", call.integer("type"));
            }
            feedback.addProperty("time", System.currentTimeMillis());
            feedbacks.add(feedback);
            return new JsonPrimitive("反馈成功");
        });
        server.register("/api/app/user/updateUserinfo", call -> {
            JsonObject user = self(call, "id");
            String name = call.optString("realname");
            if (name == null || name.trim().isEmpty()) {
                throw new StubServer.ApiError(0, "昵称不能为空");
            }
            user.addProperty("realName", name);
            user.addProperty("sex", call.integer("sex"));
            copy(call, "userLevel", user, "grade");
            copy(call, "school", user, "school");
            copy(call, "userSign", user, "sign");
            String icon = call.optString("imagePath");
            if (icon != null) {
                // this server's own URLs are kept as paths, as the seed keeps them
                user.addProperty("icon", icon.startsWith(call.media("/")) ? icon.substring(call.media("/").length() - 1) : icon);
            }
            return new JsonPrimitive("修改成功");
        });
        // String: the absolute URL of the uploaded picture (the multipart part "file").
        server.register("/api/upload/imageUpload", call -> {
            String file = call.optString("file");
            if (file == null || !file.startsWith(StubServer.FILES)) {
                throw new StubServer.ApiError(0, "请选择图片");
            }
            return new JsonPrimitive(call.media(file));
        });
        // The code of the phone, checked and kept for the next step.
        server.register("/api/app/user/onlyValidCode", call -> {
            self(call, "id");
            checkCode(call.state, call.string("phone"), call.string("code"), false);
            return new JsonPrimitive("验证成功");
        });
        // A code to the user's own phone.
        server.register("/api/app/user/changePhoneAndSendCode", call -> {
            JsonObject user = self(call, "id");
            if (!user.get("phone").getAsString().equals(call.string("oldPhone"))) {
                throw new StubServer.ApiError(0, "手机号与账号不符");
            }
            return sendCode(call.state, call.string("oldPhone"));
        });
        // With the old phone's code proven: a code to the new phone, if no one has that number.
        server.register("/api/app/user/changePhoneAndSendCodeToNewPhone", call -> {
            JsonObject user = self(call, "id");
            if (!user.get("phone").getAsString().equals(call.string("oldPhone"))) {
                throw new StubServer.ApiError(0, "手机号与账号不符");
            }
            checkCode(call.state, call.string("oldPhone"), call.string("oldPhoneCode"), false);
            String phone = phone(call.string("newPhone"));
            if (ServerState.find(call.state.users, "phone", phone) != null) {
                throw new StubServer.ApiError(0, "该手机号已注册");
            }
            return sendCode(call.state, phone);
        });
        // The new phone's code proven: it becomes the user's phone.
        server.register("/api/app/user/changePhoneAndValidCode", call -> {
            JsonObject user = self(call, "id");
            String phone = phone(call.string("phone"));
            checkCode(call.state, phone, call.string("code"), true);
            if (ServerState.find(call.state.users, "phone", phone) != null) {
                throw new StubServer.ApiError(0, "该手机号已注册");
            }
            codes(call.state).remove(ServerState.find(codes(call.state), "phone", user.get("phone").getAsString()));
            user.addProperty("phone", phone);
            return new JsonPrimitive("更换成功");
        });
        // The user and the session are gone.
        server.register("/api/app/user/deleteUser", call -> {
            call.state.users.remove(self(call, "id"));
            return new JsonPrimitive("注销成功");
        });

        // H5 pages of the seed's "h5Pages" {path, type (the query's, if any), title, text}.
        Set<String> paths = new HashSet<>();
        for (JsonObject page : server.state().list("h5Pages")) {
            paths.add(page.get("path").getAsString());
        }
        for (String path : paths) {
            server.registerPage(path, (query, state) -> {
                for (JsonObject page : state.list("h5Pages")) {
                    if (page.get("path").getAsString().equals(path)
                            && (!page.has("type") || page.get("type").getAsString().equals(query.get("type")))) {
                        return html(page.get("title").getAsString(), page.get("text").getAsString());
                    }
                }
                return null;
            });
        }
        // The parent monitor page: the code a parent enters to follow this user, made on first ask.
        server.registerPage("/h5/wx/parentCode", (query, state) -> {
            JsonObject user = state.user(String.valueOf(query.get("userId")));
            if (user == null) {
                return null;
            }
            List<JsonObject> codes = state.list("parentCodes");
            JsonObject code = ServerState.find(codes, "userId", user.get("id").getAsString());
            if (code == null) {
                code = new JsonObject();
                code.addProperty("userId", user.get("id").getAsString());
                code.addProperty("code", String.format("%08d", RANDOM.nextInt(100_000_000)));
                codes.add(code);
            }
            return html("家长监督", user.get("realName").getAsString() + " 的家长监督码：" + code.get("code").getAsString()
                    + "。家长在公众号中输入此码，即可查看学习情况。");
        });
    }

    private static String html(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
    }

    /**
     * The session's user, who must be the one the field names.
     */
    private static JsonObject self(StubServer.Call call, String idField) throws StubServer.ApiError {
        JsonObject user = call.sessionUser();
        if (user == null) {
            throw new StubServer.ApiError(10009, "请先登录");
        }
        if (!user.get("id").getAsString().equals(call.string(idField))) {
            throw new StubServer.ApiError(0, "无权修改该用户");
        }
        return user;
    }

    private static void copy(StubServer.Call call, String from, JsonObject user, String to) {
        String value = call.optString(from);
        if (value != null) {
            user.addProperty(to, value);
        }
    }

    private static String phone(String phone) throws StubServer.ApiError {
        if (!phone.matches("1\\d{10}")) {
            throw new StubServer.ApiError(0, "请输入正确的手机号");
        }
        return phone;
    }

    private static String thirdField(int type) {
        return type == 1 ? "wxId" : type == 2 ? "qqId" : "wbId";
    }

    private static List<JsonObject> codes(ServerState state) {
        return state.list("smsCodes");
    }

    private static JsonPrimitive sendCode(ServerState state, String phone) {
        List<JsonObject> codes = codes(state);
        codes.remove(ServerState.find(codes, "phone", phone));
        JsonObject code = new JsonObject();
        code.addProperty("phone", phone);
        code.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
        codes.add(code);
        System.out.println("[sms] " + phone + ": " + code.get("code").getAsString());
        return new JsonPrimitive("验证码已发送");
    }

    private static void checkCode(ServerState state, String phone, String code, boolean use) throws StubServer.ApiError {
        JsonObject sent = ServerState.find(codes(state), "phone", phone);
        if (sent == null || !sent.get("code").getAsString().equals(code)) {
            throw new StubServer.ApiError(0, "验证码错误");
        }
        if (use) {
            codes(state).remove(sent);
        }
    }

    private static JsonObject newUser(ServerState state, String phone) {
        int id = FIRST_NEW_ID;
        while (state.user(String.valueOf(id)) != null) {
            id++;
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(id));
        user.addProperty("realName", "用户" + phone.substring(7));
        user.addProperty("sex", 0);
        user.addProperty("grade", "12");
        user.addProperty("school", "");
        user.addProperty("sign", "");
        user.addProperty("phone", phone);
        user.addProperty("qqId", "");
        user.addProperty("wxId", "");
        state.users.add(user);
        return user;
    }

    /**
     * The user takes a session token with the next getUser.
     */
    private static JsonObject login(ServerState state, JsonObject user, boolean isNew) {
        state.pendingLogins.add(user.get("id").getAsString());
        JsonObject result = new JsonObject();
        result.addProperty("uid", user.get("id").getAsString());
        result.addProperty("isNew", isNew);
        return result;
    }
}
