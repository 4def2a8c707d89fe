/*
 * Stand-in for the app's backend: publishing (uploads, new posts and works, topics) and the users'
 * own pages (top info, their posts, the posts they liked, the follow graph), answered by the stub
 * server (see StubServer) from its state.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The state's lists: "posts" (DynamicBean fields with userId, type 1 post / 2 work, isDisplay 1 once
 * shown to all, isDeleted), "likes" ({userId, postId, type 1 like / 2 dislike}), "follows"
 * ({userId, followId}: userId follows followId), "topics" ({topicName, type 1 post topics / 2 work
 * classes, tagIds}) and "topicTags" (PostTopic.Tag fields).
 */
final class PublishEndpoints {
    static final String[] POST = {"postId", "userId", "contentText", "contentType", "createTime", "likeNum", "unlikeNum",
            "commentNum", "shareNum", "watchNum", "type", "isDeleted", "isDisplay"};
    static final String[] TAG = {"id", "tagName", "browserNum", "isDisable", "isDeleted"};
    private static final long DAY = 24L * 60 * 60 * 1000;

    private PublishEndpoints() {
    }

    static void register(StubServer server) {
        // String: the absolute URL of the file of the multipart part, stored and served under /files/.
        server.register("/api/upload/ddupUpload", call -> {
            String text = new String(call.data, StandardCharsets.ISO_8859_1);
            String boundary = "--" + call.contentType.substring(call.contentType.indexOf("boundary=") + 9);
            int head = text.indexOf("filename=\"");
            if (head < 0) {
                throw new StubServer.ApiError(0, "请选择文件");
            }
            String fileName = text.substring(head + 10, text.indexOf('"', head + 10));
            int from = text.indexOf("\r\n\r\n", head) + 4;
            int to = text.indexOf("\r\n" + boundary, from);
            byte[] file = new byte[to - from];
            System.arraycopy(call.data, from, file, 0, file.length);
            String name = "upload-" + (call.state.list("uploads").size() + 130000) + "-" + fileName;
            server.media().put(name, contentType(fileName), file);
            JsonObject upload = new JsonObject();
            upload.addProperty("name", name);
            call.state.list("uploads").add(upload);
            return new JsonPrimitive(call.media(StubServer.FILES + name));
        });
        // DynamicBean: the new post (type 1) or work (type 2) of the session's user, shown at once.
        // Neither text nor media: refused.
        server.register("/api/app/user/userPost", call -> {
            JsonObject user = self(call);
            JsonArray media = call.has("seqUrl") ? call.body("seqUrl").getAsJsonArray() : new JsonArray();
            String text = call.has("contentText") ? call.string("contentText").trim() : "";
            if (text.isEmpty() && media.size() == 0) {
                throw new StubServer.ApiError(0, "发布内容不能为空");
            }
            JsonObject post = new JsonObject();
            post.addProperty("postId", String.valueOf(130000 + call.state.list("posts").size()));
            post.addProperty("userId", user.get("id").getAsString());
            post.addProperty("contentText", call.string("contentText"));
            post.addProperty("contentType", call.integer("contentType"));
            JsonArray contents = new JsonArray();
            for (JsonElement element : media) {
                JsonObject item = new JsonObject();
                String url = element.getAsJsonObject().get("postUrl").getAsString();
                String root = call.media("/");
                item.addProperty("postUrl", url.startsWith(root) ? url.substring(root.length() - 1) : url);
                item.add("seq", element.getAsJsonObject().get("seq"));
                contents.add(item);
            }
            post.add("contents", contents);
            post.addProperty("createTime", System.currentTimeMillis());
            for (String count : new String[]{"likeNum", "unlikeNum", "commentNum", "shareNum", "watchNum"}) {
                post.addProperty(count, 0);
            }
            JsonObject tag = call.has("tagId") ? ServerState.find(call.state.list("topicTags"), "id", call.string("tagId")) : null;
            if (tag != null) {
                post.addProperty("tagId", tag.get("id").getAsString());
            }
            post.addProperty("type", call.integer("type"));
            post.addProperty("isDeleted", false);
            post.addProperty("isDisplay", 1);
            call.state.list("posts").add(0, post);
            return post(call, post, user.get("id").getAsString());
        });
        // Page<DynamicBean>: the posts (type 1) or works (type 2) of the user postId, newest first;
        // checked (someone else's page): only those shown to all.
        server.register("/api/app/user/getPostDetails", call -> {
            String owner = call.string("postId");
            boolean checked = call.body("checked").getAsBoolean();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject post : call.state.list("posts")) {
                if (post.get("userId").getAsString().equals(owner) && post.get("type").getAsInt() == call.integer("type")
                        && !post.get("isDeleted").getAsBoolean() && (!checked || post.get("isDisplay").getAsInt() == 1)) {
                    found.add(post(call, post, viewer(call)));
                }
            }
            found.sort(Comparator.comparingLong((JsonObject post) -> post.get("createTime").getAsLong()).reversed());
            return call.page(found, call.integer("pageIndex"), call.integer("pageSize"));
        });
        // Page<DynamicBean>: the posts the user userId liked, latest like first.
        server.register("/api/app/post/getLikePost", call -> {
            List<JsonObject> likes = call.state.list("likes");
            List<JsonObject> found = new ArrayList<>();
            for (int i = likes.size() - 1; i >= 0; i--) {
                JsonObject like = likes.get(i);
                JsonObject post = ServerState.find(call.state.list("posts"), "postId", like.get("postId").getAsString());
                if (like.get("userId").getAsString().equals(call.string("userId")) && like.get("type").getAsInt() == 1
                        && post != null && !post.get("isDeleted").getAsBoolean()) {
                    found.add(post(call, post, viewer(call)));
                }
            }
            return call.page(found, call.integer("pageIndex"), call.integer("pageSize"));
        });
        // UserTopInfo of the user postId as the viewer userId sees it; likeCount: the likes their
        // posts got.
        server.register("/api/app/user/getTopInfo", call -> {
            String id = call.string("postId");
            JsonObject user = call.state.user(id);
            if (user == null) {
                throw new StubServer.ApiError(0, "用户不存在");
            }
            JsonObject info = call.pick(user, new String[]{"realName", "sex"}, "icon");
            info.addProperty("userSign", user.has("sign") ? user.get("sign").getAsString() : "");
            info.addProperty("followType", followCode(call.state, viewer(call), id));
            int fans = 0;
            int follows = 0;
            for (JsonObject follow : call.state.list("follows")) {
                fans += follow.get("followId").getAsString().equals(id) ? 1 : 0;
                follows += follow.get("userId").getAsString().equals(id) ? 1 : 0;
            }
            int likes = 0;
            for (JsonObject post : call.state.list("posts")) {
                if (post.get("userId").getAsString().equals(id) && !post.get("isDeleted").getAsBoolean()) {
                    likes += post.get("likeNum").getAsInt();
                }
            }
            info.addProperty("fansCount", fans);
            info.addProperty("followCount", follows);
            info.addProperty("likeCount", likes);
            info.addProperty("isDeleted", user.has("isDeleted") && user.get("isDeleted").getAsBoolean());
            return info;
        });
        // Page<FollowUser>: who follows the session's user, and whom the user follows; latest first.
        server.register("/api/app/user/userFans", call -> followPage(call, "followId", "userId"));
        server.register("/api/app/user/userFollow", call -> followPage(call, "userId", "followId"));
        // FollowResult: the session's user follows (type 1) or unfollows (2) followId; the code after.
        server.register("/api/app/user/followAndUnFollow", call -> {
            String me = self(call).get("id").getAsString();
            String other = call.string("followId");
            if (call.state.user(other) == null || other.equals(me)) {
                throw new StubServer.ApiError(0, "无法关注该用户");
            }
            List<JsonObject> follows = call.state.list("follows");
            follows.removeIf(f -> f.get("userId").getAsString().equals(me) && f.get("followId").getAsString().equals(other));
            if (call.integer("type") == 1) {
                JsonObject follow = new JsonObject();
                follow.addProperty("userId", me);
                follow.addProperty("followId", other);
                follows.add(follow);
            }
            JsonObject result = new JsonObject();
            result.addProperty("followCode", followCode(call.state, me, other));
            return result;
        });
        // Page<PostTopic>: the post topics (getUserTopicList) or the work classes (postTagList),
        // each with its tags.
        server.register("/api/app/post/getUserTopicList", call -> topicPage(call, 1));
        server.register("/api/app/post/postTagList", call -> topicPage(call, 2));
        // Page<PostTopic.Tag>: the usable tags whose name holds tagName.
        server.register("/api/app/post/getTopicByName", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject tag : call.state.list("topicTags")) {
                if (tag.get("tagName").getAsString().contains(call.string("tagName")) && usable(tag)) {
                    found.add(call.pick(tag, TAG));
                }
            }
            return call.page(found, call.integer("pageIndex"), call.integer("pageSize"));
        });
    }

    /**
     * The post as the viewer sees it: its author's name and icon, the follow code, the viewer's
     * like, its tag and media URLs that expire in a day.
     */
    static JsonObject post(StubServer.Call call, JsonObject post, String viewer) {
        JsonObject bean = call.pick(post, POST);
        JsonObject author = call.state.user(post.get("userId").getAsString());
        bean.addProperty("realName", author.get("realName").getAsString());
        bean.addProperty("icon", call.media(author.get("icon").getAsString()));
        bean.add("sex", author.get("sex"));
        bean.addProperty("followType", followCode(call.state, viewer, post.get("userId").getAsString()));
        for (JsonObject like : call.state.list("likes")) {
            if (like.get("userId").getAsString().equals(viewer) && like.get("postId").equals(post.get("postId"))) {
                bean.addProperty(like.get("type").getAsInt() == 1 ? "isLike" : "isUnLike", true);
            }
        }
        JsonArray contents = new JsonArray();
        for (JsonElement element : post.getAsJsonArray("contents")) {
            JsonObject item = call.pick(element.getAsJsonObject(), new String[]{"seq"}, "postUrl");
            item.addProperty("expTime", System.currentTimeMillis() + DAY);
            contents.add(item);
        }
        bean.add("contents", contents);
        if (post.has("tagId")) {
            bean.add("tag", call.pick(ServerState.find(call.state.list("topicTags"), "id", post.get("tagId").getAsString()), TAG));
        }
        return bean;
    }

    /**
     * 0 none, 1 from follows to, 2 to follows from, 3 both.
     */
    static int followCode(ServerState state, String from, String to) {
        int code = 0;
        for (JsonObject follow : state.list("follows")) {
            String a = follow.get("userId").getAsString();
            String b = follow.get("followId").getAsString();
            code |= a.equals(from) && b.equals(to) ? 1 : 0;
            code |= a.equals(to) && b.equals(from) ? 2 : 0;
        }
        return code;
    }

    private static JsonObject self(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.sessionUser();
        if (user == null) {
            throw new StubServer.ApiError(10009, "请先登录");
        }
        return user;
    }

    /**
     * The id of the session's user; "" for a visitor.
     */
    private static String viewer(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.sessionUser();
        return user == null ? "" : user.get("id").getAsString();
    }

    private static JsonObject followPage(StubServer.Call call, String mine, String theirs) throws StubServer.ApiError {
        String me = self(call).get("id").getAsString();
        List<JsonObject> follows = call.state.list("follows");
        List<JsonObject> found = new ArrayList<>();
        for (int i = follows.size() - 1; i >= 0; i--) {
            if (follows.get(i).get(mine).getAsString().equals(me)) {
                String id = follows.get(i).get(theirs).getAsString();
                JsonObject user = call.state.user(id);
                JsonObject item = call.pick(user, new String[]{"realName", "sex"}, "icon");
                item.addProperty("userId", id);
                item.addProperty("userSign", user.has("sign") ? user.get("sign").getAsString() : "");
                item.addProperty("followCode", followCode(call.state, me, id));
                item.addProperty("isDeleted", false);
                found.add(item);
            }
        }
        return call.page(found, call.integer("pageIndex"), call.integer("pageSize"));
    }

    private static JsonObject topicPage(StubServer.Call call, int type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject topic : call.state.list("topics")) {
            if (topic.get("type").getAsInt() == type) {
                JsonArray tags = new JsonArray();
                for (JsonElement id : topic.getAsJsonArray("tagIds")) {
                    JsonObject tag = ServerState.find(call.state.list("topicTags"), "id", id.getAsString());
                    if (!tag.get("isDisable").getAsBoolean()) {
                        tags.add(call.pick(tag, TAG));
                    }
                }
                JsonObject item = new JsonObject();
                item.add("topicName", topic.get("topicName"));
                item.add("tagSubsetList", tags);
                found.add(item);
            }
        }
        return call.page(found, call.integer("pageIndex"), call.integer("pageSize"));
    }

    private static boolean usable(JsonObject tag) {
        return !tag.get("isDisable").getAsBoolean() && !tag.get("isDeleted").getAsBoolean();
    }

    private static String contentType(String fileName) {
        String lower = fileName.toLowerCase();
        return lower.endsWith(".mp4") ? "video/mp4" : lower.endsWith(".png") ? "image/png" : "image/jpeg";
    }
}
