/*
 * Stand-in for the app's backend: the calls of the app's SchoolService (schools, their photos,
 * vlogs, questions and answers), answered by the stub server (see StubServer) from its state.
 * Likes of answers and vlogs (likedBy, unlikedBy, likeCount, likeNum, unlikeNum) are set by
 * PostEndpoints' doDetailLike.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class SchoolEndpoints {
    static final String[] SCHOOL = {"id", "name", "city", "type", "batch", "hierarchy", "adType"};
    static final String[] SCHOOL_MEDIA = {"icon", "adUrl", "adCover", "recruitUrl", "websiteUrl"};
    /**
     * The video every seeded trailer and vlog names.
     */
    static final String VIDEO = "school-video.mp4";

    private SchoolEndpoints() {
    }

    static void register(StubServer server) {
        try {
            server.media().put(VIDEO, "video/mp4", Mp4Writer.build(4, 4, 3, 0x60, 0x90, 0x70));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // List<StaticConfig>: the seeded dictionaries (type, paramList of {name: id, value: text}).
        server.register("/api/app/property/getDictionaries", call -> {
            JsonArray groups = new JsonArray();
            call.state.list("schoolDictionaries").forEach(groups::add);
            return groups;
        });
        // Page<School>: the schools matching every filter given ("" for none); hierarchy is one of
        // a school's comma-separated levels, area its province.
        server.register("/api/app/school/schoolList", call -> {
            String type = call.string("type");
            String batch = call.string("batch");
            String area = call.string("area");
            String hierarchy = call.string("hierarchy");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject school : call.state.list("schools")) {
                if ((type.isEmpty() || type.equals(school.get("type").getAsString()))
                        && (batch.isEmpty() || batch.equals(school.get("batch").getAsString()))
                        && (area.isEmpty() || area.equals(school.get("area").getAsString()))
                        && (hierarchy.isEmpty() || Arrays.asList(school.get("hierarchy").getAsString().split(","))
                        .contains(hierarchy))) {
                    found.add(school(call, school));
                }
            }
            return call.page(found, call.integer("pageIndex"), call.integer("pageSize"));
        });
        // List<School>: the schools whose name, short name or English name begins with the term.
        server.register("/api/app/school/getSchoolByName", call -> {
            String term = call.string("name").trim().toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonObject school : call.state.list("schools")) {
                for (String field : new String[]{"name", "shortName", "englishName"}) {
                    if (!term.isEmpty() && school.has(field)
                            && school.get(field).getAsString().toLowerCase().startsWith(term)) {
                        found.add(school(call, school));
                        break;
                    }
                }
            }
            return found;
        });
        // SchoolDetail: the school, its first vlogs, photos and questions, and how many of each.
        server.register("/api/app/school/schoolDetail", call -> {
            JsonObject school = existing(call.state.list("schools"), call.string("id"), "该院校不存在");
            String id = school.get("id").getAsString();
            List<JsonObject> vlogs = vlogs(call, id);
            List<JsonObject> photos = photos(call, id);
            List<JsonObject> questions = questions(call, id);
            JsonObject detail = new JsonObject();
            detail.add("school", school(call, school));
            detail.add("vlogList", first(vlogs, 4));
            detail.add("pictureList", first(photos, 5));
            detail.add("askList", first(questions, 3));
            detail.addProperty("vlogCount", vlogs.size());
            detail.addProperty("pictureCount", photos.size());
            detail.addProperty("askCount", questions.size());
            return detail;
        });
        // Page<School.Photo> of the school.
        server.register("/api/app/school/schoolPictureList", call ->
                call.page(photos(call, call.string("id")), call.integer("pageIndex"), call.integer("pageSize")));
        // Page<School.VLog> of the school, with the caller's likes.
        server.register("/api/app/school/schoolVlogList", call ->
                call.page(vlogs(call, call.string("id")), call.integer("pageIndex"), call.integer("pageSize")));
        // School.VLog: one vlog with its counts and the caller's likes.
        server.register("/api/app/school/schoolVlogDetail", call ->
                vlog(call, existing(call.state.list("schoolVlogs"), call.string("id"), "该视频已删除")));
        // Page<QuestionTopic> of the school, newest first.
        server.register("/api/app/school/schoolQuestionList", call ->
                call.page(questions(call, call.string("id")), call.integer("pageIndex"), call.integer("pageSize")));
        // QuestionTopic with its answer count.
        server.register("/api/app/school/schoolQuestionDetail", call ->
                question(call, existing(call.state.list("schoolQuestions"), call.string("id"), "该问题已删除")));
        // Page<QuestionTopic.Answer> of the question, newest first, with the caller's likes.
        server.register("/api/app/school/schoolAnswerList", call -> {
            List<JsonObject> answers = new ArrayList<>();
            for (JsonObject answer : newest(call.state.list("schoolAnswers"), "questionId", call.string("id"))) {
                answers.add(answer(call, answer));
            }
            return call.page(answers, call.integer("pageIndex"), call.integer("pageSize"));
        });
        // QuestionTopic.Answer: one answer (the anchor of a message).
        server.register("/api/app/school/schoolAnswerDetail", call ->
                answer(call, existing(call.state.list("schoolAnswers"), call.string("id"), "该回答已删除")));
        // A new question of the signed-in user; an empty one is refused.
        server.register("/api/app/school/addSchoolQuestion", call -> {
            JsonObject user = signedIn(call);
            String text = call.string("questionText").trim();
            existing(call.state.list("schools"), call.string("schoolId"), "该院校不存在");
            if (text.isEmpty()) {
                throw new StubServer.ApiError(0, "请输入问题内容");
            }
            JsonObject question = new JsonObject();
            question.addProperty("id", nextId(call.state.list("schoolQuestions"), 153000));
            question.addProperty("schoolId", call.string("schoolId"));
            question.addProperty("question", text);
            question.addProperty("createTime", System.currentTimeMillis());
            question.add("userId", user.get("id"));
            call.state.list("schoolQuestions").add(question);
            return null;
        });
        // A new answer of the signed-in user to a question; an empty one is refused.
        server.register("/api/app/school/addSchoolAnswer", call -> {
            JsonObject user = signedIn(call);
            String text = call.string("answerText").trim();
            JsonObject question = existing(call.state.list("schoolQuestions"), call.string("questionId"), "该问题已删除");
            if (text.isEmpty()) {
                throw new StubServer.ApiError(0, "请输入回答内容");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("id", nextId(call.state.list("schoolAnswers"), 154000));
            answer.add("questionId", question.get("id"));
            answer.add("schoolId", question.get("schoolId"));
            answer.addProperty("answer", text);
            answer.addProperty("createTime", System.currentTimeMillis());
            answer.add("userId", user.get("id"));
            answer.addProperty("likeCount", 0);
            call.state.list("schoolAnswers").add(answer);
            return null;
        });
        // Deletes an answer of the signed-in user.
        server.register("/api/app/school/deleteSchoolAnswer", call -> {
            JsonObject user = signedIn(call);
            JsonObject answer = existing(call.state.list("schoolAnswers"), call.string("id"), "该回答已删除");
            if (!answer.get("userId").getAsString().equals(user.get("id").getAsString())) {
                throw new StubServer.ApiError(0, "只能删除自己的回答");
            }
            call.state.list("schoolAnswers").remove(answer);
            return null;
        });
        // One more share of the vlog.
        server.register("/api/app/school/updateVlogShareNum", call -> {
            JsonObject vlog = existing(call.state.list("schoolVlogs"), call.string("id"), "该视频已删除");
            vlog.addProperty("shareNum", vlog.get("shareNum").getAsInt() + 1);
            return null;
        });
    }

    /**
     * Whether the user (null for a visitor) is in the item's list of ids (likes of
     * PostEndpoints' doDetailLike).
     */
    private static boolean marked(JsonObject item, String field, JsonObject user) {
        return user != null && item.has(field) && item.getAsJsonArray(field).contains(user.get("id"));
    }

    private static JsonObject signedIn(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.sessionUser();
        if (user == null) {
            throw new StubServer.ApiError(10009, "请先登录");
        }
        return user;
    }

    private static JsonObject existing(List<JsonObject> items, String id, String missing) throws StubServer.ApiError {
        JsonObject item = ServerState.find(items, "id", id);
        if (item == null) {
            throw new StubServer.ApiError(2, missing);
        }
        return item;
    }

    private static String nextId(List<JsonObject> items, int base) {
        int max = base;
        for (JsonObject item : items) {
            max = Math.max(max, item.get("id").getAsInt());
        }
        return String.valueOf(max + 1);
    }

    /**
     * The items of that owner, newest (by createTime) first.
     */
    private static List<JsonObject> newest(List<JsonObject> items, String field, String owner) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items) {
            if (item.get(field).getAsString().equals(owner)) {
                found.add(item);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject item) -> item.get("createTime").getAsLong()).reversed());
        return found;
    }

    private static JsonArray first(List<JsonObject> items, int count) {
        JsonArray array = new JsonArray();
        items.stream().limit(count).forEach(array::add);
        return array;
    }

    private static JsonObject school(StubServer.Call call, JsonObject school) {
        return call.pick(school, SCHOOL, SCHOOL_MEDIA);
    }

    private static List<JsonObject> photos(StubServer.Call call, String schoolId) {
        List<JsonObject> photos = new ArrayList<>();
        for (JsonObject photo : call.state.list("schoolPhotos")) {
            if (photo.get("schoolId").getAsString().equals(schoolId)) {
                photos.add(call.pick(photo, new String[]{"id"}, "url"));
            }
        }
        return photos;
    }

    private static List<JsonObject> vlogs(StubServer.Call call, String schoolId) throws StubServer.ApiError {
        List<JsonObject> vlogs = new ArrayList<>();
        for (JsonObject vlog : call.state.list("schoolVlogs")) {
            if (vlog.get("schoolId").getAsString().equals(schoolId)) {
                vlogs.add(vlog(call, vlog));
            }
        }
        return vlogs;
    }

    private static JsonObject vlog(StubServer.Call call, JsonObject vlog) throws StubServer.ApiError {
        JsonObject user = call.sessionUser();
        JsonObject out = call.pick(vlog, new String[]{"id", "title", "duration", "likeNum", "unlikeNum", "shareNum"},
                "url", "thumb");
        out.addProperty("isLike", marked(vlog, "likedBy", user));
        out.addProperty("isUnLike", marked(vlog, "unlikedBy", user));
        return out;
    }

    private static List<JsonObject> questions(StubServer.Call call, String schoolId) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject question : newest(call.state.list("schoolQuestions"), "schoolId", schoolId)) {
            questions.add(question(call, question));
        }
        return questions;
    }

    private static JsonObject question(StubServer.Call call, JsonObject question) {
        JsonObject out = call.pick(question, new String[]{"id", "schoolId", "question", "createTime"});
        out.addProperty("answerCount", newest(call.state.list("schoolAnswers"), "questionId",
                question.get("id").getAsString()).size());
        out.add("userVM", author(call, question));
        return out;
    }

    private static JsonObject answer(StubServer.Call call, JsonObject answer) throws StubServer.ApiError {
        JsonObject out = call.pick(answer, new String[]{"id", "answer", "createTime", "likeCount"});
        out.addProperty("isLike", marked(answer, "likedBy", call.sessionUser()));
        out.add("userVM", author(call, answer));
        return out;
    }

    /**
     * QuestionTopic.User of the item's userId.
     */
    private static JsonElement author(StubServer.Call call, JsonObject item) {
        JsonObject user = call.state.user(item.get("userId").getAsString());
        JsonObject author = call.pick(user, new String[]{"id", "realName", "sex"});
        author.addProperty("imagePath", call.media(user.get("icon").getAsString()));
        return author;
    }
}
