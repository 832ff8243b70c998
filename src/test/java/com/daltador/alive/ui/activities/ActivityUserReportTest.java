package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.ui.fragments.UserReportAddFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reporting a user: a reason is picked, a message written, report/user names the user and the reporter. */
@RunWith(RobolectricTestRunner.class)
public class ActivityUserReportTest {

    @Test
    public void reportUser() throws Exception {
        TestApi.start();
        TestApi.answer("report/user", "{\"ret\":0}");
        TestApi.signIn(1011, "Jo");
        ActivityUserReport activity = Robolectric.buildActivity(ActivityUserReport.class,
                ActivityUserReport.createIntent(RuntimeEnvironment.getApplication(), 2, 2001)).setup().get();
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
    }
}
