package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.help_classes.SecurityHelper;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Attaching an e-mail to the account (from trust and confirmation, settings and links): the form
 * takes only a valid e-mail and a password of six characters or more, and sends them to the
 * account host (host5); the server's answer attaches the e-mail or tells why not.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityRalteTixTest {

    private static String submit(ActivityRalteTix activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.etxtEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.etxtPassword)).setText(password);
        activity.findViewById(R.id.btnNext).performClick();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString();
    }

    @Test
    public void takesOnlyAValidEmailAndALongEnoughPassword() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
        ActivityController<ActivityRalteTix> controller = Robolectric.buildActivity(ActivityRalteTix.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityRalteTix.class)).setup();
        ActivityRalteTix activity = controller.get();
        assertEquals(activity.getString(R.string.type_valid_email), submit(activity, "tester.example.com", "secret12"));
        assertEquals(String.format(activity.getString(R.string.password_length_to_short), "6"),
                submit(activity, "tester@example.com", "12345"));
        controller.pause().stop().destroy();
    }

    /** What the user typed is still in the form after the screen pauses (an app switch) and comes back. */
    @Test
    public void keepsTheTypedTextOverAPause() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
        ActivityController<ActivityRalteTix> controller = Robolectric.buildActivity(ActivityRalteTix.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityRalteTix.class)).setup();
        ActivityRalteTix activity = controller.get();
        ((EditText) activity.findViewById(R.id.etxtEmail)).setText("tester@example.com");
        ((EditText) activity.findViewById(R.id.etxtPassword)).setText("secret12");
        controller.pause().resume();
        assertEquals("tester@example.com", ((EditText) activity.findViewById(R.id.etxtEmail)).getText().toString());
        assertEquals("secret12", ((EditText) activity.findViewById(R.id.etxtPassword)).getText().toString());
        controller.pause().stop().destroy();
    }

    private static final String ATTACH = "centralasia.service.example/account/social/v4/changePassword";

    private static ActivityController<ActivityRalteTix> send(String email) {
        ActivityController<ActivityRalteTix> controller = Robolectric.buildActivity(ActivityRalteTix.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityRalteTix.class)).setup();
        ((EditText) controller.get().findViewById(R.id.etxtEmail)).setText(email);
        ((EditText) controller.get().findViewById(R.id.etxtPassword)).setText("secret12");
        controller.get().findViewById(R.id.btnNext).performClick();
        return controller;
    }

    @Test
    public void attachesTheEmailTheServerAccepts() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
        // The answer names the account and carries the server's copy of it.
        TestApi.answer(ATTACH, "{\"userID\":\"7\",\"userProfile\":{\"publicBase\":\"{\\\"userID\\\":\\\"7\\\",\\\"firstName\\\":\\\"Tester\\\"}\","
                + "\"privateBase\":\"{\\\"email\\\":\\\"tester@example.com\\\"}\"}}");
        ActivityController<ActivityRalteTix> controller = send("tester@example.com");
        JSONObject body = new JSONObject(TestApi.request(ATTACH).getBody().readUtf8());
        assertEquals("tester@example.com", body.getString("email"));
        assertEquals(SecurityHelper.sha1Salted("tester@example.com", "secret12"), body.getString("passwordHash"));
        // The account has no e-mail yet: the current hash salts the password with none.
        assertEquals(SecurityHelper.sha1Salted("", "secret12"), body.getString("curPasswordHash"));

        assertTrue(TestApi.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog attached = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(controller.get().getString(R.string.attach_successful), shadowOf(attached).getTitle().toString());
        assertEquals(controller.get().getString(R.string.about_email_attach_successful), shadowOf(attached).getMessage().toString());
        attached.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestApi.await(() -> controller.get().isFinishing()));
        controller.pause().stop().destroy();
    }

    @Test
    public void tellsAnEmailTakenByAnotherAccount() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
        TestApi.answer(ATTACH, "{\"err\":{\"code\":31,\"message\":\"\"}}");
        ActivityController<ActivityRalteTix> controller = send("taken@example.com");
        TestApi.request(ATTACH);
        assertTrue(TestApi.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(controller.get().getString(R.string.email_verification), shadowOf(refused).getTitle().toString());
        assertEquals(controller.get().getString(R.string.this_email_is_taken_by_another_account), shadowOf(refused).getMessage().toString());
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestApi.await(() -> !refused.isShowing()));
        assertFalse(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
