package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** An invited user's page: who they are and what the invitation earned, as the server answers. */
@RunWith(RobolectricTestRunner.class)
public class InviteChildInfoTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    @Test
    public void showsTheInvitedUsersEarnings() throws Exception {
        TestApi.answer("user/distribution/child_orders_list", "{\"ret\":0,\"list\":[],\"info\":{\"uid\":21,\"sum_invite\":4,"
                + "\"parent_sum_credits\":300,\"parent_child_sum_credits\":120,\"sum_fee\":9.5,\"dateline\":\"2026-11-01\","
                + "\"user\":{\"uid\":21,\"nickname\":\"Kid\"}}}");
        ActivityController<ActivityInviteChildInfo> controller = Robolectric.buildActivity(ActivityInviteChildInfo.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityInviteChildInfo.class).putExtra("UserId", 21)).setup();
        ActivityInviteChildInfo activity = controller.get();
        JSONObject body = new JSONObject(TestApi.request("user/distribution/child_orders_list").getBody().readUtf8());
        assertEquals("7", body.getString("uid"));
        assertEquals(21, body.getInt("child_uid"));
        assertEquals(1, body.getInt("pageindex"));
        TextView nickname = activity.findViewById(R.id.tvNickname);
        assertTrue(TestApi.await(() -> "Kid".equals(nickname.getText().toString())));
        assertEquals("21", ((TextView) activity.findViewById(R.id.tvUid)).getText().toString());
        assertEquals("300", ((TextView) activity.findViewById(R.id.tvEarnedCoin)).getText().toString());
        assertEquals("9.5", ((TextView) activity.findViewById(R.id.tvEarned)).getText().toString());
        assertEquals("4", ((TextView) activity.findViewById(R.id.tvPerson)).getText().toString());
        assertEquals("120", ((TextView) activity.findViewById(R.id.tvPersonCoin)).getText().toString());
        controller.pause().stop().destroy();
    }
}
