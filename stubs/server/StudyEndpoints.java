/*
 * Stand-in for the app's backend: a user's study calls (the study plan, the watched part of a
 * lesson, a lesson's paper and its answers, the study time), answered by the stub server
 * (see StubServer) from its state.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Seed lists: "papers" (TestPaper fields with the questions' correct answers, plus lessonId),
 * "plans" {userId, lessonId}, "videoLogs" {userId, lessonId, videoLog 0..10000}, "answers"
 * {userId, lessonId, paperId, score, doTime, createTime, answerItems} and "usages" (StudyRecord
 * fields plus userId).
 */
final class StudyEndpoints {

    private StudyEndpoints() {
    }

    static void register(StubServer server) {
        server.register("/api/app/my/addUserPlanList", call -> {
            String userId = user(call, "userId");
            JsonObject lesson = LessonEndpoints.lesson(call.state, call.string("lessonId"));
            if (lesson == null) {
                throw new StubServer.ApiError(0, "课程不存在");
            }
            if (plan(call.state, userId, lesson) != null) {
                throw new StubServer.ApiError(0, "该课程已在学习计划中");
            }
            JsonObject plan = new JsonObject();
            plan.addProperty("userId", userId);
            plan.add("lessonId", lesson.get("id"));
            call.state.list("plans").add(plan);
            return null;
        });
        server.register("/api/app/my/delUserPlanList", call -> {
            String userId = user(call, "userId");
            JsonObject lesson = LessonEndpoints.lesson(call.state, call.string("lessonId"));
            JsonObject plan = lesson == null ? null : plan(call.state, userId, lesson);
            if (plan == null) {
                throw new StubServer.ApiError(0, "该课程不在学习计划中");
            }
            call.state.list("plans").remove(plan);
            return null;
        });
        // Page<StudyPlan>: the lessons of the plan, with how far they were watched (progress,
        // finished when whole) and the answer's id once the paper was answered.
        server.register("/api/app/my/getUserPlanList", call -> {
            String userId = user(call, "id");
            List<JsonObject> plans = new ArrayList<>();
            for (JsonObject plan : call.state.list("plans")) {
                JsonObject lesson = LessonEndpoints.lesson(call.state, plan.get("lessonId").getAsString());
                if (plan.get("userId").getAsString().equals(userId)) {
                    JsonObject bean = LessonEndpoints.lessonBean(call, lesson);
                    int watched = watched(call.state, userId, lesson.get("id").getAsString());
                    bean.addProperty("progress", String.valueOf(watched));
                    bean.addProperty("isFinish", watched >= 10000);
                    JsonObject answer = answer(call.state, userId, lesson);
                    if (answer != null) {
                        bean.add("paperAnswerId", answer.get("id"));
                    }
                    plans.add(bean);
                }
            }
            return call.page(plans, Math.max(1, call.integer("pageIndex")), call.integer("pageSize"));
        });
        // VideoLog: the watched part, 0..10000.
        server.register("/api/app/lesson/getUserVideoLog", call -> {
            JsonObject log = new JsonObject();
            log.addProperty("videoLog", watched(call.state, user(call, "userId"), call.string("lessonId")));
            return log;
        });
        server.register("/api/app/lesson/saveUserVideoLog", call -> {
            String userId = user(call, "userId");
            JsonObject log = videoLog(call.state, userId, call.string("lessonId"));
            if (log == null) {
                log = new JsonObject();
                log.addProperty("userId", userId);
                log.addProperty("lessonId", call.string("lessonId"));
                call.state.list("videoLogs").add(log);
            }
            log.addProperty("videoLog", Math.max(0, Math.min(10000, call.integer("videoPlayedTime"))));
            return null;
        });
        // TestPaper of a lesson.
        server.register("/api/app/lesson/getPaperByLessonId", call -> {
            JsonObject lesson = LessonEndpoints.lesson(call.state, call.string("id"));
            JsonObject paper = lesson == null ? null : paper(call.state, lesson);
            if (paper == null) {
                throw new StubServer.ApiError(0, "该课程没有练习");
            }
            return paperBean(paper);
        });
        // Scores each answer against the paper and keeps them; one answer a user and lesson.
        server.register("/api/app/lesson/answerSubmit", call -> {
            String userId = user(call, "userId");
            JsonObject paper = ServerState.find(call.state.list("papers"), "id", call.string("id"));
            if (paper == null) {
                throw new StubServer.ApiError(0, "试卷不存在");
            }
            JsonObject lesson = LessonEndpoints.lesson(call.state, paper.get("lessonId").getAsString());
            if (answer(call.state, userId, lesson) != null) {
                throw new StubServer.ApiError(0, "已提交过该练习");
            }
            JsonArray items = new JsonArray();
            float sum = 0;
            for (JsonElement element : call.body().getAsJsonArray("answerItems")) {
                JsonObject item = element.getAsJsonObject();
                JsonObject question = ServerState.find(questions(paper), "id", item.get("questionId").getAsString());
                boolean right = question != null && item.has("content")
                        && question.get("correct").getAsString().equals(item.get("content").getAsString());
                float score = right ? question.get("score").getAsFloat() : 0;
                sum += score;
                item.addProperty("doRight", right);
                item.addProperty("score", number(score));
                items.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("id", "a-" + userId + "-" + lesson.get("id").getAsString());
            answer.addProperty("userId", userId);
            answer.add("lessonId", lesson.get("id"));
            answer.add("paperId", paper.get("id"));
            answer.addProperty("score", number(sum));
            answer.addProperty("doTime", call.integer("doTime"));
            answer.addProperty("createTime", System.currentTimeMillis());
            answer.add("answerItems", items);
            call.state.list("answers").add(answer);
            return new JsonObject();
        });
        // PaperReportResponse: the paper with its correct answers and the user's answer; refused
        // while the paper is not answered.
        server.register("/api/app/lesson/getUserAnswer", call -> {
            JsonObject lesson = LessonEndpoints.lesson(call.state, call.string("lessonId"));
            JsonObject answer = lesson == null ? null : answer(call.state, user(call, "userId"), lesson);
            if (answer == null) {
                throw new StubServer.ApiError(0, "尚未作答");
            }
            JsonObject report = new JsonObject();
            report.add("paper", paperBean(paper(call.state, lesson)));
            report.add("answer", call.pick(answer, new String[]{"answerItems", "score", "doTime", "createTime"}));
            return report;
        });
        // StudyRecord of the user, or none.
        server.register("/api/app/my/getUserUsage", call -> {
            JsonObject usage = ServerState.find(call.state.list("usages"), "userId", user(call, "userId"));
            return usage == null ? null : call.pick(usage, new String[]{"todayTime", "continuousTime", "allTime", "lastUpdate"});
        });
        server.register("/api/app/my/saveUserUsage", call -> {
            String userId = user(call, "userId");
            JsonObject usage = ServerState.find(call.state.list("usages"), "userId", userId);
            if (usage == null) {
                usage = new JsonObject();
                usage.addProperty("userId", userId);
                call.state.list("usages").add(usage);
            }
            for (String field : new String[]{"todayTime", "continuousTime", "allTime", "lastUpdate"}) {
                usage.addProperty(field, Long.parseLong(call.string(field)));
            }
            return null;
        });
    }

    /**
     * The id the body names under that field, which must be the session's user.
     */
    private static String user(StubServer.Call call, String field) throws StubServer.ApiError {
        JsonObject user = call.sessionUser();
        if (user == null) {
            throw new StubServer.ApiError(10009, "请先登录");
        }
        if (!user.get("id").getAsString().equals(call.string(field))) {
            throw new StubServer.ApiError(0, "无权操作该用户");
        }
        return call.string(field);
    }

    static JsonObject plan(ServerState state, String userId, JsonObject lesson) {
        for (JsonObject plan : state.list("plans")) {
            if (plan.get("userId").getAsString().equals(userId) && plan.get("lessonId").equals(lesson.get("id"))) {
                return plan;
            }
        }
        return null;
    }

    static JsonObject answer(ServerState state, String userId, JsonObject lesson) {
        for (JsonObject answer : state.list("answers")) {
            if (answer.get("userId").getAsString().equals(userId) && answer.get("lessonId").equals(lesson.get("id"))) {
                return answer;
            }
        }
        return null;
    }

    static JsonObject paper(ServerState state, JsonObject lesson) {
        return ServerState.find(state.list("papers"), "lessonId", lesson.get("id").getAsString());
    }

    /**
     * The paper as the app gets it, with its score and question count.
     */
    static JsonObject paperBean(JsonObject paper) {
        JsonObject bean = paper.deepCopy();
        float sum = 0;
        for (JsonElement title : bean.getAsJsonArray("titleItems")) {
            for (JsonElement question : title.getAsJsonObject().getAsJsonArray("questionItems")) {
                sum += question.getAsJsonObject().get("score").getAsFloat();
            }
        }
        bean.remove("lessonId");
        bean.addProperty("score", number(sum));
        bean.addProperty("questionCount", questions(paper).size());
        return bean;
    }

    static List<JsonObject> questions(JsonObject paper) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement title : paper.getAsJsonArray("titleItems")) {
            for (JsonElement question : title.getAsJsonObject().getAsJsonArray("questionItems")) {
                questions.add(question.getAsJsonObject());
            }
        }
        return questions;
    }

    private static JsonObject videoLog(ServerState state, String userId, String lessonId) {
        for (JsonObject log : state.list("videoLogs")) {
            if (log.get("userId").getAsString().equals(userId) && log.get("lessonId").getAsString().equals(lessonId)) {
                return log;
            }
        }
        return null;
    }

    private static int watched(ServerState state, String userId, String lessonId) {
        JsonObject log = videoLog(state, userId, lessonId);
        return log == null ? 0 : log.get("videoLog").getAsInt();
    }

    private static String number(float value) {
        return value % 1 == 0 ? String.valueOf((int) value) : String.valueOf(value);
    }
}
