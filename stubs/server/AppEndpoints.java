/*
 * Stand-in for the app's backend: the calls of the app's AppService (start page, campaign popup,
 * background, update check), answered by the stub server (see StubServer) from its state.
 */
package server;

import com.google.gson.JsonObject;

import java.util.List;

final class AppEndpoints {

    private AppEndpoints() {
    }

    static void register(StubServer server) {
        // StartPageInfo of the latest start page that has begun; isActive until it ends or is
        // disabled, so the app drops the copy it cached. None begun: no response.
        server.register("/api/app/startup/get", call -> {
            long now = System.currentTimeMillis();
            JsonObject page = latestBegun(call.state.startPages, now, null);
            if (page == null) {
                return null;
            }
            JsonObject info = call.pick(page, new String[]{"duration", "type", "isCanSkip"}, "imageUrl", "url");
            info.addProperty("isActive", now <= page.get("endTime").getAsLong()
                    && !(page.has("disabled") && page.get("disabled").getAsBoolean()));
            return info;
        });
        // DDupEvent of the latest running campaign for the caller: visitors (no token) and users
        // see those of their audience and those for "all". A deleted one is still sent, with
        // isDeleted, so the app removes what it stored.
        server.register("/api/app/event/get", call -> {
            long now = System.currentTimeMillis();
            String audience = call.sessionUser() == null ? "visitor" : "user";
            JsonObject event = latestBegun(call.state.events, now, audience);
            if (event == null || now > event.get("endTime").getAsLong()) {
                return null;
            }
            return call.pick(event, new String[]{"id", "type", "frequencyType", "location", "isClosable",
                    "startTime", "endTime", "isDeleted"}, "picture", "url");
        });
        // BackgroundInfo: the last background of the asked type; none clears the app's.
        server.register("/api/app/config/getBackground", call -> {
            int type = call.integer("type");
            JsonObject current = null;
            for (JsonObject background : call.state.backgrounds) {
                if (background.get("type").getAsInt() == type) {
                    current = background;
                }
            }
            return current == null ? null : call.pick(current, new String[]{"id"}, "url");
        });
        // UpgradeInfo of the newest release for the device type when it is newer than the
        // version code sent; forced (3) below the release's minVersionCode, else its own
        // updateType. Nothing newer: no response.
        server.register("/api/app/index/checkUpdate", call -> {
            int deviceType = call.integer("deviceType");
            int version = call.integer("version");
            JsonObject newest = null;
            for (JsonObject release : call.state.releases) {
                if (release.get("deviceType").getAsInt() == deviceType && (newest == null
                        || release.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())) {
                    newest = release;
                }
            }
            if (newest == null || newest.get("versionCode").getAsInt() <= version) {
                return null;
            }
            JsonObject info = call.pick(newest, new String[]{"appVersion", "versionCode", "updateContent"});
            info.addProperty("downloadUrl", call.media(StubServer.FILES + newest.get("file").getAsString()));
            info.addProperty("updateType", version < newest.get("minVersionCode").getAsInt()
                    ? 3 : newest.get("updateType").getAsInt());
            return info;
        });
    }

    /**
     * The item with the latest startTime not after now, among those for the audience (items for
     * "all" match any); a null audience, for start pages, takes every item.
     */
    private static JsonObject latestBegun(List<JsonObject> items, long now, String audience) {
        JsonObject latest = null;
        for (JsonObject item : items) {
            long start = item.get("startTime").getAsLong();
            boolean forCaller = audience == null || List.of("all", audience).contains(item.get("audience").getAsString());
            if (forCaller && start <= now && (latest == null || start > latest.get("startTime").getAsLong())) {
                latest = item;
            }
        }
        return latest;
    }
}
