package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Binding the wallet: the bind page is opened with the app's callback address, and the page's
 * callback with result SUCCESS closes the screen as bound (100), anything else as not bound (101).
 */
@RunWith(RobolectricTestRunner.class)
public class WhaleBindTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    private ActivityWhaleBind open() {
        ActivityController<ActivityWhaleBind> screen = Robolectric.buildActivity(ActivityWhaleBind.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityWhaleBind.class).putExtra("Uri", "https://wallet.test/bind?u=7")).setup();
        screens.add(screen);
        return screen.get();
    }

    private static int callback(ActivityWhaleBind activity, String url) {
        WebView web = activity.findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().onLoadResource(web, url);
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultCode();
    }

    @Test
    public void bindPageCallbackDecidesTheResult() throws Exception {
        ActivityWhaleBind activity = open();
        Uri loaded = Uri.parse(shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("wallet.test", loaded.getHost());
        assertEquals("7", loaded.getQueryParameter("u"));
        assertEquals("exampleapp://binding.done", loaded.getQueryParameter("callback_url"));

        assertEquals(100, callback(activity, "exampleapp://binding.done?result=SUCCESS"));
        assertEquals(101, callback(open(), "exampleapp://binding.done?result=FAIL"));
    }
}
