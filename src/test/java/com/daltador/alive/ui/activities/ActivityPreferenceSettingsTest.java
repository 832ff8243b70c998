package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.daltador.alive.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core2.AppConfig;
import app.intents.PreferenceRootSettingsIntent;

/**
 * The hidden settings, opened as the sign-up page opens them for the device's passcode, and the two
 * screens they lead to.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityPreferenceSettingsTest {

    /**
     * A switch changed in the user settings goes back to the root settings with the edited profile,
     * which leaving the root saves.
     */
    @Test
    public void userSettingsChangeReturnsToRoot() throws Exception {
        TestApi.start();
        TestApi.signIn(1009, "Hal");
        ActivityController<ActivityPreferenceRootSettings> root = Robolectric.buildActivity(ActivityPreferenceRootSettings.class,
                new PreferenceRootSettingsIntent(RuntimeEnvironment.getApplication()).getIntent()).setup();
        root.get().getListView().performItemClick(null, 1, 0);
        Intent next = shadowOf(root.get()).getNextStartedActivity();
        assertEquals(ActivityPreferenceUserSettings.class.getName(), next.getComponent().getClassName());

        ActivityController<ActivityPreferenceUserSettings> user = Robolectric.buildActivity(ActivityPreferenceUserSettings.class, next).setup();
        user.get().getListView().performItemClick(null, 2, 0);
        user.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent back = shadowOf(user.get()).getNextStartedActivity();
        assertEquals(ActivityPreferenceRootSettings.class.getName(), back.getComponent().getClassName());
        PreferenceRootSettingsIntent edited = new PreferenceRootSettingsIntent(back);
        assertEquals(ActivityPreferenceUserSettings.class.getSimpleName(), edited.getInitiator());
        String profile = back.getStringExtra("profileEditor");
        assertTrue(profile, profile.contains("invisibleMode\\\":1"));
        assertTrue(user.get().isFinishing());
        user.pause().stop().destroy();
        root.pause().stop().destroy();

        // Leaving the root settings opened with the edit saves the profile on its host (host5).
        ActivityController<ActivityPreferenceRootSettings> saving = Robolectric.buildActivity(ActivityPreferenceRootSettings.class, back).setup();
        saving.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), shadowOf(saving.get()).getNextStartedActivity().getComponent().getClassName());
        String saved = TestApi.request("centralasia.service.example/account/social/v4/profile").getBody().readUtf8();
        assertTrue(saved, saved.contains("invisibleMode\\\":1"));
        saving.pause().stop().destroy();
    }

    /** The app settings: a switch is kept in the developer store when the screen is left. */
    @Test
    public void appSettingsKeptOnLeaving() throws Exception {
        TestApi.start();
        TestApi.signIn(1010, "Ida");
        ActivityController<ActivityPreferenceRootSettings> root = Robolectric.buildActivity(ActivityPreferenceRootSettings.class,
                new PreferenceRootSettingsIntent(RuntimeEnvironment.getApplication()).getIntent()).setup();
        root.get().getListView().performItemClick(null, 0, 0);
        Intent next = shadowOf(root.get()).getNextStartedActivity();
        assertEquals(ActivityPreferenceProgrammerSettings.class.getName(), next.getComponent().getClassName());

        ActivityController<ActivityPreferenceProgrammerSettings> app = Robolectric.buildActivity(ActivityPreferenceProgrammerSettings.class, next).setup();
        boolean developer = AppConfig.getInstance().getLocalStore().isDeveloperMode();
        app.get().getListView().performItemClick(null, 0, 0);
        app.pause();
        assertEquals(!developer, AppConfig.getInstance().getLocalStore().isDeveloperMode());
        app.resume();
        app.get().getListView().performItemClick(null, 0, 0);
        app.pause().stop().destroy();
        assertEquals(developer, AppConfig.getInstance().getLocalStore().isDeveloperMode());
        root.pause().stop().destroy();
    }

    /** The server picked in the app settings (China) is still the one stored after leaving them. */
    @Test
    public void pickedServerKeptOnLeaving() throws Exception {
        TestApi.start();
        TestApi.signIn(1011, "Jon");
        AppConfig.getInstance().getLocalStore().setDevEndpoint(2);
        ActivityController<ActivityPreferenceRootSettings> root = Robolectric.buildActivity(ActivityPreferenceRootSettings.class,
                new PreferenceRootSettingsIntent(RuntimeEnvironment.getApplication()).getIntent()).setup();
        root.get().getListView().performItemClick(null, 0, 0);
        Robolectric.buildActivity(ActivityPreferenceProgrammerSettings.class, shadowOf(root.get()).getNextStartedActivity())
                .setup().pause().stop().destroy();
        assertEquals(2, AppConfig.getInstance().getLocalStore().getDevEndpoint());
        root.pause().stop().destroy();
    }
}
