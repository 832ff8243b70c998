package com.daltador.alive;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.ActivitySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Whether the app is in the foreground, as the Application's activity tracker follows its screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLifecycleTrackerTest {

    @Test
    public void staysInTheForegroundWhenTheSplashHandsOverToSignIn() throws Exception {
        ActivityController<ActivitySplash> splash = Robolectric.buildActivity(ActivitySplash.class).setup();
        assertTrue("the splash opened no screen", TestApi.await(() -> shadowOf(splash.get()).peekNextStartedActivity() != null));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // as the system hands over: the splash pauses, the sign-in screen shows, then the splash
        // (which finished itself) stops and is destroyed
        splash.pause();
        ActivityController<ActivityLogin2> login = Robolectric.buildActivity(ActivityLogin2.class, next).setup();
        splash.stop().destroy();
        assertTrue("the sign-in screen shows, yet the app counts as in the background", AppLifecycleTracker.isForeground());
        login.pause().stop().destroy();
    }
}
