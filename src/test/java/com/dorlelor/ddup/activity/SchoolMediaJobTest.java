/*
 * Exercises a school's media from its detail page. The photo grid pages from 12 to 13 photos, the
 * pager viewer titles its position as n/13, and a download is saved through the content resolver.
 * For a logged-in user, the vlog viewer records likes, dislikes and shares on the test server and
 * then offers a report. Server objects are read and written only while holding the ServerState
 * lock, since the app's requests change the same objects. The vlog test puts its counters back in
 * a finally block, so the tests that follow see the seed values.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.ServerState;

/**
 * A school's photo grid and viewer; its vlog grid and viewer.
 */
public class SchoolMediaJobTest extends AppTestCase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void visitorPagesThePhotosSwipesAndSavesOneToTheGallery() throws Exception {
        SchoolDetailActivity detail = SchoolDetailJobTest.openSchool("北辰大学");
        SchoolPhotoListActivity grid = (SchoolPhotoListActivity) Host.create(Host.tap(detail.findViewById(R.id.tv_album_next)));
        RecyclerView photos = grid.findViewById(R.id.rv_item_list);
        // The first page is 12 photos. Scrolling to position 12 pulls a second page of one, making
        // 13, and marks the list as fully loaded.
        assertTrue(Host.runUntil(() -> grid.dataList.size() == 12));
        photos.smoothScrollToPosition(12);
        assertTrue(Host.runUntil(() -> grid.dataList.size() == 13 && grid.isLoadAll));
        // Position 13 lies past the 13 photos, so it brings the footer into view, which shows the
        // load_all_friendly text.
        photos.scrollToPosition(13);
        Host.run(300);
        assertTrue(Host.texts(photos).contains(grid.getString(R.string.load_all_friendly)));

        photos.scrollToPosition(0);
        Host.run(300);
        // Back at the top, child 1 is the second photo. The viewer opens at index 1 and shows it
        // as a 1-based position over the total: 2/13.
        SchoolAlbumDetailActivity viewer = (SchoolAlbumDetailActivity) Host.create(Host.tap(photos.getChildAt(1)));
        TextView title = viewer.findViewById(R.id.tv_title);
        assertEquals("2/13", title.getText().toString());
        ((ViewPager2) viewer.findViewById(R.id.vp_dynamic_pages)).setCurrentItem(2);
        Host.run(300);
        // Index 2 reads 3/13.
        assertEquals("3/13", title.getText().toString());

        // Storage permissions are granted up front, so the save does not wait on a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        viewer.findViewById(R.id.iv_download).performClick();
        // The saved image shows up as an insert recorded by the shadow content resolver, and only
        // then is the toast checked.
        assertTrue(Host.runUntil(() -> !shadowOf(viewer.getContentResolver()).getInsertStatements().isEmpty()));
        assertTrue(Host.runUntil(() -> ShadowToast.getLatestToast() != null
                && Host.texts(ShadowToast.getLatestToast().getView()).contains("成功保存至手机")));
        // The first insert goes to the external images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(viewer.getContentResolver()).getInsertStatements().get(0).getUri());
    }

    @Test
    @Config(application = ReturningUser.class)
    public void userWatchesVlogsLikesDislikesSharesAndReportsOne() throws Exception {
        ServerState state = Host.server().state();
        JsonObject vlog;
        synchronized (state) {
            // Keeps the server's own object for vlog 152002, so the app's changes can be asserted
            // on it and undone in finally.
            vlog = ServerState.find(state.list("schoolVlogs"), "id", "152002");
        }
        SchoolDetailActivity detail = SchoolDetailJobTest.openSchool("北辰大学");
        SchoolVLogListActivity grid = (SchoolVLogListActivity) Host.create(Host.tap(detail.findViewById(R.id.tv_vlog_next)));
        RecyclerView vlogs = grid.findViewById(R.id.rv_item_list);
        assertTrue(Host.runUntil(() -> Host.texts(vlogs).contains("毕业季的操场")));
        SchoolVLogDetailActivity viewer = (SchoolVLogDetailActivity) Host.create(
                Host.tap(Host.row(vlogs, "图书馆的清晨")));
        ViewPager2 pages = viewer.findViewById(R.id.vp_dynamic_list_pages);
        // Tapping 图书馆的清晨 opens the viewer on page 1, the same position that vlog had in the grid.
        assertEquals(1, pages.getCurrentItem());
        // The page must be bound before currentPage can find its view holder.
        Host.run(500);
        View page = currentPage(viewer);
        assertTrue(Host.texts(page).contains("图书馆的清晨"));

        try {
            page.findViewById(R.id.iv_like).performClick();
            assertTrue(Host.runUntil(() -> "1".contentEquals(((TextView) page.findViewById(R.id.tv_like_num)).getText())));
            synchronized (state) {
                assertEquals(1, vlog.get("likeNum").getAsInt());
                // The like is kept on the server twice: likeNum rises to 1, and the user id 10001
                // is added to likedBy.
                assertTrue(vlog.getAsJsonArray("likedBy").contains(new com.google.gson.JsonPrimitive("10001")));
            }
            Host.run(1100);
            page.findViewById(R.id.iv_unlike).performClick();
            assertTrue(Host.runUntil(() -> "1".contentEquals(((TextView) page.findViewById(R.id.tv_unlike_num)).getText())));
            Host.run(1100);
            // a second tap takes the like back
            page.findViewById(R.id.iv_like).performClick();
            // Tapping like a second time brings the count back to 0, while the dislike stays at 1
            // on the server.
            assertTrue(Host.runUntil(() -> "0".contentEquals(((TextView) page.findViewById(R.id.tv_like_num)).getText())));
            synchronized (state) {
                assertEquals(0, vlog.get("likeNum").getAsInt());
                assertEquals(1, vlog.get("unlikeNum").getAsInt());
            }

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            page.findViewById(R.id.iv_share).performClick();
            Host.run(300);
            Host.dialog().findViewById(R.id.layout_share_weixin).performClick();
            assertTrue(Host.runUntil(() -> {
                synchronized (state) {
                    // The seed shareNum is 1, so a value of 2 means the share through 微信 was
                    // posted once.
                    return vlog.get("shareNum").getAsInt() == 2;
                }
            }));
        } finally {
            // Restores the seed counts and empties both user lists, even when an assertion failed,
            // so other tests start from the same vlog.
            synchronized (state) {
                vlog.addProperty("likeNum", 0);
                vlog.addProperty("unlikeNum", 0);
                vlog.addProperty("shareNum", 1);
                vlog.add("likedBy", new JsonArray());
                vlog.add("unlikedBy", new JsonArray());
            }
        }

        // swipe on to the next vlog, and report it
        pages.setCurrentItem(2);
        Host.run(500);
        assertTrue(Host.texts(currentPage(viewer)).contains("北辰运动会精彩瞬间"));
        viewer.findViewById(R.id.iv_more).performClick();
        Host.run(200);
        // The 举报 item in the more dialog leads to ReportActivity.
        Intent report = Host.tap(Host.clickable(Host.dialog().getWindow().getDecorView(), "举报"));
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
    }

    /** The page of the vlog shown. */
    private static View currentPage(SchoolVLogDetailActivity viewer) {
        ViewPager2 pages = viewer.findViewById(R.id.vp_dynamic_list_pages);
        // A ViewPager2's first child is its inner RecyclerView. RecyclerView returns no holder for
        // a position that is not laid out, which is why callers wait before calling this.
        RecyclerView pager = (RecyclerView) pages.getChildAt(0);
        return pager.findViewHolderForAdapterPosition(pages.getCurrentItem()).itemView;
    }
}
