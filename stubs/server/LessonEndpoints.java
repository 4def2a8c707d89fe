/*
 * Stand-in for the app's backend: the lesson calls of the app's LessonService (the lesson home,
 * categories, lists, a lesson's page, teachers, search) and the lessons' videos, answered by the
 * stub server (see StubServer) from its state.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.mp4parser.Container;
import org.mp4parser.muxer.MemoryDataSourceImpl;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.tracks.AACTrackImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Seed lists: "lessons" (Lesson fields with media paths, plus userLevel, teacherId, leaderId,
 * categoryId, hot, recommend, removed and seconds: the length of the generated video),
 * "teachers" (TeacherInfo fields), "categories", "hotSearches" and "banners" (AdBanner fields
 * plus scope).
 */
final class LessonEndpoints {
    private static final String[] LESSON = {"id", "title", "intro", "subjectId"};
    private static final String[] TEACHER = {"id", "name", "intro", "viewCount"};

    private LessonEndpoints() {
    }

    static void register(StubServer server) {
        ServerState state = server.state();
        for (JsonObject lesson : state.list("lessons")) {
            if (lesson.has("seconds")) {
                String name = "lesson-" + lesson.get("id").getAsString() + ".mp4";
                server.media().put(name, "video/mp4", video(lesson.get("seconds").getAsInt()));
                lesson.addProperty("videoUrl", StubServer.FILES + name);
            }
        }
        // List<AdBanner> of the scope asked.
        server.register("/api/app/index/getBanner", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject banner : call.state.list("banners")) {
                if (banner.get("scope").getAsInt() == call.integer("scope")) {
                    list.add(call.pick(banner, new String[]{"type"}, "image", "url"));
                }
            }
            return list;
        });
        // HomeResponse: the hot and the recommended lessons of the grade.
        server.register("/api/app/index/getRecommendAndHot", call -> {
            JsonObject home = new JsonObject();
            home.add("hot", lessons(call, l -> flag(l, "hot")));
            home.add("recommend", lessons(call, l -> flag(l, "recommend")));
            return home;
        });
        server.register("/api/app/index/getHotSearch", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject word : call.state.list("hotSearches")) {
                list.add(call.pick(word, new String[]{"word"}));
            }
            return list;
        });
        // Page<Category> of a subject.
        server.register("/api/app/lesson/getCategories", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject category : call.state.list("categories")) {
                if (category.get("subjectId").getAsString().equals(call.string("subjectId"))) {
                    found.add(category);
                }
            }
            return call.page(found, call.integer("pageIndex"), call.integer("pageSize"));
        });
        // List<Lesson>: type 1 the hot ones, 2 the recommended ones; else those of a subject's
        // category (an empty category: the whole subject).
        server.register("/api/app/lesson/getLessons", call -> {
            if (call.optString("type") != null) {
                String flag = call.integer("type") == 1 ? "hot" : "recommend";
                return lessons(call, l -> flag(l, flag));
            }
            String categoryId = call.optString("categoryId") == null ? "" : call.string("categoryId");
            return lessons(call, l -> l.get("subjectId").getAsString().equals(call.string("subjectId"))
                    && (categoryId.isEmpty() || l.get("categoryId").getAsString().equals(categoryId)));
        });
        // List<Lesson>: the other lessons of the lesson's subject.
        server.register("/api/h5/getOtherLessons", call -> {
            JsonObject of = lesson(call.state, call.string("id"));
            return lessons(call, l -> of != null && l != of && l.get("subjectId").equals(of.get("subjectId")));
        });
        // LessonDetailResult; a removed lesson answers code 2.
        server.register("/api/h5/getH5LessonDetail", call -> {
            JsonObject lesson = lesson(call.state, call.string("lessonId"));
            if (lesson == null || flag(lesson, "removed")) {
                throw new StubServer.ApiError(2, "该课程已下架");
            }
            String userId = call.string("userId");
            JsonObject detail = new JsonObject();
            detail.add("lesson", lessonBean(call, lesson));
            detail.add("teacher", teacherBean(call, lesson.get("teacherId").getAsString()));
            if (lesson.has("leaderId")) {
                detail.add("teacherLeader", teacherBean(call, lesson.get("leaderId").getAsString()));
            }
            detail.addProperty("isFavorite", StudyEndpoints.plan(call.state, userId, lesson) != null);
            JsonObject paper = StudyEndpoints.paper(call.state, lesson);
            if (paper != null) {
                detail.add("paper", StudyEndpoints.paperBean(paper));
            }
            detail.addProperty("isAnswerd", StudyEndpoints.answer(call.state, userId, lesson) != null);
            return detail;
        });
        // TeacherInfo; each look counts as a view.
        server.register("/api/h5/getTeacherDetail", call -> {
            JsonObject teacher = ServerState.find(call.state.list("teachers"), "id", call.string("id"));
            if (teacher == null) {
                throw new StubServer.ApiError(0, "老师不存在");
            }
            teacher.addProperty("viewCount", teacher.get("viewCount").getAsInt() + 1);
            return teacherBean(call, call.string("id"));
        });
        server.register("/api/h5/getTeacherAllLessons", call ->
                lessons(call, l -> l.get("teacherId").getAsString().equals(call.string("id"))));
        // List<Lesson> whose titles hold the words asked.
        server.register("/api/app/index/search", call ->
                lessons(call, l -> l.get("title").getAsString().contains(call.string("title").trim())));
    }

    static JsonObject lesson(ServerState state, String id) {
        return ServerState.find(state.list("lessons"), "id", id);
    }

    /**
     * The Lesson bean: its teacher's name and head, and its paper's id and question count.
     */
    static JsonObject lessonBean(StubServer.Call call, JsonObject lesson) {
        JsonObject bean = call.pick(lesson, LESSON, "cover", "videoUrl");
        JsonObject teacher = ServerState.find(call.state.list("teachers"), "id", lesson.get("teacherId").getAsString());
        bean.add("teacherName", teacher.get("name"));
        bean.addProperty("teacherHead", call.media(teacher.get("head").getAsString()));
        JsonObject paper = StudyEndpoints.paper(call.state, lesson);
        if (paper != null) {
            bean.add("paperId", paper.get("id"));
            bean.addProperty("questionCount", StudyEndpoints.questions(paper).size());
        }
        return bean;
    }

    /**
     * The lessons of the caller's grade that are not removed and pass the test.
     */
    private static JsonArray lessons(StubServer.Call call, Predicate<JsonObject> test) {
        JsonArray list = new JsonArray();
        for (JsonObject lesson : call.state.list("lessons")) {
            if (!flag(lesson, "removed") && (call.optString("userLevel") == null
                    || lesson.get("userLevel").getAsInt() == call.integer("userLevel")) && test.test(lesson)) {
                list.add(lessonBean(call, lesson));
            }
        }
        return list;
    }

    private static JsonObject teacherBean(StubServer.Call call, String id) {
        JsonObject teacher = ServerState.find(call.state.list("teachers"), "id", id);
        return call.pick(teacher, TEACHER, "head", "imagePath", "photo");
    }

    private static boolean flag(JsonObject item, String name) {
        return item.has(name) && item.get(name).getAsBoolean();
    }

    /**
     * An MP4 of that many seconds: one AAC track of silence (44.1 kHz mono, ADTS frames of 1024
     * samples put in an MP4 by org.mp4parser).
     */
    static byte[] video(int seconds) {
        byte[] silence = {0x21, 0x10, 0x04, 0x60, (byte) 0x8C, 0x1C};
        int length = 7 + silence.length;
        ByteArrayOutputStream adts = new ByteArrayOutputStream();
        for (int frame = 0; frame < seconds * 44100 / 1024; frame++) {
            adts.write(0xFF);
            adts.write(0xF1);
            adts.write(0x50);
            adts.write(0x40 | length >> 11);
            adts.write(length >> 3 & 0xFF);
            adts.write((length & 7) << 5 | 0x1F);
            adts.write(0xFC);
            adts.write(silence, 0, silence.length);
        }
        try {
            Movie movie = new Movie();
            movie.addTrack(new AACTrackImpl(new MemoryDataSourceImpl(adts.toByteArray())));
            Container mp4 = new DefaultMp4Builder().build(movie);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            mp4.writeContainer(Channels.newChannel(out));
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
