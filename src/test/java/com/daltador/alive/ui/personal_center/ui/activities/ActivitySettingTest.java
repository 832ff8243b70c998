package com.daltador.alive.ui.personal_center.ui.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.ui.activities.FragmentIntents;
import com.daltador.alive.entities.profile.CurrentSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Changing the password of the signed-in user: both passwords go encrypted; after the change the user signs in again. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySettingTest {

    private static void type(ActivitySetting activity, int item, String text) {
        ((EditText) activity.findViewById(item).findViewById(R.id.etPwd)).setText(text);
    }

    @Test
    public void changePassword() throws Exception {
        TestApi.start();
        TestApi.answer("user/password/edit", "{\"ret\":0}");
        TestApi.signIn(1015, "Max");
        ActivityController<ActivitySetting> controller = Robolectric.buildActivity(ActivitySetting.class,
                ActivitySetting.createPasswordIntent(RuntimeEnvironment.getApplication(), false)).setup();
        ActivitySetting activity = controller.get();
        assertTrue(TestApi.await(() -> activity.findViewById(R.id.tvConfirmPwd) != null));
        type(activity, R.id.oldPwd, "oldpass1");
        type(activity, R.id.newPwd, "newpass1");
        type(activity, R.id.confirmPwd, "newpass1");
        activity.findViewById(R.id.tvConfirmPwd).performClick();

        String body = TestApi.request("user/password/edit").getBody().readUtf8();
        assertTrue(body, body.contains("1015") && body.contains("old_password") && body.contains("new_password"));
        assertFalse(body, body.contains("oldpass1") || body.contains("newpass1"));
        assertTrue(TestApi.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("still signed in", TestApi.await(() -> CurrentSession.getCurrentUser() == null));
        controller.pause().stop().destroy();
    }

    @Test
    public void showLocationSwitchIsSent() throws Exception {
        TestApi.start();
        TestApi.answer("user/setting/edit", "{\"ret\":0}");
        TestApi.signIn(1016, "Ina");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySetting.class);
        FragmentIntents.putFragment(intent, "privacy").putBoolean("PersonalIsPrivacy", false);
        ActivityController<ActivitySetting> controller = Robolectric.buildActivity(ActivitySetting.class, intent).setup();
        ActivitySetting activity = controller.get();
        assertTrue(TestApi.await(() -> activity.findViewById(R.id.viewShowLocation) != null));
        ((ViewGroup) activity.findViewById(R.id.viewShowLocation).findViewById(R.id.pnlValue)).getChildAt(0).performClick();

        String body = TestApi.request("user/setting/edit").getBody().readUtf8();
        assertTrue(body, body.contains("1016") && body.contains("\"is_city\":true"));
        controller.pause().stop().destroy();
    }
}
