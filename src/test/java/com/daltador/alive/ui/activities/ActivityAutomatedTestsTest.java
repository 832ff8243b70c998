package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.intents.PreferenceRootSettingsIntent;

/** The developer's automated tests screen, opened by its button in the hidden root settings: it starts at the stored intensity, and the account and intensity are picked from lists. */
@RunWith(RobolectricTestRunner.class)
public class ActivityAutomatedTestsTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void accountAndIntensityArePicked() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Ann");
        ActivityController<ActivityPreferenceRootSettings> root = Robolectric.buildActivity(ActivityPreferenceRootSettings.class,
                new PreferenceRootSettingsIntent(RuntimeEnvironment.getApplication()).getIntent()).setup();
        root.get().getListView().performItemClick(null, 2, 0);
        Intent intent = shadowOf(root.get()).getNextStartedActivity();
        assertEquals(ActivityAutomatedTests.class.getName(), intent.getComponent().getClassName());
        ActivityController<ActivityAutomatedTests> controller = Robolectric.buildActivity(ActivityAutomatedTests.class, intent).setup();
        ActivityAutomatedTests activity = controller.get();
        assertEquals("Medium (every 3 min)", text(activity, R.id.etxtEnterIntensity));

        activity.findViewById(R.id.btnChooseEmail).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        activity.findViewById(R.id.btnIntensity).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2);
        assertEquals("qa.two@mail.example", text(activity, R.id.etxtEnterEmail));
        assertEquals("High (every 20 sec)", text(activity, R.id.etxtEnterIntensity));
        controller.pause().stop().destroy();
        root.pause().stop().destroy();
    }
}
