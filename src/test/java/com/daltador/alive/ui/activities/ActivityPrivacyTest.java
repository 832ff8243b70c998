package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Privacy: the switches show the user's settings from the server; a switch is changed there first. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPrivacyTest {

    @Test
    public void changeOnlineVisibility() throws Exception {
        TestApi.start();
        TestApi.answer("user/self", "{\"ret\":0,\"self\":{\"uid\":1009,\"setting\":{\"is_city\":true,\"is_stealthy\":false,\"is_disturb\":false}}}");
        TestApi.answer("user/setting/edit", "{\"ret\":0}");
        TestApi.signIn(1009, "Hal");
        ActivityController<ActivityPrivacy> controller = Robolectric.buildActivity(ActivityPrivacy.class,
                ActivityPrivacy.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityPrivacy activity = controller.get();
        assertTrue(TestApi.request("user/self").getBody().readUtf8().contains("1009"));
        assertTrue(TestApi.await(() -> activity.findViewById(R.id.cbOnline) != null));
        CheckBox location = activity.findViewById(R.id.cbLocation);
        CheckBox online = activity.findViewById(R.id.cbOnline);
        assertTrue(location.isChecked());
        assertFalse(online.isChecked());

        online.performClick();
        // The switch keeps its state until the server has taken the change.
        assertFalse(online.isChecked());
        String body = TestApi.request("user/setting/edit").getBody().readUtf8();
        assertTrue(body, body.contains("1009") && body.contains("\"is_stealthy\":true"));
        assertTrue(TestApi.await(online::isChecked));
        controller.pause().stop().destroy();
    }
}
