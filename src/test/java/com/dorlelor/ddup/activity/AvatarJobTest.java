/*
 * Replaces user 10001's avatar, once from the camera and once from a gallery the test supplies,
 * and checks the square upload the server keeps. Gallery is a content provider registered under
 * the media store's authority. Its static rows stand in for the phone's pictures, so the app's
 * album queries read them. Each test snapshots the server's user and restores it in finally.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.MediaStore;
import server.ServerState;

/**
 * A new avatar taken with the camera or picked from the gallery, cropped to a square,
 * uploaded and saved on the user; home → My → settings → avatar.
 */
@Config(application = ReturningUser.class)
public class AvatarJobTest extends AppTestCase {

    @Test
    public void avatarTakenWithTheCameraIsCroppedUploadedAndSaved() throws Exception {
        // Without the granted permission the camera screen could not capture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        JsonObject saved = user();
        try {
            Activity change = changeIcon(0);

            View capture = change.findViewById(R.id.camera_capture_button);
            capture.performClick();
            // The complete button appears once the capture reaches the crop step.
            assertTrue(Host.runUntil(() -> change.findViewById(R.id.iv_complete) != null));
            // The crop view is given time to settle before completing.
            Host.run(500);
            change.findViewById(R.id.iv_complete).performClick();
            assertTrue(Host.runUntil(change::isFinishing));

            Bitmap picture = uploadedIcon();
            // Whatever the camera frame's shape, the crop makes the upload square.
            assertEquals(picture.getWidth(), picture.getHeight());
        } finally {
            restore(saved);
        }
    }

    /** Home → My → settings → the avatar, then the chooser's row: 0 the camera, 1 the album. */
    private static Activity changeIcon(int row) throws Exception {
        LauncherMainActivity home = Host.openHome();
        Activity mine = Host.create(Host.tap(home.findViewById(R.id.iv_user_home)));
        Activity settings = Host.create(Host.tap(mine.findViewById(R.id.ll_setting)));
        settings.findViewById(R.id.iv_user_icon).performClick();
        RecyclerView items = Host.dialog().findViewById(R.id.rv_item_list);
        // Lets the chooser's list lay out, so that its rows exist for getChildAt.
        Host.run(100);
        return Host.create(Host.tap(items.getChildAt(row)));
    }

    private static JsonObject user() throws Exception {
        ServerState state = Host.server().state();
        synchronized (state) {
            // A deep copy serves both as the snapshot and as a fresh read after the upload.
            return state.user("10001").deepCopy();
        }
    }

    /**
     * The picture the server keeps as the user's new icon, which the app's user then shows.
     */
    private static Bitmap uploadedIcon() throws Exception {
        String icon = user().get("icon").getAsString();
        // The server stores a path relative to its address, which the app prefixes with the server
        // URL.
        assertTrue(icon.startsWith("/files/upload-"));
        String url = Host.server().url() + icon;
        assertTrue(Host.runUntil(() -> UserPresenter.getInstance().optUserInfo().map(UserInfo::getIcon)
                .orElse("").equals(url)));
        // The media key is the path without /files/; for example, /files/upload-x gives upload-x.
        MediaStore.Item uploaded = Host.server().media().get(icon.substring("/files/".length()));
        // decodeByteArray returns null for bytes that are not an image, which the next check
        // catches.
        Bitmap picture = BitmapFactory.decodeByteArray(uploaded.data, 0, uploaded.data.length);
        assertNotNull(picture);
        return picture;
    }

    private static void restore(JsonObject saved) throws Exception {
        ServerState state = Host.server().state();
        synchronized (state) {
            state.users.remove(state.user("10001"));
            // Back at the head of the list, as restoreUser does in AccountJobTest.
            state.users.add(0, saved);
        }
    }

