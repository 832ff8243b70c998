package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Verifying the account's phone, opened from the trust settings: the typed calling code finds its
 * catalog country, the number is put to the user to confirm and sent to the account host, the SMS
 * code from the SMS retriever's broadcast is sent after it and the result shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityVerifyPhoneTest {

    private static final String VERIFY = "centralasia.service.example/account/social/v4/profileSettings";

    @Test
    public void verifiedWithSmsCode() throws Exception {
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
        TestApi.answer(VERIFY, "{\"err\":{\"code\":3}}");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The number goes to the account host; its answer (code 3) opens the SMS code step.
        String sent = TestApi.request(VERIFY).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"phoneCode\":33") && sent.contains("\"country\":\"FR\"") && sent.contains("\"formattedNumber\":\"33612345678\""));
        assertTrue(TestApi.await(() -> activity.findViewById(R.id.etxtSmsCode) != null));

        // The SMS retriever's broadcast reaches the app's receiver, which fills in the code and sends it.
        TestApi.answer(VERIFY, "{\"err\":{\"code\":0}}");
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code: P-4821");
        RuntimeEnvironment.getApplication().sendBroadcast(sms.setPackage(activity.getPackageName()));
        String code = TestApi.request(VERIFY, 2).getBody().readUtf8();
        assertTrue(code, code.contains("\"nationalNumber\":\"4821\""));
        assertTrue(TestApi.await(() -> activity.findViewById(R.id.btnFinish) != null));
        assertEquals(activity.getString(R.string.successfully_verified), ((TextView) activity.findViewById(R.id.txtHeader)).getText().toString());
        activity.findViewById(R.id.btnFinish).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
