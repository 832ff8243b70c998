package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Verifying the account's phone, opened from the trust settings: the typed calling code finds its
 * catalog country and the number is put to the user to confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityVerifyPhoneTest {

    @Test
    public void numberConfirmed() throws Exception {
        TestApi.start();
        TestApi.answer("hp/country/list", "{\"ret\":0,\"list\":[{\"shortName\":\"DE\",\"name\":\"Germany\",\"data\":{\"iso2\":\"DE\",\"phone\":{\"c\":49,\"l\":[11]}}},"
                + "{\"shortName\":\"FR\",\"name\":\"France\",\"data\":{\"iso2\":\"FR\",\"phone\":{\"c\":33,\"l\":[9]}}}]}");
        TestApi.signIn(1008, "Gus");
        ActivityController<ActivityVerifyPhone> controller = Robolectric.buildActivity(ActivityVerifyPhone.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityVerifyPhone.class)).setup();
        ActivityVerifyPhone activity = controller.get();
        assertTrue(TestApi.await(() -> activity.findViewById(R.id.txtPhoneCode) != null));
        ((EditText) activity.findViewById(R.id.txtPhoneCode)).setText("33");
        ((EditText) activity.findViewById(R.id.txtPhoneNumber)).setText("612345678");
        assertTrue(TestApi.await(() -> activity.findViewById(R.id.btnContinue).isEnabled()));
        activity.findViewById(R.id.btnContinue).performClick();
        assertTrue(TestApi.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        String message = String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        assertTrue(message, message.contains("+33 612345678"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        controller.pause().stop().destroy();
    }
}
