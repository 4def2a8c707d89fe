/*
 * Starts the app as if user 10001 had logged in before: ahead of the usual startup it copies that
 * user from the test server's state into the app's stored-user preference. Every test that uses
 * this application therefore begins signed in.
 */
package com.dorlelor.ddup;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.Utils;
import com.dorlelor.corelib.CoreKit;

import server.ServerState;

/**
 * A phone whose owner (the seed's user 10001) logged in before: the stored user is there when the
 * process starts. Tests take it with {@code @Config(application = ReturningUser.class)}.
 */
public class ReturningUser extends AppContext {
    @Override
    public void onCreate() {
        // CoreKit's preferences live on Utils' application, which AppContext sets in its onCreate.
        Utils.init(this);
        try {
            ServerState state = Host.server().state();
            // The state object is the lock taken around every read or write of the server's data
            // in these tests.
            synchronized (state) {
                String json = AppContext.getGson().toJson(state.user("10001"));
                // The stored user is the Gson JSON of the server's record, Base64-encoded, under
                // key user.
                CoreKit.preference("sp-user").set("user", new String(EncodeUtils.base64Encode(json)));
            }
        } catch (Exception e) {
            // A failure stops the application from starting, so a test never runs on as a visitor.
            throw new IllegalStateException(e);
        }
        // Called last, so that AppContext's startup already finds the stored user.
        super.onCreate();
    }
}
