package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The club leader's review of join applications: the server's applicants, one approved, the list reloaded. */
@RunWith(RobolectricTestRunner.class)
public class ClubReviewTest {

    private static String applicant(int id, int uid, String name) {
        return "{\"id\":" + id + ",\"uid\":" + uid + ",\"dateline\":\"2026-12-01 10:00:00\",\"user\":{\"uid\":" + uid + ",\"nickname\":\"" + name + "\"}}";
    }

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    @Test
    public void approvesAnApplicant() throws Exception {
        TestApi.answer("user/family/apply/list", "{\"ret\":0,\"list\":[" + applicant(51, 501, "Ann") + "," + applicant(52, 502, "Bob") + "]}");
        ActivityController<ActivityClubReview> controller = Robolectric.buildActivity(ActivityClubReview.class,
                ActivityClubReview.createIntent(RuntimeEnvironment.getApplication(), 1)).setup();
        ActivityClubReview activity = controller.get();
        JSONObject list = new JSONObject(TestApi.request("user/family/apply/list").getBody().readUtf8());
        assertEquals(1, list.getInt("type"));
        assertEquals("7", list.getString("uid"));
        RecyclerView applicants = activity.findViewById(R.id.recycler_view);
        assertTrue(TestApi.await(() -> applicants.getChildCount() >= 2));
        assertEquals("Ann", ((TextView) applicants.getChildAt(0).findViewById(R.id.tvNickname)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewApproveAll).getVisibility());

        // Approving Ann: the server is asked for her application, then the list is asked again.
        TestApi.answer("user/family/apply/agree", "{\"ret\":0}");
        TestApi.answer("user/family/apply/list", "{\"ret\":0,\"list\":[" + applicant(52, 502, "Bob") + "]}");
        applicants.getChildAt(0).findViewById(R.id.tvApprove).performClick();
        JSONObject agree = new JSONObject(TestApi.request("user/family/apply/agree").getBody().readUtf8());
        assertEquals(51, agree.getInt("id"));
        assertEquals("7", agree.getString("uid"));
        assertTrue(TestApi.await(() -> applicants.getChildCount() >= 1
                && "Bob".equals(((TextView) applicants.getChildAt(0).findViewById(R.id.tvNickname)).getText().toString())));
        controller.pause().stop().destroy();
    }
}
