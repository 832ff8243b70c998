package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

/**
 * A club's earnings of yesterday as the owner's club page opens them (owner id, club id): the
 * server's members with their earnings; a member opens their streamer page.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubDailyEarningsTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    @Test
    public void listsMembersEarningsAndOpensAMember() throws Exception {
        TestApi.answer("user/earning/family_settle_user_list", "{\"ret\":0,\"list\":["
                + "{\"uid\":11,\"earning\":\"1200\",\"user\":{\"uid\":11,\"nickname\":\"Star\"}},"
                + "{\"uid\":12,\"earning\":\"300\",\"user\":{\"uid\":12,\"nickname\":\"Moon\"}}]}");
        ActivityController<ActivityClubDailyEarnings> controller = Robolectric.buildActivity(ActivityClubDailyEarnings.class,
                ActivityClubDailyEarnings.createIntent(RuntimeEnvironment.getApplication(), "7", 31)).setup();
        ActivityClubDailyEarnings activity = controller.get();
        JSONObject asked = new JSONObject(TestApi.request("user/earning/family_settle_user_list").getBody().readUtf8());
        assertEquals("7", asked.getString("uid"));
        assertTrue(asked.getString("date").length() > 0);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(TestApi.await(() -> list.getChildCount() == 2));
        assertEquals("Moon", ((TextView) list.getChildAt(1).findViewById(R.id.tvNickname)).getText().toString());
        assertEquals("+300", ((TextView) list.getChildAt(1).findViewById(R.id.tvCharms)).getText().toString());
        assertEquals(String.format(activity.getString(R.string.club_earnings_user_format), 2),
                ((TextView) activity.findViewById(R.id.tvNum)).getText().toString());

        list.getChildAt(1).performClick();
        Intent member = shadowOf(activity).getNextStartedActivity();
        assertNotNull(member);
        assertEquals(ActivityClubStreamsInfo.class.getName(), member.getComponent().getClassName());
        assertEquals(12, member.getIntExtra("UserId", 0));
        controller.pause().stop().destroy();
    }
}
