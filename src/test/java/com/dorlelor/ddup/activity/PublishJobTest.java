package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.corelib.CoreKit;
import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowContentResolver;

import server.ServerState;

/**
 * D7, D8, D9, E1, E2: publishing a post or a work with pictures from the phone's gallery or camera.
 */
@Config(application = ReturningUser.class)
public class PublishJobTest extends AppTestCase {

    @Test
    public void postWithTopicAndGalleryPicturesIsPublished() throws Exception {
        picture("花坛.png", 0xFF3CB371);
        picture("黑板.png", 0xFF2F4F4F);
        Activity issue = openRoute("local://ddup.app/issueDynamic");
        assertTrue(issue instanceof IssueDynamicActivity);
        Host.run(500);
        issue.findViewById(R.id.iv_iknown).performClick();
        View publish = issue.findViewById(R.id.tv_issue);
        assertFalse(publish.isEnabled());
        ((EditText) issue.findViewById(R.id.et_content)).setText("晚自习的黑板报");

        // D8: a topic by category
        Intent choose = Host.tap(issue.findViewById(R.id.ll_topic));
        Activity topics = Host.create(choose);
        assertTrue(Host.runUntil(() -> Host.texts(topics.getWindow().getDecorView()).contains("错题本")));
        UserPagesJobTest.item(topics.getWindow().getDecorView(), "错题本").performClick();
        giveResult(issue, choose, topics);
        assertTrue(Host.texts(issue.findViewById(R.id.ll_topic)).contains("错题本"));

        // E1: two pictures from the gallery
        RecyclerView media = issue.findViewById(R.id.rv_media_list);
        media.getChildAt(0).performClick();
        Intent album = Host.tap(Host.dialog().findViewById(R.id.tv_choose_album));
        Activity gallery = Host.create(album);
        RecyclerView grid = gallery.findViewById(R.id.rv_media_list);
        assertTrue(Host.runUntil(() -> grid.getChildCount() >= 2));
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        Host.run(300);
        gallery.findViewById(R.id.tv_complete).performClick();
        assertTrue(Host.runUntil(gallery::isFinishing));
        giveResult(issue, album, gallery);
        assertTrue(Host.runUntil(() -> media.getChildCount() == 3));

        publish.performClick();
        assertTrue(Host.runUntil(issue::isFinishing));
        ServerState state = Host.server().state();
        synchronized (state) {
            JsonObject post = state.list("posts").get(state.list("posts").size() - 1);
            try {
                assertEquals("晚自习的黑板报", post.get("contentText").getAsString());
                assertEquals("10001", post.get("userId").getAsString());
                assertEquals("130102", post.getAsJsonObject("tag").get("id").getAsString());
                assertEquals(2, post.getAsJsonArray("contents").size());
                String file = post.getAsJsonArray("contents").get(0).getAsJsonObject().get("postUrl").getAsString();
                assertNotNull(Host.server().media().get(file.substring("/files/".length())));
            } finally {
                state.list("posts").remove(post);
            }
        }
    }

    /** The called activity's result handed back to its caller, as the system does when it finishes. */
    private static void giveResult(Activity caller, Intent started, Activity called) {
        assertTrue(Host.runUntil(called::isFinishing));
        shadowOf(caller).receiveResult(started, shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
        Host.run(300);
    }

    /**
     * The phone's media store: Robolectric's, whose collections of pictures and of videos hold
     * only their own kind, as a phone's do.
     */
    public static class PhoneMediaStore extends ContentProvider {
        private final ContentProvider store = Robolectric.buildContentProvider(FakeMediaProvider.class).create().get();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String kind = uri.getPathSegments().size() == 3 ? uri.getPathSegments().get(1) : "";
            if (selection == null && (kind.equals("images") || kind.equals("video"))) {
                selection = MediaStore.MediaColumns.MIME_TYPE + " LIKE '" + (kind.equals("images") ? "image" : "video") + "/%'";
            }
            return store.query(uri, projection, selection, args, order);
        }

        @Override
        public String getType(Uri uri) {
            return store.getType(uri);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return store.insert(uri, values);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return store.delete(uri, selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return store.update(uri, values, selection, args);
        }
    }

    /** A picture in the phone's gallery, as the camera app stores one. */
    private static void picture(String name, int color) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        if (!(ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) instanceof PhoneMediaStore)) {
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new PhoneMediaStore());
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (Cursor row = resolver.query(uri, null, null, null, null)) {
            row.moveToFirst();
            File file = new File(row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static Activity openRoute(String route) throws Exception {
        Host.server();
        CoreKit.preference("sp-xyk-app").set("first_open", false);
        CoreKit.preference("sp-xyk-app").set("permission_requested", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("local://ddup.app/main?url=" + URLEncoder.encode(route, "UTF-8"))));
        assertTrue(Host.follow() instanceof LauncherMainActivity);
        return Host.follow();
    }
}
