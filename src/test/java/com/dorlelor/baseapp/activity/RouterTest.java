package com.dorlelor.baseapp.activity;

import static org.junit.Assert.assertTrue;

import com.dorlelor.ddup.AppTestCase;

import org.junit.Test;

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
}
