/*
 * Stand-in for the app's backend: the calls of the app's DynamicService, answered by the stub
 * server (see StubServer) from its state.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class DynamicEndpoints {

    private DynamicEndpoints() {
    }

    static void register(StubServer server) {
        // List<TabInfo>: the tags not hidden, in their order.
        server.register("/api/app/user/getTagList", call -> {
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject tag : call.state.tags) {
                if (!(tag.has("hidden") && tag.get("hidden").getAsBoolean())) {
                    shown.add(tag);
                }
            }
            shown.sort(Comparator.comparingInt(tag -> tag.get("order").getAsInt()));
            JsonArray list = new JsonArray();
            for (JsonObject tag : shown) {
                list.add(call.pick(tag, new String[]{"id", "name"}));
            }
            return list;
        });
    }
}
