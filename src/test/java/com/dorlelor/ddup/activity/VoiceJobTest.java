package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.voice.activity.VoiceGroupActivity;
import com.dorlelor.voice.service.MusicService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * M1 to M3: a voice album from home's column, a work's page, the audio in the background.
 */
public class VoiceJobTest extends AppTestCase {

    private ServiceController<MusicService> music;

    /** The system's part: the service the album starts and binds, created as it would be. */
    private MusicService musicService() {
        Application app = RuntimeEnvironment.getApplication();
        music = Robolectric.buildService(MusicService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                music.get().onBind(null));
        return music.get();
    }

    @After
    public void stopMusic() {
        if (music != null) {
            music.destroy();
        }
    }

    private VoiceGroupActivity openAlbum() throws Exception {
        LauncherMainActivity home = Host.openHome();
        Intent album = Host.tap(Host.column(home, "有声美文"));
        assertEquals(VoiceGroupActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("170001", album.getStringExtra("id"));
        return (VoiceGroupActivity) Host.create(album);
    }

    @Test
    public void visitorOpensTheAlbumAndPlaysAWork() throws Exception {
        MusicService service = musicService();
        VoiceGroupActivity page = openAlbum();
        RecyclerView works = page.findViewById(R.id.rv_data_items);
        assertTrue(Host.runUntil(() -> Host.texts(works).contains("背影")));
        View root = page.getWindow().getDecorView();
        assertTrue(Host.texts(root).contains("简介：每天十分钟，听名家美文。"));
        assertTrue(Host.runUntil(() -> service.voiceList.size() == 3));

        works.getChildAt(0).performClick();
        assertTrue(Host.runUntil(() -> page.navController.getCurrentDestination().getId() == R.id.voiceDetailFragment));
        assertTrue(Host.runUntil(() -> service.getPlayer().isPlaying()));
        Host.run(1000);
        System.out.println("POS " + service.getPlayer().getCurrentPosition() + " " + service.getPlayer().getDuration());
        Host.pressBack(page);
        assertTrue(Host.runUntil(() -> page.findViewById(R.id.fl_control).getVisibility() == View.VISIBLE));
        assertTrue(Host.texts(page.findViewById(R.id.fl_control)).contains("春"));
    }
}
