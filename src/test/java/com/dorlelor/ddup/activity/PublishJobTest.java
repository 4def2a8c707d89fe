/*
 * Drives the post page and the work page through Robolectric as a user would: it picks a topic or
 * tag, adds pictures or a video from the gallery or the camera, publishes, and then checks the
 * post that the in-process server stored. Gallery items come from PhoneMediaStore, which the first
 * call to add registers, so picture and video must run before a gallery activity queries the
 * store. Activities are created apart from each other, and giveResult hands each finished child's
 * result back to its caller. publish takes the newest post off the shared ServerState under its
 * lock, so the post does not stay in the server's list.
 */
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
import android.media.MediaMetadataRetriever;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.dorlelor.ddup.ui.fragment.HomeCircleFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.tracks.TextTrackImpl;

import server.ServerState;

/**
 * Publishing a post or a work with pictures from the phone's gallery or camera.
 */
@Config(application = ReturningUser.class)
public class PublishJobTest extends AppTestCase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postWithTopicAndGalleryPicturesIsPublished() throws Exception {
        // A phone sets up its native graphics before any app runs; Robolectric does it on the first
        // decode, which the compress step's two threads would race for: one decode here first.
        BitmapFactory.decodeFile(picture("花坛.png", 0xFF3CB371).getPath());
        // The second gallery picture. With the one decoded above, the gallery grid holds exactly
        // the two items that the check further down waits for.
        picture("黑板.png", 0xFF2F4F4F);
        Activity issue = openIssuePage();
        View publish = issue.findViewById(R.id.tv_issue);
        // The page starts with publishing turned off; only the text is entered before the topic
        // and pictures are chosen.
        assertFalse(publish.isEnabled());
        ((EditText) issue.findViewById(R.id.et_content)).setText("晚自习的黑板报");

        // The categories, then a topic found by its name
        Intent choose = Host.tap(issue.findViewById(R.id.ll_topic));
        // Host.tap returns the intent that the tap started, and Host.create builds the topic
        // chooser from it.
        Activity topics = Host.create(choose);
        View page = topics.getWindow().getDecorView();
        // The categories arrive from the server, so the check polls until all four names are on
        // the page.
        assertTrue(Host.runUntil(() -> Host.texts(page).containsAll(List.of("学习", "生活", "作品", "错题本"))));
        ((EditText) topics.findViewById(R.id.et_topic)).setText("错题");
        // Typing "错题" filters the list: "生活" must drop out and the match "我的错题本" must appear
        // before the item is tapped.
        assertTrue(Host.runUntil(() -> !Host.texts(page).contains("生活") && Host.texts(page).contains("我的错题本")));
        UserPagesJobTest.item(page, "错题本").performClick();
        // The chooser has finished with its pick, which is passed back so the post page shows the
        // topic.
        giveResult(issue, choose, topics);
        assertTrue(Host.texts(issue.findViewById(R.id.ll_topic)).contains("错题本"));

        // Two pictures from the gallery
        RecyclerView media = issue.findViewById(R.id.rv_media_list);
        // Child 0 of the empty media list opens the picker dialog; its album option then starts
        // the gallery.
        media.getChildAt(0).performClick();
        Intent album = Host.tap(Host.dialog().findViewById(R.id.tv_choose_album));
        Activity gallery = Host.create(album);
        RecyclerView grid = gallery.findViewById(R.id.rv_media_list);
        assertTrue(Host.runUntil(() -> grid.getChildCount() == 2));
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        // The gallery numbers the picks in the order they are tapped, so both "1" and "2" appear
        // once the two taps land.
        assertTrue(Host.runUntil(() -> Host.texts(gallery.getWindow().getDecorView()).containsAll(List.of("1", "2"))));
        gallery.findViewById(R.id.tv_complete).performClick();
        giveResult(issue, album, gallery);
        // Three cells: the two pictures plus one more. With a single video, the last test sees
        // only one cell.
        assertTrue(Host.runUntil(() -> media.getChildCount() == 3));

