/*
 * Stand-in for the app's backend: the posts, topics, comments, replies and follows of the app's
 * DynamicService, CommonService and UserService, answered by the stub server (see StubServer) from
 * its state. Reports go to AccountEndpoints' addFeedback.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The state lists, items with the field names of the app's beans:
 * "posts" (DynamicBean; realName, icon, sex, isLike, isUnLike and followType are worked out per
 * viewer; plus official, tabIds: the square's tabs it shows in, likedBy, unlikedBy: user ids),
 * "topics" (PostTopic.Tag, plus topicName: its category),
 * "follows" ({userId, followId}: userId follows followId),
 * "comments" (Comment with content.text, plus mentionIds, original, likedBy),
 * "replies" (ReplyInfo, plus mentionIds, original, likedBy).
 */
final class PostEndpoints {
    static final String[] POST = {"postId", "userId", "contentText", "contentType", "createTime", "likeNum",
            "unlikeNum", "commentNum", "shareNum", "watchNum", "tag", "type", "isDeleted", "isDisplay"};
    static final String[] TAG = {"id", "tagName", "browserNum", "isDisable", "isDeleted"};
    /** The lists that doDetailLike marks, by its evaluateType, with their count field. */
    static final Map<Integer, String[]> LIKED = Map.of(1, new String[]{"posts", "postId", "likeNum"},
            2, new String[]{"comments", "id", "likeCount"}, 3, new String[]{"replies", "id", "likeCount"},
            6, new String[]{"schoolAnswers", "id", "likeCount"}, 7, new String[]{"schoolVlogs", "id", "likeNum"});
    /**
     * The video of the seeded video post (its cover is a seeded PNG).
     */
    static final String VIDEO = "post-129001.mp4";
    private static int nextId = 125000;

    private PostEndpoints() {
    }