    /** The album path: the gallery's pictures by album (MediaAlbumSelectDialog), one picked and saved. */
    @Test
    public void avatarPickedFromAnAlbumOfTheGalleryIsSaved() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Two pictures in two albums: a 300 by 400 one in Camera and a 200 by 120 one in
        // Screenshots.
        Gallery.add("Camera", 300, 400);
        Gallery.add("Screenshots", 200, 120);
        // Registers Gallery under the authority media, which the media store's content URIs use,
        // so the app's queries reach it.
        Robolectric.setupContentProvider(Gallery.class, "media");
        JsonObject saved = user();
        try {
            Activity change = changeIcon(1);
            RecyclerView pictures = change.findViewById(R.id.rv_media_list);
            // Everything in the gallery shows first: both pictures.
            assertTrue(Host.runUntil(() -> pictures.getChildCount() == 2));

            change.findViewById(R.id.tv_title).performClick();
            // Tapping the title opens the album list as a popup window.
            PopupWindow albums = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            RecyclerView albumList = albums.getContentView().findViewById(R.id.rv_albumList);
            // Lets the popup's list lay out its rows.
            Host.run(100);
            View screenshots = null;
            for (int i = 0; i < albumList.getChildCount(); i++) {
                if (Host.texts(albumList.getChildAt(i)).contains("Screenshots")) {
                    screenshots = albumList.getChildAt(i);
                }
            }
            // Stays null, and fails here, when no row shows Screenshots.
            screenshots.performClick();
            // Choosing the album filters the grid to its single picture.
            assertTrue(Host.runUntil(() -> pictures.getChildCount() == 1));
            assertEquals("Screenshots", ((TextView) change.findViewById(R.id.tv_title)).getText().toString());
            pictures.getChildAt(0).performClick();
            assertTrue(Host.runUntil(() -> change.findViewById(R.id.iv_complete) != null));
            Host.run(500);
            change.findViewById(R.id.iv_complete).performClick();
            assertTrue(Host.runUntil(change::isFinishing));

            Bitmap picture = uploadedIcon();
            // The 200 by 120 picture crops to a square on its shorter side, so 120 by 120.
            assertEquals(120, picture.getHeight());
            assertEquals(120, picture.getWidth());
        } finally {
            restore(saved);
        }
    }

    /** A phone without pictures: the album list opens, with no album to offer. */
    @Test
    public void anEmptyGalleryOffersNoAlbum() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // rows is static and keeps the pictures an earlier test added, so it is emptied first.
        Gallery.rows.clear();
        Robolectric.setupContentProvider(Gallery.class, "media");
        Activity change = changeIcon(1);
        TextView title = change.findViewById(R.id.tv_title);
        // The grid starts on all photos even when there are none.
        assertTrue(Host.runUntil(() -> "所有照片".equals(title.getText().toString())));
        // Gives the empty load time to finish before the title is tapped.
        Host.run(300);

        title.performClick();
        PopupWindow albums = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(albums.isShowing());
        // With no rows, no album is built.
        assertEquals(0, ((RecyclerView) albums.getContentView().findViewById(R.id.rv_albumList)).getAdapter().getItemCount());
    }

    /** The phone's gallery (the host's part): the media store's rows of the pictures it holds. */
    public static class Gallery extends ContentProvider {
        private static final java.util.List<Object[]> rows = new java.util.ArrayList<>();

        /**
         * Writes a real PNG under external storage DCIM/album and adds its media row.
         */
        static void add(String album, int width, int height) throws Exception {
            File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + album);
            dir.mkdirs();
            // Numbered by the row count; the first picture is IMG_1.png with id 1.
            File file = new File(dir, "IMG_" + (rows.size() + 1) + ".png");
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The fill shifts with each row, so pictures differ.
            bitmap.eraseColor(0xFF3F7FBF + rows.size() * 0x2000);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The row follows the cursor's column order; date_modified is lastModified in
            // milliseconds divided by 1000, giving seconds.
            rows.add(new Object[]{rows.size() + 1, file.getAbsolutePath(), album, file.lastModified() / 1000});
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "bucket_display_name", "date_modified"});
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The gallery is read-only here: writes change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
