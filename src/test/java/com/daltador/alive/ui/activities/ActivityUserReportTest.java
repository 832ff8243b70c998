package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.ui.fragments.UserReportAddFragment;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Reporting a post, from the intent the feed's menu builds (type 3, the post's id), and reporting a
 * user (type 2, the user's id).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActivityUserReportTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Me");
    }

    @Test
    public void reportsAPost() throws Exception {
        TestApi.answer("report/moment", "{\"ret\":0}");
        ActivityController<ActivityUserReport> controller = Robolectric.buildActivity(ActivityUserReport.class,
                ActivityUserReport.createIntent(RuntimeEnvironment.getApplication(), 3, 11)).setup();
        Activity screen = controller.get();
        // the first reason is chosen already; go on to the message
        screen.findViewById(R.id.tvAction).performClick();
        assertTrue(TestApi.await(() -> screen.findViewById(R.id.editText) != null));
        ((EditText) screen.findViewById(R.id.editText)).setText("Spam");
        screen.findViewById(R.id.tvAction).performClick();

        JSONObject sent = new JSONObject(TestApi.request("report/moment").getBody().readUtf8());
        assertEquals(11, sent.getInt("to_id"));
        assertEquals(1, sent.getInt("category"));
        assertEquals("Spam", sent.getString("message"));
        assertEquals("1001", sent.getString("uid"));
        // the thanks sheet closes the screen
        assertTrue(TestApi.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive) != null));
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btnPositive).performClick();
        assertTrue(TestApi.await(screen::isFinishing));
        controller.pause().stop().destroy();
    }

    @Test
    public void reportUser() throws Exception {
        TestApi.start();
        TestApi.answer("report/user", "{\"ret\":0}");
        TestApi.signIn(1011, "Jo");
        ActivityController<ActivityUserReport> controller = Robolectric.buildActivity(ActivityUserReport.class,
                ActivityUserReport.createIntent(RuntimeEnvironment.getApplication(), 2, 2001)).setup();
        ActivityUserReport activity = controller.get();
        assertTrue(TestApi.await(() -> activity.findViewById(R.id.recyclerView) instanceof RecyclerView
                && ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildCount() > 1));
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        activity.findViewById(R.id.tvAction).performClick();

        assertTrue(TestApi.await(() -> activity.getCurrentFragment() instanceof UserReportAddFragment
                && activity.getCurrentFragment().getView() != null));
        ((EditText) activity.getCurrentFragment().getView().findViewById(R.id.editText)).setText("Rude in the live chat");
        activity.getCurrentFragment().getView().findViewById(R.id.tvAction).performClick();
        String body = TestApi.request("report/user").getBody().readUtf8();
        assertTrue(body, body.contains("Rude in the live chat") && body.contains("\"to_id\":2001") && body.contains("1011")
                && !body.contains("\"category\":0"));
        controller.pause().stop().destroy();
    }
}
