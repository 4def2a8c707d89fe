package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.MediaStore;
import server.ServerState;

/**
 * C7: a new avatar taken with the camera, cropped to a square, uploaded and saved on the user;
 * home → My → settings → avatar.
 */
@Config(application = ReturningUser.class)
public class AvatarJobTest extends AppTestCase {

    @Test
    public void avatarTakenWithTheCameraIsCroppedUploadedAndSaved() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ServerState state = Host.server().state();
        JsonObject saved;
        synchronized (state) {
            saved = state.user("10001").deepCopy();
        }
        try {
            LauncherMainActivity home = Host.openHome();
            Activity mine = Host.create(Host.tap(home.findViewById(R.id.iv_user_home)));
            Activity settings = Host.create(Host.tap(mine.findViewById(R.id.ll_setting)));
            settings.findViewById(R.id.iv_user_icon).performClick();
            RecyclerView items = Host.dialog().findViewById(R.id.rv_item_list);
            Host.run(100);
            Activity change = Host.create(Host.tap(items.getChildAt(0)));

            View capture = change.findViewById(R.id.camera_capture_button);
            capture.performClick();
            assertTrue(Host.runUntil(() -> change.findViewById(R.id.iv_complete) != null));
            Host.run(500);
            change.findViewById(R.id.iv_complete).performClick();
            assertTrue(Host.runUntil(change::isFinishing));

            String icon;
            synchronized (state) {
                icon = state.user("10001").get("icon").getAsString();
            }
            assertTrue(icon.startsWith("/files/upload-"));
            MediaStore.Item uploaded = Host.server().media().get(icon.substring("/files/".length()));
            Bitmap picture = BitmapFactory.decodeByteArray(uploaded.data, 0, uploaded.data.length);
            assertNotNull(picture);
            assertEquals(picture.getWidth(), picture.getHeight());
            String url = Host.server().url() + icon;
            assertTrue(Host.runUntil(() -> UserPresenter.getInstance().optUserInfo().map(UserInfo::getIcon)
                    .orElse("").equals(url)));
        } finally {
            synchronized (state) {
                state.users.remove(state.user("10001"));
                state.users.add(0, saved);
            }
        }
    }
}
