package com.daltador.alive.ui.personal_center.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Binding an email to the signed-in account: address and password are sent, then the mailed code is asked for. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPhoneTest {

    @Test
    public void bindEmail() throws Exception {
        TestApi.start();
        TestApi.answer("user/email/send", "{\"ret\":0}");
        TestApi.signIn(1010, "Ida");
        ActivityController<ActivityPhone> controller = Robolectric.buildActivity(ActivityPhone.class, ActivityPhone.newIntent(
                RuntimeEnvironment.getApplication(), 1, null, new AtomicBoolean(true), false)).setup();
        ActivityPhone activity = controller.get();
        assertTrue(TestApi.await(() -> activity.findViewById(R.id.tvConfirmPwd) != null));
        TextView title = activity.findViewById(R.id.tvTitle);
        assertEquals(ContextHelper.getString(R.string.personal_settings_verify_email), title.getText().toString());
        ((EditText) activity.findViewById(R.id.etVerifiedCodeOrEmail)).setText("ida@mail.test");
        ((EditText) activity.findViewById(R.id.etPassword)).setText("secret10");
        activity.findViewById(R.id.tvConfirmPwd).performClick();

        String body = TestApi.request("user/email/send").getBody().readUtf8();
        assertTrue(body, body.contains("1010") && body.contains("ida@mail.test"));
        assertFalse("the password went out in plain text: " + body, body.contains("secret10"));
        assertTrue(TestApi.await(() -> ContextHelper.getString(R.string.personal_settings_email_verify).equals(title.getText().toString())));
        controller.pause().stop().destroy();
    }
}
