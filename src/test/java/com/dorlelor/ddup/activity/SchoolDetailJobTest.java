/*
 * Opens a school from the school list and checks its detail page: the labels, photo count, ordered
 * questions, vlogs, links, a share gated on storage permission, trailer playback that counts study
 * time, and a school without a trailer whose top image opens a publicity image. openSchool gives
 * every test the same entry path and waits for the name before returning.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.corelib.CoreKit;
import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.presenter.StudyPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A school's page with its sections, its trailer and its publicity image.
 */
public class SchoolDetailJobTest extends AppTestCase {

    @Test
    public void visitorReadsASchoolsPageAndOpensItsLinksAndShare() throws Exception {
        SchoolDetailActivity detail = openSchool("北辰大学");
        View page = detail.getWindow().getDecorView();
        assertTrue(Host.texts(page).contains("北京市·本科一批·综合类"));
        assertTrue(Host.texts(page).containsAll(java.util.List.of("985", "211", "双一流")));
        // 13 photos: four shown and "+9"; two questions, newest first; vlogs with "more" past four
        assertEquals("+9", ((TextView) detail.findViewById(R.id.tv_photo_count)).getText().toString());
        RecyclerView asks = detail.findViewById(R.id.rv_ask_list);
        java.util.List<String> askTexts = Host.texts(asks);
        // Both questions must be present, and the newer one must come before the older one.
        assertTrue(askTexts.indexOf("北辰大学转专业难吗？") >= 0
                && askTexts.indexOf("北辰大学转专业难吗？") < askTexts.indexOf("北辰大学的宿舍是几人间？"));
        assertTrue(Host.texts(asks).contains("1个回答"));
        assertTrue(Host.texts(detail.findViewById(R.id.rv_vlog_list)).contains("开学第一天：走进北辰"));
        // "More" shows because there are more than four vlogs.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_vlog_next).getVisibility());

        Intent recruit = Host.tap(detail.findViewById(R.id.ll_admission_office));
        assertEquals(H5WebActivity.class.getName(), recruit.getComponent().getClassName());
        // Both links are built from the server's base URL and the school's id, 150001.
        assertEquals(Host.server().url() + "/files/school-150001-recruit.html", recruit.getStringExtra("url"));
        Intent web = Host.tap(detail.findViewById(R.id.ll_school_web));
        assertEquals(Host.server().url() + "/files/school-150001-web.html", web.getStringExtra("url"));

        // share asks for storage first; once it is granted the share sheet opens
        detail.findViewById(R.id.iv_share).performClick();
        // The first tap only requests storage permission, so no dialog is expected yet.
        Host.run(300);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With permission granted, the second tap opens the share dialog.
        detail.findViewById(R.id.iv_share).performClick();
        Host.run(300);
        assertNotNull(Host.dialog());
        assertTrue(Host.dialog().isShowing());
    }

    @Test
    public void visitorWatchesTheTrailerAndLeavesTheEyeShieldBySwiping() throws Exception {
        // The eye shield is set on before the trailer opens, so the swipe below has something to
        // turn off.
        CoreKit.preference("sp-player").set("eyeshield", true);
        SchoolDetailActivity detail = openSchool("北辰大学");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_play).getVisibility());
        // Accumulated study time before watching, compared after the trailer is destroyed.
        long before = StudyPresenter.getInstance().getStudyRecordData().getValue().getAccumulateTime();
        Intent intent = Host.tap(detail.findViewById(R.id.iv_school_top_image));
        assertEquals(SchoolTrailerPlayActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SchoolTrailerPlayActivity> controller =
                Robolectric.buildActivity(SchoolTrailerPlayActivity.class, intent).setup();
        SchoolTrailerPlayActivity trailer = controller.get();
        // the served three-second MP4 is read
        assertTrue(Host.runUntil(() -> trailer.player.getDuration() == 3000));

        View video = trailer.findViewById(R.id.video_view);
        long down = SystemClock.uptimeMillis();
        // An upward swipe at x 20 from y 400 to 300 over 100 ms; it must turn the eye-shield
        // preference off.
        video.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 400, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, 20, 300, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 20, 300, 0));
        assertTrue(Host.runUntil(() -> !CoreKit.preference("sp-player").get("eyeshield", true)));

        // leaving the trailer counts the time watched as study time
        Host.run(200);
        // Walking the lifecycle to destroy is what records the watched time.
        controller.pause().stop().destroy();
        assertTrue(StudyPresenter.getInstance().getStudyRecordData().getValue().getAccumulateTime() > before);
    }

    @Test
    public void visitorOpensThePublicityImage() throws Exception {
        SchoolDetailActivity detail = openSchool("南湖师范大学");
        // No play icon here, so tapping the top image opens the publicity image instead of a
        // trailer.
        assertEquals(View.GONE, detail.findViewById(R.id.iv_play).getVisibility());
        // no questions yet: the empty section's ask button wants a login first
        Intent login = Host.tap(detail.findViewById(R.id.btnAskQuestion));
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Intent intent = Host.tap(detail.findViewById(R.id.iv_school_top_image));
        assertEquals(SchoolPublicityImageActivity.class.getName(), intent.getComponent().getClassName());
        SchoolPublicityImageActivity image = (SchoolPublicityImageActivity) Host.create(intent);
        assertEquals(Host.server().url() + "/files/school-publicity-150002.png", image.school.getAdUrl());
        // The image loads from the server asynchronously, so the test polls for a drawable.
        assertTrue(Host.runUntil(() -> ((android.widget.ImageView) image.findViewById(R.id.pv_photo)).getDrawable() != null));
    }

    /** Home → 院校库 → the school's row. */
    static SchoolDetailActivity openSchool(String name) throws Exception {
        SchoolListActivity list = SchoolJobTest.openSchoolList();
        SchoolDetailActivity detail = (SchoolDetailActivity) Host.create(
                Host.tap(Host.row(list.findViewById(R.id.rv_item_list), name).findViewById(R.id.click_view)));
        TextView title = detail.findViewById(R.id.tv_school_name);
        // On timeout, the error lists every text on the page to show what was displayed instead.
        if (!Host.runUntil(() -> name.contentEquals(title.getText()))) {
            throw new AssertionError("school not shown: " + Host.texts(detail.getWindow().getDecorView()));
        }
        // Gives the page 200 ms for views filled after the name, such as the lists and the play
        // icon.
        Host.run(200);
        return detail;
    }
}
