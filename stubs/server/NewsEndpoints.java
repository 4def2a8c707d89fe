/*
 * Stand-in for the app's backend: the calls of the app's NewsService, answered by the stub server
 * (see StubServer) from its state.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class NewsEndpoints {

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
    }
}
