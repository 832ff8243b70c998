package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Attaching an e-mail to the account (from trust and confirmation, settings and links): the form
 * takes only a valid e-mail and a password of six characters or more.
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
}
