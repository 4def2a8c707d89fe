/*
 * Stand-in for the app's backend: publishing (uploads, new posts and works, topics) and the users'
 * pages (top info, their posts, the posts they liked, their fans), answered by the stub server (see
 * StubServer) from its state.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses the lists of PostEndpoints: "posts", "topics" (tags, with topicName: their category) and
 * "follows".
 */
final class PublishEndpoints {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private PublishEndpoints() {
    }

    static void register(StubServer server) {
        // String: the absolute URL of the uploaded file (the multipart part "file").
        server.register("/api/upload/ddupUpload", call -> {
            if (!has(call, "file")) {
                throw new StubServer.ApiError(0, "请选择文件");
            }
            return new JsonPrimitive(call.media(call.string("file")));
        });
        // DynamicBean: the new post (type 1) or work (type 2) of the session's user, shown at once.
        // Neither text nor media: refused.
        server.register("/api/app/user/userPost", call -> {
            JsonObject user = self(call);
            JsonArray media = has(call, "seqUrl") ? call.json("seqUrl").getAsJsonArray() : new JsonArray();
            String text = has(call, "contentText") ? call.string("contentText") : "";
            if (text.trim().isEmpty() && media.size() == 0) {
                throw new StubServer.ApiError(0, "发布内容不能为空");
            }
            JsonObject post = new JsonObject();
            post.addProperty("postId", String.valueOf(130000 + call.state.list("posts").size()));
            post.addProperty("userId", user.get("id").getAsString());
            post.addProperty("contentText", text);
            post.addProperty("contentType", call.integer("contentType"));
            JsonArray contents = new JsonArray();
            String root = call.media("/");
            for (JsonElement element : media) {
                JsonObject item = new JsonObject();
                String url = element.getAsJsonObject().get("postUrl").getAsString();
                item.addProperty("postUrl", url.startsWith(root) ? url.substring(root.length() - 1) : url);
                item.add("seq", element.getAsJsonObject().get("seq"));
                item.addProperty("expTime", System.currentTimeMillis() + DAY);
                contents.add(item);
            }
            post.add("contents", contents);
            post.addProperty("createTime", System.currentTimeMillis());
            for (String count : new String[]{"likeNum", "unlikeNum", "commentNum", "shareNum", "watchNum"}) {
                post.addProperty(count, 0);
            }
            JsonObject tag = has(call, "tagId") ? ServerState.find(call.state.list("topics"), "id", call.string("tagId")) : null;
            if (tag != null) {
                post.add("tag", call.pick(tag, PostEndpoints.TAG));
            }
            post.addProperty("type", call.integer("type"));
            post.addProperty("isDeleted", false);
            post.addProperty("isDisplay", 1);
            for (String ids : new String[]{"tabIds", "likedBy", "unlikedBy"}) {
                post.add(ids, new JsonArray());
            }
            call.state.list("posts").add(post);
            return PostEndpoints.post(call, post, user.get("id").getAsString());
        });
        // Page<DynamicBean>: the posts (type 1) or works (type 2) of the user postId, newest first;
        // checked (someone else's page): only those shown to all.
        server.register("/api/app/user/getPostDetails", call -> {
            String owner = call.string("postId");
            boolean checked = call.json("checked").getAsBoolean();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject post : call.state.list("posts")) {
                if (post.get("userId").getAsString().equals(owner) && post.get("type").getAsInt() == call.integer("type")
                        && !post.get("isDeleted").getAsBoolean() && (!checked || post.get("isDisplay").getAsInt() == 1)) {
                    found.add(post);
                }
            }
            return page(call, found);
        });
        // Page<DynamicBean>: the posts the user userId liked, newest first.
        server.register("/api/app/post/getLikePost", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject post : call.state.list("posts")) {
                if (!post.get("isDeleted").getAsBoolean() && post.getAsJsonArray("likedBy").contains(call.json("userId"))) {
                    found.add(post);
                }
            }
            return page(call, found);
        });
        // UserTopInfo of the user postId as the session's user sees it; likeCount: the likes their
        // posts got.
        server.register("/api/app/user/getTopInfo", call -> {
            String id = call.string("postId");
            JsonObject user = call.state.user(id);
            if (user == null) {
                throw new StubServer.ApiError(0, "用户不存在");
            }
            JsonObject info = call.pick(user, new String[]{"realName", "sex"}, "icon");
            info.add("userSign", user.get("sign"));
            info.addProperty("followType", PostEndpoints.followCode(call, viewer(call), id));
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
            info.addProperty("isDeleted", false);
            return info;
        });
        // Page<FollowUser>: who follows the session's user, latest first, with the user's follow code.
        server.register("/api/app/user/userFans", call -> {
            String me = self(call).get("id").getAsString();
            List<JsonObject> follows = call.state.list("follows");
            List<JsonObject> found = new ArrayList<>();
            for (int i = follows.size() - 1; i >= 0; i--) {
                if (follows.get(i).get("followId").getAsString().equals(me)) {
                    JsonObject fan = call.state.user(follows.get(i).get("userId").getAsString());
                    JsonObject item = call.pick(fan, new String[]{"realName", "sex"}, "icon");
                    item.add("userId", fan.get("id"));
                    item.add("userSign", fan.get("sign"));
                    item.addProperty("followCode", PostEndpoints.followCode(call, me, fan.get("id").getAsString()));
                    item.addProperty("isDeleted", false);
                    found.add(item);
                }
            }
            return call.page(found, Math.max(1, call.integer("pageIndex")), call.integer("pageSize"));
        });
        // Page<PostTopic>: the topics by category, each with its usable tags; the work screen
        // takes its classes from postTagList, the topic chooser from getUserTopicList.
        server.register("/api/app/post/getUserTopicList", PublishEndpoints::topics);
        server.register("/api/app/post/postTagList", PublishEndpoints::topics);
        // Page<PostTopic.Tag>: the usable tags whose name holds tagName.
        server.register("/api/app/post/getTopicByName", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject tag : call.state.list("topics")) {
                if (tag.get("tagName").getAsString().contains(call.string("tagName")) && usable(tag)) {
                    found.add(call.pick(tag, PostEndpoints.TAG));
                }
            }
            return call.page(found, Math.max(1, call.integer("pageIndex")), call.integer("pageSize"));
        });
    }

    private static boolean has(StubServer.Call call, String name) {
        return call.json(name) != null && !call.json(name).isJsonNull();
    }

    private static JsonObject self(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.sessionUser();
        if (user == null) {
            throw new StubServer.ApiError(10009, "请先登录");
        }
        return user;
    }

    /**
     * The id of the session's user; "0" for a visitor.
     */
    private static String viewer(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.sessionUser();
        return user == null ? "0" : user.get("id").getAsString();
    }

    /** A page of the posts, newest first, as the session's user sees them. */
    private static JsonObject page(StubServer.Call call, List<JsonObject> posts) throws StubServer.ApiError {
        posts.sort(Comparator.comparingLong((JsonObject post) -> post.get("createTime").getAsLong()).reversed());
        JsonObject page = call.page(posts, Math.max(1, call.integer("pageIndex")), call.integer("pageSize"));
        JsonArray list = new JsonArray();
        for (JsonElement post : page.getAsJsonArray("list")) {
            list.add(PostEndpoints.post(call, post.getAsJsonObject(), viewer(call)));
        }
        page.add("list", list);
        return page;
    }

    private static JsonObject topics(StubServer.Call call) {
        Map<String, JsonArray> categories = new LinkedHashMap<>();
        for (JsonObject tag : call.state.list("topics")) {
            if (usable(tag)) {
                categories.computeIfAbsent(tag.get("topicName").getAsString(), name -> new JsonArray())
                        .add(call.pick(tag, PostEndpoints.TAG));
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (Map.Entry<String, JsonArray> category : categories.entrySet()) {
            JsonObject topic = new JsonObject();
            topic.addProperty("topicName", category.getKey());
            topic.add("tagSubsetList", category.getValue());
            found.add(topic);
        }
        return call.page(found, Math.max(1, call.integer("pageIndex")), call.integer("pageSize"));
    }

    private static boolean usable(JsonObject tag) {
        return !tag.get("isDisable").getAsBoolean() && !tag.get("isDeleted").getAsBoolean();
    }
}
