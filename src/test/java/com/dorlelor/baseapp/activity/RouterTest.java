package com.dorlelor.baseapp.activity;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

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
}
