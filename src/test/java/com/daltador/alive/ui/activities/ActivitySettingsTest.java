package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.entities.profile.SessionHelper2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen of the signed-in user: signing out. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsTest {

    @Test
    public void signOut() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Ann");
        assertNotNull(SessionHelper2.getCurrentUser());
        Intent intent = ActivitySettings.settingsIntent(RuntimeEnvironment.getApplication(), false, 0);
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class, intent).setup().get();
        assertTrue(TestApi.await(() -> settings.findViewById(R.id.tvLogout) != null));
        AccountTests.tap(settings.findViewById(R.id.tvLogout));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue("still signed in", TestApi.await(() -> SessionHelper2.getCurrentUser() == null));
        assertFalse(SessionHelper2.hasSavedSession());
        // The sign-out shows the progress screen, and half a second later restarts at the splash,
        // which now asks for a sign-in.
        assertTrue(TestApi.await(() -> shadowOf(settings).peekNextStartedActivity() != null));
        assertEquals(ActivityProgress.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(TestApi.await(() -> shadowOf(settings).peekNextStartedActivity() != null));
        Intent splashIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(ActivitySplash.class.getName(), splashIntent.getComponent().getClassName());
        TestApi.answer("pre/health", "{\"ret\":0}");
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, splashIntent).setup().get();
        assertTrue(TestApi.await(() -> shadowOf(splash).peekNextStartedActivity() != null));
        assertEquals(ActivityLogin2.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
