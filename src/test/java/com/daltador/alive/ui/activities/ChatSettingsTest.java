package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ToggleButton;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Settings → chat settings: a chat filter switched on is saved in the account's profile when the page is left. */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingsTest {

    @Test
    public void filterIsSaved() throws Exception {
        TestApi.start();
        TestApi.signIn(1022, "Gus");
        ActivityController<ActivitySettings> settingsController = Robolectric.buildActivity(ActivitySettings.class,
                ActivitySettings.settingsIntent(RuntimeEnvironment.getApplication(), false, 0)).setup();
        ActivitySettings settings = settingsController.get();
        assertTrue(TestApi.await(() -> settings.findViewById(R.id.simTrashSetting) != null));
        AccountTests.tap(settings.findViewById(R.id.simTrashSetting));
        Intent intent = shadowOf(settings).getNextStartedActivity();
        ActivityController<ActivitySettings> controller = Robolectric.buildActivity(ActivitySettings.class, intent).setup();
        ActivitySettings page = controller.get();

        assertTrue(TestApi.await(() -> page.findViewById(R.id.viewNoLanguageMatch) != null));
        ToggleButton noLanguageMatch = page.findViewById(R.id.viewNoLanguageMatch).findViewById(R.id.chkButton);
        noLanguageMatch.performClick();
        assertTrue(noLanguageMatch.isChecked());
        controller.pause();
        // Leaving the page saves the filters in the account's profile on its host: bit 2 is "no language in common".
        JSONObject filters = new JSONObject(new JSONObject(TestApi.request("centralasia.service.example/account/social/v4/profile")
                .getBody().readUtf8()).getString("publicBase")).getJSONObject("trashFilters");
        assertEquals(2, filters.getInt("flags") & 2);
        controller.stop().destroy();
        settingsController.pause().stop().destroy();
    }
}
