package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.ContextHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Feedback of the signed-in user: an empty message is refused, a message is sent and the form cleared. */
@RunWith(RobolectricTestRunner.class)
public class ActivityFeedbackTest {

    @Test
    public void sendFeedback() throws Exception {
        TestApi.start();
        TestApi.answer("feedback/add", "{\"ret\":0}");
        TestApi.signIn(1008, "Gus");
        ActivityController<ActivityFeedback> controller = Robolectric.buildActivity(ActivityFeedback.class,
                ActivityFeedback.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityFeedback activity = controller.get();
        assertTrue(TestApi.await(() -> activity.findViewById(R.id.btSubmit) != null));
        EditText message = activity.findViewById(R.id.etFeedback);
        AccountTests.tap(activity.findViewById(R.id.btSubmit));
        assertEquals(ContextHelper.getString(R.string.personal_please_input_described_problem), AccountTests.lastToast());

        message.setText("The gift list does not load");
        ((EditText) activity.findViewById(R.id.edContact)).setText("gus@mail.test");
        AccountTests.tap(activity.findViewById(R.id.btSubmit));
        String body = TestApi.request("feedback/add").getBody().readUtf8();
        assertTrue(body, body.contains("The gift list does not load") && body.contains("gus@mail.test") && body.contains("1008"));
        assertTrue(TestApi.await(() -> message.getText().length() == 0));
        controller.pause().stop().destroy();
    }
}
