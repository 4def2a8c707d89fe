/*
 * Stand-in for the app's backend: the calls of the app's NewsService, answered by the stub server
 * (see StubServer) from its state, and the news H5 pages.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class NewsEndpoints {
    static final String[] NEWS = {"id", "title", "content", "createTime", "seeNum", "type"};

    private NewsEndpoints() {
    }

    static void register(StubServer server) {
        // Page<ColumnInfo>: the columns in their order, the asked page of them.
        server.register("/api/app/index/programList", call -> {
            List<JsonObject> columns = new ArrayList<>(call.state.columns);
            columns.sort(Comparator.comparingInt(column -> column.get("order").getAsInt()));
            List<JsonObject> infos = new ArrayList<>();
            for (JsonObject column : columns) {
                infos.add(call.pick(column, new String[]{"name"}, "cover", "url"));
            }
            return call.page(infos, call.integer("pageIndex"), call.integer("pageSize"));
        });
        // List<NewsTag>: the news tags in their order.
        server.register("/api/app/index/newsTagList", call -> {
            List<JsonObject> tags = new ArrayList<>(call.state.list("newsTags"));
            tags.sort(Comparator.comparingInt(tag -> tag.get("order").getAsInt()));
            JsonArray list = new JsonArray();
            for (JsonObject tag : tags) {
                list.add(call.pick(tag, new String[]{"id", "name"}));
            }
            return list;
        });
        // Page<News>: the news carrying the tag, newest first.
        server.register("/api/app/index/newsList", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject news : newest(call)) {
                if (news.getAsJsonArray("tagIds").contains(new JsonPrimitive(call.string("tagId")))) {
                    found.add(news(call, news));
                }
            }
            return call.page(found, call.integer("pageIndex"), call.integer("pageSize"));
        });
        // Page<News>: the news whose title holds the words, newest first.
        server.register("/api/app/index/getNewsByTitle", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject news : newest(call)) {
                if (news.get("title").getAsString().contains(call.string("title").trim())) {
                    found.add(news(call, news));
                }
            }
            return call.page(found, call.integer("pageIndex"), call.integer("pageSize"));
        });
        // Page<CollectNews>: the user's saved news, last saved first; with a lastId, those after
        // that mark.
        server.register("/api/app/index/newsMarkList", call -> {
            JsonObject user = loggedIn(call);
            List<JsonObject> marks = new ArrayList<>();
            for (JsonObject mark : call.state.list("newsMarks")) {
                if (mark.get("userId").equals(user.get("id"))) {
                    JsonObject news = ServerState.find(call.state.list("news"), "id", mark.get("projectId").getAsString());
                    JsonObject collect = news(call, news);
                    collect.add("id", mark.get("id"));
                    collect.add("projectId", news.get("id"));
                    marks.add(collect);
                }
            }
            String lastId = call.string("lastId");
            JsonObject last = ServerState.find(marks, "id", lastId);
            if (last != null) {
                marks = marks.subList(marks.indexOf(last) + 1, marks.size());
                return call.page(marks, 1, call.integer("pageSize"));
            }
            return call.page(marks, call.integer("pageIndex"), call.integer("pageSize"));
        });
        // Saves the news for the user, or drops it when saved already: {marked}.
        server.register("/api/app/index/doNewsMark", call -> {
            JsonObject user = loggedIn(call);
            String projectId = call.string("projectId");
            if (ServerState.find(call.state.list("news"), "id", projectId) == null) {
                throw new StubServer.ApiError(2, "资讯不存在");
            }
            List<JsonObject> marks = call.state.list("newsMarks");
            JsonObject result = new JsonObject();
            for (JsonObject mark : marks) {
                if (mark.get("userId").equals(user.get("id")) && mark.get("projectId").getAsString().equals(projectId)) {
                    marks.remove(mark);
                    result.addProperty("marked", false);
                    return result;
                }
            }
            int id = 160500;
            for (JsonObject mark : marks) {
                id = Math.max(id, mark.get("id").getAsInt() + 1);
            }
            JsonObject mark = new JsonObject();
            mark.addProperty("id", String.valueOf(id));
            mark.add("userId", user.get("id"));
            mark.addProperty("projectId", projectId);
            marks.add(0, mark);
            result.addProperty("marked", true);
            return result;
        });
        // Drops one of the user's saved news by the mark's id.
        server.register("/api/app/index/deleteNewsMark", call -> {
            JsonObject user = loggedIn(call);
            JsonObject mark = ServerState.find(call.state.list("newsMarks"), "id", call.string("id"));
            if (mark == null || !mark.get("userId").equals(user.get("id"))) {
                throw new StubServer.ApiError(0, "收藏不存在");
            }
            call.state.list("newsMarks").remove(mark);
            return null;
        });
        // The news page of each news (AppConfig.Net.NEWS_URL): each opening counts a view. Its save
        // button calls doNewsMark with the user the JS bridge gives, then tells the app through sendEvent.
        for (JsonObject each : server.state().list("news")) {
            String id = each.get("id").getAsString();
            server.registerPage("/h5/lesson/news/" + id, (query, state) -> page(ServerState.find(state.list("news"), "id", id)));
        }
    }

    private static String page(JsonObject news) {
        String id = news.get("id").getAsString();
        news.addProperty("seeNum", news.get("seeNum").getAsInt() + 1);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + text(news, "title") + "</title></head><body>"
                + "<h1>" + text(news, "title") + "</h1><p>" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(news.get("createTime").getAsLong()))
                + " 阅读 " + text(news, "seeNum") + "</p>"
                + "<img src=\"" + news.get("cover").getAsString() + "\" width=\"100%\"><p>" + text(news, "content") + "</p>"
                + "<button onclick=\"mark()\">收藏</button><script>\n"
                + "function mark() {\n"
                + "  var user = appWindow.getCurrentUser();\n"
                + "  if (!user) { appWindow.openUrl(JSON.stringify({url: 'local://ddup.app/login'})); return; }\n"
                + "  user = JSON.parse(user);\n"
                + "  var xhr = new XMLHttpRequest();\n"
                + "  xhr.open('POST', '/api/app/index/doNewsMark');\n"
                + "  xhr.setRequestHeader('Content-Type', 'application/json');\n"
                + "  xhr.onload = function () {\n"
                + "    var answer = JSON.parse(xhr.responseText);\n"
                + "    appWindow.handleResponse(xhr.responseText);\n"
                + "    if (answer.code != 1) { appWindow.toast(answer.message); return; }\n"
                + "    appWindow.sendEvent(JSON.stringify({type: 'CollectionEvent',\n"
                + "        event: {action: answer.response.marked ? 'add' : 'delete', id: '" + id + "'}}));\n"
                + "    appWindow.toast(answer.response.marked ? '已收藏' : '已取消收藏');\n"
                + "  };\n"
                + "  xhr.send(JSON.stringify({md5: '', version: 0, token: user.token, tokenId: user.id, userId: user.id,\n"
                + "      projectId: '" + id + "'}));\n"
                + "}\n</script></body></html>";
    }

    private static JsonObject loggedIn(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = call.sessionUser();
        if (user == null) {
            throw new StubServer.ApiError(10009, "请先登录");
        }
        return user;
    }

    private static List<JsonObject> newest(StubServer.Call call) {
        List<JsonObject> all = new ArrayList<>(call.state.list("news"));
        all.sort(Comparator.comparingLong((JsonObject news) -> news.get("createTime").getAsLong()).reversed());
        return all;
    }

    /**
     * News as the app reads it: type 1 opens its url, the others their H5 page.
     */
    private static JsonObject news(StubServer.Call call, JsonObject news) {
        return call.pick(news, NEWS, "cover", "url");
    }

    private static String text(JsonObject item, String field) {
        return item.get(field).getAsString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
