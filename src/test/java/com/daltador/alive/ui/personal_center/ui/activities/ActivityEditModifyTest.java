package com.daltador.alive.ui.personal_center.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The user edits the nickname: the text passes the content check and goes back to the profile editor. */
@RunWith(RobolectricTestRunner.class)
public class ActivityEditModifyTest {

    @Test
    public void editNickname() throws Exception {
        TestApi.start();
        TestApi.signIn(1006, "Eve");
        ActivityController<ActivityEditModify> controller = Robolectric.buildActivity(ActivityEditModify.class,
                ActivityEditModify.newIntent(RuntimeEnvironment.getApplication(), "Eve", 0, 0)).setup();
        ActivityEditModify activity = controller.get();
        assertTrue(TestApi.await(() -> activity.findViewById(R.id.etInputNickName) != null));
        EditText input = activity.findViewById(R.id.etInputNickName);
        assertEquals("Eve", input.getText().toString());

        // a text the check refuses: a toast, the screen stays open
        TestApi.answer("user/check-text", "{\"ret\":0,\"success\":false,\"msg\":\"no\"}");
        input.setText("Bad word");
        activity.findViewById(R.id.tvAdd).performClick();
        assertTrue(TestApi.request("user/check-text").getBody().readUtf8().contains("Bad word"));
        assertTrue(TestApi.await(() -> ShadowToast.getLatestToast() != null));
        assertFalse(activity.isFinishing());

        // an accepted text is handed back under the key the profile editor reads
        TestApi.answer("user/check-text", "{\"ret\":0,\"success\":true}");
        input.setText("  Evelyn ");
        activity.findViewById(R.id.tvAdd).performClick();
        assertTrue(TestApi.await(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Evelyn", shadowOf(activity).getResultIntent().getBundleExtra("Result").getString("PersonalUserNickname"));
        controller.pause().stop().destroy();
    }
}
