package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.LanguageUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen of the signed-in user: signing out, the app language. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsTest {

    @Test
    public void signOut() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Ann");
        assertNotNull(CurrentSession.getCurrentUser());
        Intent intent = ActivitySettings.settingsIntent(RuntimeEnvironment.getApplication(), false, 0);
        ActivityController<ActivitySettings> controller = Robolectric.buildActivity(ActivitySettings.class, intent).setup();
        ActivitySettings settings = controller.get();
        assertTrue(TestApi.await(() -> settings.findViewById(R.id.tvLogout) != null));
        AccountTests.tap(settings.findViewById(R.id.tvLogout));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue("still signed in", TestApi.await(() -> CurrentSession.getCurrentUser() == null));
        assertFalse(CurrentSession.hasSavedSession());
        // The sign-out covers the screen with the progress screen while it runs.
        Intent progress = shadowOf(settings).getNextStartedActivity();
        assertEquals(ActivityProgress.class.getName(), progress.getComponent().getClassName());
        Robolectric.buildActivity(ActivityProgress.class, progress).setup().pause().stop().destroy();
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

    /**
     * Settings → app language: the catalog's languages are offered, picking one makes it the app's
     * language and leaving saves it in the account's profile.
     */
    @Test
    public void appLanguage() throws Exception {
        TestApi.start();
        TestApi.answer("hp/language/list", "{\"ret\":0,\"list\":[{\"shortName\":\"en\",\"name\":\"English\",\"sortKey\":1},"
                + "{\"shortName\":\"fr\",\"name\":\"French\",\"sortKey\":2}]}");
        TestApi.signIn(1007, "Fay");
        ActivityController<ActivitySettings> controller = Robolectric.buildActivity(ActivitySettings.class,
                ActivitySettings.languagesIntent(RuntimeEnvironment.getApplication())).setup();
        ActivitySettings settings = controller.get();
        // the row shows the language in use once the catalog has come (a pick before that is overwritten)
        assertTrue(TestApi.await(() -> settings.findViewById(R.id.viewLanguage) != null
                && ((ViewGroup) settings.findViewById(R.id.viewLanguage).findViewById(R.id.pnlValue)).getChildCount() > 0));
        settings.findViewById(R.id.viewLanguage).performClick();
        assertTrue(TestApi.await(() -> ShadowDialog.getLatestDialog() != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.RVList)).getChildCount() == 2));
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.RVList);
        list.getChildAt(1).performClick();
        assertTrue(TestApi.await(() -> "fr".equals(LanguageUtils.getSessionLanguage())));
        // Leaving the screen saves the language in the account's profile on its host (host5).
        controller.pause();
        JSONObject saved = new JSONObject(new JSONObject(TestApi.request("centralasia.service.example/account/social/v4/profile")
                .getBody().readUtf8()).getString("privateBase"));
        assertEquals("fr", saved.getString("appLangCur"));
        assertEquals(0, saved.getInt("appLangIsDef"));
        controller.stop().destroy();
    }
}
