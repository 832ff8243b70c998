package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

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

/** The club leader's page: the club as the server reports it today, and the way to the join/leave reviews. */
@RunWith(RobolectricTestRunner.class)
public class ClubsLeaderTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    @Test
    public void showsTheClubAndOpensTheReviews() throws Exception {
        TestApi.answer("user/getUserEarningsByFamily", "{\"ret\":0,\"data\":{\"familyInfo\":{\"familyId\":31,\"familyUid\":7,"
                + "\"familyName\":\"Night Owls\",\"nickName\":\"Tester\",\"sumFans\":\"12\",\"notice\":\"Hi\",\"sumInto\":2,\"sumExit\":0},\"earningList\":[]}}");
        ActivityController<ActivityClubsLeader> controller = Robolectric.buildActivity(ActivityClubsLeader.class,
                ActivityClubsLeader.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityClubsLeader activity = controller.get();
        JSONObject body = new JSONObject(TestApi.request("user/getUserEarningsByFamily").getBody().readUtf8());
        assertEquals("7", body.getString("uid"));
        assertEquals(3, body.getInt("type"));
        TextView name = activity.findViewById(R.id.tvClubName);
        assertTrue(TestApi.await(() -> "Night Owls   Tester".equals(name.getText().toString())));
        assertEquals(String.format(activity.getString(R.string.club_id), 31), ((TextView) activity.findViewById(R.id.tvCulbId)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tvSumInto)).getText().toString());

        // Applications to join (type 1) and to leave (type 2) are reviewed on their own screens.
        activity.findViewById(R.id.tvApply).performClick();
        Intent apply = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityClubReview.class.getName(), apply.getComponent().getClassName());
        assertEquals(1, apply.getIntExtra("Type", 0));
        activity.findViewById(R.id.tvExit).performClick();
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("Type", 0));
        controller.pause().stop().destroy();
    }
}
