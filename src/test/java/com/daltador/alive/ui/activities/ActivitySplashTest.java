package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;

import com.daltador.alive.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start with a saved sign-in: the splash goes straight to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {

    @Test
    public void savedSignInOpensMain() throws Exception {
        TestApi.start();
        TestApi.answer("pre/health", "{\"ret\":0}");
        TestApi.signIn(1001, "Ann");

        ActivityController<ActivitySplash> controller = Robolectric.buildActivity(ActivitySplash.class).setup();
        ActivitySplash splash = controller.get();
        assertTrue("the splash opened no screen",
                TestApi.await(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void aNotificationWithNoMessageOpensTheChats() throws Exception {
        TestApi.start();
        TestApi.answer("pre/health", "{\"ret\":0}");
        TestApi.signIn(1001, "Ann");

        Intent tap = new Intent(RuntimeEnvironment.getApplication(), ActivitySplash.class).putExtra("EXTRA_NOTIFY_CONTENT", new ArrayList<>());
        ActivityController<ActivitySplash> controller = Robolectric.buildActivity(ActivitySplash.class, tap).setup();
        ActivitySplash splash = controller.get();
        assertTrue("the splash opened no screen",
                TestApi.await(() -> shadowOf(splash).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }
}