    static void register(StubServer server) {
        try {
            server.media().put(VIDEO, "video/mp4", Mp4Writer.build(4, 4, 1, 0xA0, 0x40, 0xB0));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Page<DynamicBean>, newest first. type 1: with a tagId the posts of that topic, without
        // one the viewer's own posts and those of the people the viewer follows; type 2: the posts
        // of the square's tab.
        server.register("/api/app/user/getIndexPostList", call -> {
            String viewer = viewer(call);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject post : shown(call)) {
                if (inFeed(call, post, viewer)) {
                    found.add(post);
                }
            }
            JsonObject page = call.page(found, Math.max(1, call.integer("pageIndex")), call.integer("pageSize"));
            page.add("list", posts(call, page.getAsJsonArray("list"), viewer));
            return page;
        });
        // List<DynamicBean>: the official posts of the same feed, shown above it.
        server.register("/api/app/user/getOfficialPostDetailList", call -> {
            String viewer = viewer(call);
            JsonArray list = new JsonArray();
            for (JsonObject post : shown(call)) {
                if (post.has("official") && post.get("official").getAsBoolean()
                        && (call.string("tagId").isEmpty() || inFeed(call, post, viewer))) {
                    list.add(post);
                }
            }
            return posts(call, list, viewer);
        });
        // DynamicBean; a deleted post answers code 2.
        server.register("/api/app/user/v115/getPostDetail", call -> post(call, find(call, "posts", "postId",
                call.string("postId")), viewer(call)));
        server.register("/api/app/post/saveUserViewPost", call -> count(live(call, call.string("postId")), "watchNum", 1));
        server.register("/api/app/post/updatePostShareNum", call -> count(live(call, call.string("postId")), "shareNum", 1));
        // The author's own post only: then marked deleted.
        server.register("/api/app/user/deleteDetail", call -> {
            JsonObject post = live(call, call.string("postId"));
            if (!post.get("userId").getAsString().equals(user(call))) {
                throw new StubServer.ApiError(0, "只能删除自己的动态");
            }
            post.addProperty("isDeleted", true);
            return null;
        });
        // type 1 like / 2 dislike, isTourist 1 set / 2 cancel, evaluateType: which list (LIKED).
        server.register("/api/app/user/doDetailLike", call -> {
            String user = user(call);
            String[] target = LIKED.get(call.integer("evaluateType"));
            if (target == null) {
                throw new StubServer.ApiError(0, "不支持的类型");
            }
            JsonObject item = find(call, target[0], target[1], call.string("postId"));
            boolean dislike = call.integer("type") == 2 && (target[0].equals("posts") || target[0].equals("schoolVlogs"));
            JsonArray marks = ids(item, dislike ? "unlikedBy" : "likedBy");
            boolean set = call.integer("isTourist") == 1;
            if (set != marks.contains(new JsonPrimitive(user))) {
                if (set) {
                    marks.add(user);
                } else {
                    marks.remove(new JsonPrimitive(user));
                }
                count(item, dislike ? "unlikeNum" : target[2], set ? 1 : -1);
            }
            return null;
        });
        // FollowResult: the follow code after the change (type 1 follow, 2 unfollow).
        server.register("/api/app/user/followAndUnFollow", call -> {
            String user = user(call);
            String other = call.string("followId");
            if (call.state.user(other) == null || other.equals(user)) {
                throw new StubServer.ApiError(0, "无法关注该用户");
            }
            List<JsonObject> follows = call.state.list("follows");
            follows.removeIf(f -> f.get("userId").getAsString().equals(user) && f.get("followId").getAsString().equals(other));
            if (call.integer("type") == 1) {
                JsonObject follow = new JsonObject();
                follow.addProperty("userId", user);
                follow.addProperty("followId", other);
                follows.add(follow);
            }
            JsonObject result = new JsonObject();
            result.addProperty("followCode", followCode(call, user, other));
            return result;
        });
        // Page<FollowUser>: whom the user follows, with the viewer's follow code.
        server.register("/api/app/user/userFollow", call -> {
            String viewer = viewer(call);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject other : followed(call, call.string("userId"))) {
                JsonObject item = call.pick(other, new String[]{"realName", "sex"}, "icon");
                item.add("userId", other.get("id"));
                item.add("userSign", other.get("sign"));
                item.addProperty("followCode", followCode(call, viewer, other.get("id").getAsString()));
                item.addProperty("isDeleted", false);
                found.add(item);
            }
            return call.page(found, Math.max(1, call.integer("pageIndex")), call.integer("pageSize"));
        });
        // Page<UserInfo>: whom the user follows, for the @ picker.
        server.register("/api/app/user/getAllFollow", call -> users(call, followed(call, user(call))));
        // Page<UserInfo>: other users whose name holds the word.
        server.register("/api/app/user/getUserListByName", call -> {
            String user = user(call);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject other : call.state.users) {
                if (!other.get("id").getAsString().equals(user) && other.get("realName").getAsString().contains(call.string("name"))) {
                    found.add(other);
                }
            }
            return users(call, found);
        });
        // PostTopic.Tag; each look counts as a view of the topic.
        server.register("/api/app/post/getTagById", call -> {
            JsonObject topic = find(call, "topics", "id", call.string("tagId"));
            count(topic, "browserNum", 1);
            return call.pick(topic, TAG);
        });
        // Page<Comment> of a post, newest first, each with its reply count and first reply.
        server.register("/api/app/post/getPostCommentList", call -> {
            String viewer = viewer(call);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject comment : call.state.list("comments")) {
                if (comment.get("postId").getAsString().equals(call.string("postId"))) {
                    found.add(comment);
                }
            }
            found.sort(Comparator.comparingLong((JsonObject c) -> c.get("createTime").getAsLong()).reversed());
            JsonObject page = call.page(found, Math.max(1, call.integer("pageIndex")), call.integer("pageSize"));
            JsonArray list = new JsonArray();
            for (JsonElement comment : page.getAsJsonArray("list")) {
                list.add(comment(call, comment.getAsJsonObject(), viewer));
            }
            page.add("list", list);
            return page;
        });
        // Page<ReplyInfo> of a comment, oldest first; page 0 (a preview) is the first page.
        server.register("/api/app/post/getCommentReplyList", call -> {
            String viewer = viewer(call);
            List<JsonObject> found = replies(call, call.string("commentId"));
            JsonObject page = call.page(found, Math.max(1, call.integer("pageIndex")), call.integer("pageSize"));
            JsonArray list = new JsonArray();
            for (JsonElement reply : page.getAsJsonArray("list")) {
                list.add(reply(call, reply.getAsJsonObject(), viewer));
            }
            page.add("list", list);
            return page;
        });
        server.register("/api/app/post/getPostComment", call -> comment(call, find(call, "comments", "id",
                call.optString("commentId")), viewer(call)));
        // ReplyResult: the reply and its comment.
        server.register("/api/app/post/getCommentReply", call -> {
            JsonObject reply = find(call, "replies", "id", call.optString("replyId"));
            JsonObject result = new JsonObject();
            result.add("comment", comment(call, find(call, "comments", "id", reply.get("commentId").getAsString()), viewer(call)));
            result.add("reply", reply(call, reply, viewer(call)));
            return result;
        });
        // Comment: commentText holds the mentions as {userId}; the post counts one more comment.
        server.register("/api/app/post/addPostComments", call -> {
            JsonObject post = live(call, call.string("postId"));
            JsonObject comment = written(call, "commentText");
            comment.add("postId", post.get("postId"));
            JsonObject content = new JsonObject();
            content.add("text", comment.remove("commentText"));
            comment.add("content", content);
            call.state.list("comments").add(comment);
            count(post, "commentNum", 1);
            return comment(call, comment, comment.get("userId").getAsString());
        });
        // ReplyInfo, under a comment.
        server.register("/api/app/post/addCommentReply", call -> {
            JsonObject comment = find(call, "comments", "id", call.string("commentId"));
            JsonObject reply = written(call, "replyText");
            reply.add("commentId", comment.get("id"));
            call.state.list("replies").add(reply);
            return reply(call, reply, reply.get("userId").getAsString());
        });
        // The writer's own comment, with its replies; the post counts one comment less.
        server.register("/api/app/post/deletePostComments", call -> {
            JsonObject comment = own(call, "comments");
            call.state.list("comments").remove(comment);
            call.state.list("replies").removeIf(r -> r.get("commentId").equals(comment.get("id")));
            JsonObject post = ServerState.find(call.state.list("posts"), "postId", comment.get("postId").getAsString());
            count(post, "commentNum", -1);
            return null;
        });
        server.register("/api/app/post/deleteCommentReply", call -> {
            call.state.list("replies").remove(own(call, "replies"));
            return null;
        });
    }

    /** The session user's id; a visitor is refused. */
    private static String user(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.sessionUser();
        if (user == null) {
            throw new StubServer.ApiError(10009, "请先登录");
        }
        return user.get("id").getAsString();
    }

    /** The session user's id, or "0" for a visitor. */
    private static String viewer(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.sessionUser();
        return user == null ? "0" : user.get("id").getAsString();
    }

    private static JsonObject find(StubServer.Call call, String list, String field, String id) throws StubServer.ApiError {
        JsonObject item = ServerState.find(call.state.list(list), field, id);
        if (item == null) {
            throw new StubServer.ApiError(0, "内容不存在");
        }
        return item;
    }

    /** A post not deleted; a deleted one answers code 2. */
    private static JsonObject live(StubServer.Call call, String postId) throws StubServer.ApiError {
        JsonObject post = find(call, "posts", "postId", postId);
        if (post.get("isDeleted").getAsBoolean()) {
            throw new StubServer.ApiError(2, "该动态已被删除");
        }
        return post;
    }

    /** An item of the list named by the body's id, written by the session user. */
    private static JsonObject own(StubServer.Call call, String list) throws StubServer.ApiError {
        JsonObject item = find(call, list, "id", call.string("id"));
        if (!item.get("userId").getAsString().equals(user(call))) {
            throw new StubServer.ApiError(0, "只能删除自己的评论");
        }
        return item;
    }

    /** A new comment or reply of the session user from the body: the text field must hold words. */
    private static JsonObject written(StubServer.Call call, String textField) throws StubServer.ApiError {
        String user = user(call);
        if (call.string(textField).trim().isEmpty()) {
            throw new StubServer.ApiError(0, "内容不能为空");
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", String.valueOf(nextId++));
        item.addProperty("userId", user);
        item.addProperty("createTime", System.currentTimeMillis());
        item.addProperty(textField, call.string(textField));
        item.addProperty("original", call.string("original"));
        item.add("mentionIds", call.json("mentionIds"));
        item.addProperty("likeCount", 0);
        item.add("likedBy", new JsonArray());
        return item;
    }

    private static JsonObject count(JsonObject item, String field, int by) {
        item.addProperty(field, Math.max(0, item.get(field).getAsInt() + by));
        return null;
    }

    private static JsonArray ids(JsonObject item, String field) {
        if (!item.has(field)) {
            item.add(field, new JsonArray());
        }
        return item.getAsJsonArray(field);
    }

    /** The posts shown to everyone (not deleted, audited), newest first. */
    private static List<JsonObject> shown(StubServer.Call call) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject post : call.state.list("posts")) {
            if (!post.get("isDeleted").getAsBoolean() && post.get("isDisplay").getAsInt() == 1) {
                shown.add(post);
            }
        }
        shown.sort(Comparator.comparingLong((JsonObject p) -> p.get("createTime").getAsLong()).reversed());
        return shown;
    }

    private static boolean inFeed(StubServer.Call call, JsonObject post, String viewer) {
        String tagId = call.string("tagId");
        if (call.integer("type") == 2) {
            return ids(post, "tabIds").contains(new JsonPrimitive(tagId));
        }
        if (!tagId.isEmpty()) {
            return post.has("tag") && post.getAsJsonObject("tag").get("id").getAsString().equals(tagId);
        }
        return viewer.equals(post.get("userId").getAsString()) || follows(call, viewer, post.get("userId").getAsString());
    }

    private static boolean follows(StubServer.Call call, String user, String other) {
        for (JsonObject follow : call.state.list("follows")) {
            if (follow.get("userId").getAsString().equals(user) && follow.get("followId").getAsString().equals(other)) {
                return true;
            }
        }
        return false;
    }

    /** 0 none, 1 the viewer follows the other, 2 the other follows the viewer, 3 both. */
    static int followCode(StubServer.Call call, String viewer, String other) {
        return (follows(call, viewer, other) ? 1 : 0) + (follows(call, other, viewer) ? 2 : 0);
    }

    private static List<JsonObject> followed(StubServer.Call call, String user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject follow : call.state.list("follows")) {
            if (follow.get("userId").getAsString().equals(user)) {
                found.add(call.state.user(follow.get("followId").getAsString()));
            }
        }
        return found;
    }

    private static JsonObject users(StubServer.Call call, List<JsonObject> users) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : users) {
            found.add(call.pick(user, new String[]{"id", "realName", "sex", "sign"}, "icon"));
        }
        return call.page(found, Math.max(1, call.integer("pageIndex")), call.integer("pageSize"));
    }

    private static JsonArray posts(StubServer.Call call, JsonArray posts, String viewer) throws StubServer.ApiError {
        JsonArray list = new JsonArray();
        for (JsonElement post : posts) {
            list.add(post(call, post.getAsJsonObject(), viewer));
        }
        return list;
    }

    /** The DynamicBean of a post as the viewer sees it, with its author and media. */
    static JsonObject post(StubServer.Call call, JsonObject post, String viewer) throws StubServer.ApiError {
        if (post.get("isDeleted").getAsBoolean()) {
            throw new StubServer.ApiError(2, "该动态已被删除");
        }
        JsonObject bean = call.pick(post, POST);
        author(call, bean, post.get("userId").getAsString());
        bean.addProperty("isLike", ids(post, "likedBy").contains(new JsonPrimitive(viewer)));
        bean.addProperty("isUnLike", ids(post, "unlikedBy").contains(new JsonPrimitive(viewer)));
        bean.addProperty("followType", followCode(call, viewer, post.get("userId").getAsString()));
        JsonArray contents = new JsonArray();
        for (JsonElement item : ids(post, "contents")) {
            contents.add(call.pick(item.getAsJsonObject(), new String[]{"seq", "expTime"}, "postUrl"));
        }
        bean.add("contents", contents);
        return bean;
    }

    private static void author(StubServer.Call call, JsonObject bean, String userId) {
        JsonObject author = call.state.user(userId);
        bean.add("realName", author.get("realName"));
        bean.add("sex", author.get("sex"));
        bean.addProperty("icon", call.media(author.get("icon").getAsString()));
    }

    private static JsonArray mentioned(StubServer.Call call, JsonObject item) {
        JsonArray users = new JsonArray();
        for (JsonElement id : ids(item, "mentionIds")) {
            JsonObject user = call.state.user(id.getAsString());
            if (user != null) {
                users.add(call.pick(user, new String[]{"id", "realName"}));
            }
        }
        return users;
    }

    private static List<JsonObject> replies(StubServer.Call call, String commentId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject reply : call.state.list("replies")) {
            if (reply.get("commentId").getAsString().equals(commentId)) {
                found.add(reply);
            }
        }
        found.sort(Comparator.comparingLong(r -> r.get("createTime").getAsLong()));
        return found;
    }

    private static JsonObject comment(StubServer.Call call, JsonObject comment, String viewer) {
        JsonObject bean = call.pick(comment, new String[]{"id", "postId", "userId", "createTime", "likeCount"});
        author(call, bean, comment.get("userId").getAsString());
        JsonObject content = new JsonObject();
        content.add("text", comment.getAsJsonObject("content").get("text"));
        content.add("userList", mentioned(call, comment));
        bean.add("content", content);
        bean.addProperty("isLike", ids(comment, "likedBy").contains(new JsonPrimitive(viewer)));
        List<JsonObject> replies = replies(call, comment.get("id").getAsString());
        if (!replies.isEmpty()) {
            JsonObject reply = new JsonObject();
            reply.addProperty("replyNum", replies.size());
            reply.add("replyInfo", reply(call, replies.get(0), viewer));
            bean.add("reply", reply);
        }
        return bean;
    }

    private static JsonObject reply(StubServer.Call call, JsonObject reply, String viewer) {
        JsonObject bean = call.pick(reply, new String[]{"id", "commentId", "userId", "createTime", "replyText", "likeCount"});
        author(call, bean, reply.get("userId").getAsString());
        bean.add("userList", mentioned(call, reply));
        bean.addProperty("isLike", ids(reply, "likedBy").contains(new JsonPrimitive(viewer)));
        return bean;
    }
}
