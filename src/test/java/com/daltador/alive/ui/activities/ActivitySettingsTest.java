package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.entities.profile.SessionHelper2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
        ActivityController<ActivitySettings> controller = Robolectric.buildActivity(ActivitySettings.class, intent).setup();
        ActivitySettings settings = controller.get();
        assertTrue(TestApi.await(() -> settings.findViewById(R.id.tvLogout) != null));
        AccountTests.tap(settings.findViewById(R.id.tvLogout));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue("still signed in", TestApi.await(() -> SessionHelper2.getCurrentUser() == null));
        assertFalse(SessionHelper2.hasSavedSession());
        // The next start asks for a sign-in (the screens the sign-out itself opened are left aside).
        while (shadowOf(settings).getNextStartedActivity() != null) {
            continue;
        }
        TestApi.answer("pre/health", "{\"ret\":0}");
        ActivityController<ActivitySplash> splashController = Robolectric.buildActivity(ActivitySplash.class).setup();
        ActivitySplash splash = splashController.get();
        assertTrue(TestApi.await(() -> shadowOf(splash).peekNextStartedActivity() != null));
        assertEquals(ActivityLogin2.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
        splashController.pause().stop().destroy();
    }
}
