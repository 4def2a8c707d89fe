package com.dorlelor.baseapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.activity.LessonDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RouterTest extends AppTestCase {

    private static Throwable failureOf(Router.RouterBuilder builder) {
        Throwable[] failure = new Throwable[1];
        builder.go().subscribe(() -> { }, e -> failure[0] = e);
        return failure[0];
    }

    @Test
    public void rejectsUrlsOutsideTheAppScheme() {
        Router router = Router.getInstance();
        assertTrue(failureOf(router.to("")) instanceof IllegalArgumentException);
        assertTrue(failureOf(router.to("https://ddup.app/x")).getMessage().contains("scheme"));
        assertTrue(failureOf(router.to("local://other.host/x")).getMessage().contains("host"));
        assertTrue(failureOf(router.toPath("/no/such/page")).getMessage().contains("/no/such/page"));
    }

    @Test
    public void startsTheAnnotatedActivityWithTheQueryAsExtras() {
        Robolectric.buildActivity(Activity.class).setup();
        Router router = Router.getInstance();
        assertNull(failureOf(router.to("local://ddup.app/lessonDetail?lesson_id=7&from=home")));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LessonDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra("lesson_id"));
        assertEquals("home", started.getStringExtra("from"));
        assertTrue(failureOf(router.to("local://ddup.app/lessonDetail?from=home")).getMessage().contains("lesson_id"));
    }
}