        JsonObject post = publish(issue);
        assertEquals("晚自习的黑板报", post.get("contentText").getAsString());
        // The tag is the server's id for the topic chosen above.
        assertEquals("130102", post.getAsJsonObject("tag").get("id").getAsString());
        assertEquals(2, post.getAsJsonArray("contents").size());
        // the gallery's compress step sent its JPEG copies, not the PNG originals
        for (JsonElement item : post.getAsJsonArray("contents")) {
            // JPEG data begins with byte 0xFF and PNG data begins with 0x89, so the first stored
            // byte shows which file was uploaded.
            assertEquals((byte) 0xFF, uploaded(item).data[0]);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postWithAPhotoFromTheCameraIsPublished() throws Exception {
        // No pictures are seeded here; the photo comes from the camera page.
        Activity issue = openIssuePage();
        ((RecyclerView) issue.findViewById(R.id.rv_media_list)).getChildAt(0).performClick();
        Intent open = Host.tap(Host.dialog().findViewById(R.id.ll_take_photo));
        Activity camera = Host.create(open);
        // The iv_i_known view is tapped only when it is shown, because it may not be on screen.
        View known = camera.findViewById(R.id.iv_i_known);
        if (known.isShown()) {
            known.performClick();
        }
        camera.findViewById(R.id.camera_capture_button).performClick();
        // shown is used rather than findViewById so that only a pv_photo on screen counts, which
        // means the capture has produced a picture.
        assertTrue(Host.runUntil(() -> shown(camera, R.id.pv_photo) != null));
        shown(camera, R.id.tv_complete).performClick();
        giveResult(issue, open, camera);
        // The button turning on shows that the photo reached the post page.
        assertTrue(Host.runUntil(() -> issue.findViewById(R.id.tv_issue).isEnabled()));

        JsonObject post = publish(issue);
        // The camera photo goes out with contentType 2, while the two video posts below are sent
        // with 3.
        assertEquals(2, post.get("contentType").getAsInt());
        assertEquals(1, post.getAsJsonArray("contents").size());
    }

    @Test
    public void workWithAGalleryVideoAndATagIsPublished() throws Exception {
        // 70_000 ms is 70 s, which the grid shows as "01:10" (1 min 10 s).
        video("课堂实验.mp4", 70_000);
        Activity mine = Host.create(Host.tap(Host.openHome().findViewById(R.id.iv_user_home)));
        Activity works = Host.create(Host.tap(mine.findViewById(R.id.ll_my_work)));
        Activity work = Host.create(Host.tap(works.findViewById(R.id.tv_create_work)));
        // Creating a work opens the gallery by itself, so the started intent is read with
        // nextStarted instead of coming from a tap.
        Intent album = Host.nextStarted();
        Activity gallery = Host.create(album);
        RecyclerView grid = gallery.findViewById(R.id.rv_media_list);
        assertTrue(Host.runUntil(() -> grid.getChildCount() == 1));
        assertTrue(Host.texts(grid).contains("01:10"));
        grid.getChildAt(0).performClick();
        assertTrue(Host.runUntil(() -> shown(gallery, R.id.video_view) != null));
        shown(gallery, R.id.tv_complete).performClick();
        giveResult(work, album, gallery);
        View publish = work.findViewById(R.id.tv_issue);
        // Even with a video, publishing stays off until a tag is picked; tapping "书法" turns it on.
        assertFalse(publish.isEnabled());
        View tag = UserPagesJobTest.item(work.getWindow().getDecorView(), "书法");
        assertNotNull(tag);
        tag.performClick();
        assertTrue(publish.isEnabled());

        JsonObject post = publish(work);
        assertEquals(2, post.get("type").getAsInt());
        assertEquals(3, post.get("contentType").getAsInt());
        assertEquals("130201", post.getAsJsonObject("tag").get("id").getAsString());
        // The work's video is stored under a name ending in .mp4.
        assertTrue(post.getAsJsonArray("contents").get(0).getAsJsonObject().get("postUrl").getAsString().endsWith(".mp4"));
    }

    @Test
    public void longGalleryVideoIsCutToAMinuteForAPost() throws Exception {
        // The same 70 s length as the work test, but a post is limited to a minute.
        video("运动会.mp4", 70_000);
        Activity issue = openIssuePage();
        RecyclerView media = issue.findViewById(R.id.rv_media_list);
        media.getChildAt(0).performClick();
        Intent album = Host.tap(Host.dialog().findViewById(R.id.tv_choose_album));
        Activity gallery = Host.create(album);
        RecyclerView grid = gallery.findViewById(R.id.rv_media_list);
        assertTrue(Host.runUntil(() -> grid.getChildCount() == 1));
        grid.getChildAt(0).performClick();
        assertTrue(Host.runUntil(() -> shown(gallery, R.id.video_view) != null));
        shown(gallery, R.id.tv_complete).performClick();
        giveResult(issue, album, gallery);
        // A single cell: the video. No second cell is added, unlike the picture case.
        assertTrue(Host.runUntil(() -> media.getChildCount() == 1));

        JsonObject post = publish(issue);
        assertEquals(3, post.get("contentType").getAsInt());
        // postUrl has the form "/files/<name>", and the server's media store is keyed by <name>.
        String name = post.getAsJsonArray("contents").get(0).getAsJsonObject().get("postUrl").getAsString().substring("/files/".length());
        assertTrue(name.endsWith("_split.mp4"));
        // The stored bytes go to a temporary file because MovieCreator.build reads from a path.
        File clip = File.createTempFile("clip", ".mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(Host.server().media().get(name).data);
        }
        Track track = MovieCreator.build(clip.getPath()).getTracks().get(0);
        // Duration in timescale units divided by the timescale gives whole seconds; for example,
        // 60000 units at timescale 1000 give 60, so the 70 s clip was cut to 60 s.
        assertEquals(60, track.getDuration() / track.getTrackMetaData().getTimescale());
    }

    /** The user lets the app read the gallery and use the camera. */
    @Before
    public void grantPermissions() {
        // Granted before every test, so the gallery and camera pages run without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Home, 动态广场, the following tab, its "+". */
    private static Activity openIssuePage() throws Exception {
        // The "关注" tab is opened, because HomeCircleFragment may sit inside nested fragments
        // rather than at the top level.
        Activity posts = Host.create(Host.tap(Host.column(Host.openHome(), "动态广场")));
        Host.text(posts.getWindow().getDecorView(), "关注").performClick();
        // A one-slot array, because the lambda below cannot assign a local variable but can fill
        // an array element.
        HomeCircleFragment[] circle = new HomeCircleFragment[1];
        // Polls until the fragment is attached and its add button is visible, since tapping a
        // hidden button would start nothing.
        assertTrue(Host.runUntil(() -> (circle[0] = circle(((FragmentActivity) posts).getSupportFragmentManager())) != null
                && circle[0].getBinding().icAddDynamic.isShown()));
        Activity issue = Host.create(Host.tap(circle[0].getBinding().icAddDynamic));
        assertTrue(issue instanceof IssueDynamicActivity);
        // Gives the new page 500 ms of looper time before iv_iknown is tapped.
        Host.run(500);
        issue.findViewById(R.id.iv_iknown).performClick();
        return issue;
    }

    /**
     * Searches depth first through each fragment and its child manager, returning the first
     * HomeCircleFragment found, or null when none is attached, including when the manager has no
     * fragments.
     */
    private static HomeCircleFragment circle(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            HomeCircleFragment found = fragment instanceof HomeCircleFragment ? (HomeCircleFragment) fragment
                    : circle(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Publishes and answers the new post as the server holds it, which the test then takes off. */
    private static JsonObject publish(Activity issue) throws Exception {
        issue.findViewById(R.id.tv_issue).performClick();
        // The page finishes only after publishing completes, so waiting for isFinishing also waits
        // for the upload.
        assertTrue(Host.runUntil(issue::isFinishing));
        ServerState state = Host.server().state();
        synchronized (state) {
            // The last post in the list is taken as the one just published; removing it keeps the
            // seeded list unchanged for other tests.
            List<JsonObject> posts = state.list("posts");
            JsonObject post = posts.remove(posts.size() - 1);
            assertEquals("10001", post.get("userId").getAsString());
            for (JsonElement item : post.getAsJsonArray("contents")) {
                // Every content item must name a file the server actually received; otherwise
                // uploaded returns null here.
                assertNotNull(uploaded(item));
            }
            return post;
        }
    }

    /** The file a post's content item names, as the server stored it, or null. */
    private static server.MediaStore.Item uploaded(JsonElement item) throws Exception {
        String file = item.getAsJsonObject().get("postUrl").getAsString();
        // Strips the "/files/" prefix to get the media store key; an absent key yields null.
        return Host.server().media().get(file.substring("/files/".length()));
    }

    /** The view with that id that is on screen. */
    private static View shown(Activity activity, int id) {
        return shown(activity.getWindow().getDecorView(), id);
    }

    private static View shown(View view, int id) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole, and a visible copy of an id wins over hidden ones in other layouts.
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The called activity's result handed back to its caller, as the system does when it finishes. */
    private static void giveResult(Activity caller, Intent started, Activity called) {
        // The result code and intent are read only after the called activity finishes, once it has
        // set them.
        assertTrue(Host.runUntil(called::isFinishing));
        shadowOf(caller).receiveResult(started, shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
        // Lets the caller handle onActivityResult and update its views before the test reads them.
        Host.run(300);
    }

    /**
     * The phone's media store: Robolectric's, whose collections of pictures and of videos hold
     * only their own kind, as a phone's do.
     */
    public static class PhoneMediaStore extends ContentProvider {
        /**
         * Every call is delegated to Robolectric's FakeMediaProvider; only query adds a filter.
         */
        private final ContentProvider store = Robolectric.buildContentProvider(FakeMediaProvider.class).create().get();

        @Override
        public boolean onCreate() {
            // Nothing to set up here, because the delegate was already created when the field was
            // initialised.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String kind = uri.getPathSegments().size() == 3 ? uri.getPathSegments().get(1) : "";
            // A filter is added only when the caller passed no selection. For example, an images
            // query gets mime_type LIKE 'image/%', so videos never appear in the picture grid.
            // Queries that have their own selection pass through unchanged.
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
    private static File picture(String name, int color) throws Exception {
        // A 64×48 bitmap filled with one colour, so the picture decodes to a real image.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // A length of 0 leaves the DURATION column unset, which add does only for videos.
        File file = add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, "image/png", 0);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect; the file stays PNG, and the
            // upload check above relies on that.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A short MP4 clip in the phone's gallery (a timed-text track, no pictures), its length known to the phone. */
    private static void video(String name, long millis) throws Exception {
        File file = add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, name, "video/mp4", millis);
        Movie movie = new Movie();
        TextTrackImpl track = new TextTrackImpl();
        // One empty subtitle line per second, with the last one cut at millis. For example, 70000
        // gives 70 lines ending 69000–70000, and 2500 gives 0–1000, 1000–2000 and 2000–2500.
        for (long second = 0; second < millis; second += 1000) {
            track.getSubs().add(new TextTrackImpl.Line(second, Math.min(millis, second + 1000), ""));
        }
        movie.addTrack(track);
        try (FileOutputStream out = new FileOutputStream(file)) {
            new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
        }
        // Makes a MediaMetadataRetriever reading this path report the same duration that the media
        // store row holds.
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
    }

    /** A new item of the phone's media store: the file it is to be written to. */
    private static File add(Uri collection, String name, String type, long millis) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Registered once under MediaStore.AUTHORITY, which serves both the image and video
        // collections; later calls find it already in place.
        if (!(ShadowContentResolver.getProvider(collection) instanceof PhoneMediaStore)) {
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new PhoneMediaStore());
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, type);
        // The media store keeps DATE_MODIFIED in seconds, so the millisecond clock is divided by
        // 1000.
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        if (millis > 0) {
            values.put(MediaStore.Video.Media.DURATION, millis);
        }
        // insert returns the new item's URI; querying it reads back the DATA path that the fake
        // provider assigned to the file.
        try (Cursor row = resolver.query(resolver.insert(collection, values), null, null, null, null)) {
            row.moveToFirst();
            File file = new File(row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
            // The parent folder may not exist yet, and FileOutputStream cannot create it.
            file.getParentFile().mkdirs();
            return file;
        }
    }

}
