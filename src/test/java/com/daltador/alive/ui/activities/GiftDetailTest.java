package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A user's gift detail (from the achievements page): the totals per tab and the user's gift records. */
@RunWith(RobolectricTestRunner.class)
public class GiftDetailTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    @Test
    public void showsTotalsPerTabAndAsksForTheUsersGifts() throws Exception {
        TestApi.answer("user/gift/detailList", "{\"ret\":0,\"list\":[{\"id\":1,\"gift_name\":\"Rose\",\"gift_number\":2,\"dateline\":\"2026-12-01 10:00:00\"}]}");
        ActivityController<ActivityGiftDetail> controller = Robolectric.buildActivity(ActivityGiftDetail.class,
                ActivityGiftDetail.createIntent(RuntimeEnvironment.getApplication(), "12", 500, 40)).setup();
        ActivityGiftDetail activity = controller.get();
        JSONObject body = new JSONObject(TestApi.request("user/gift/detailList").getBody().readUtf8());
        assertEquals("7", body.getString("uid"));
        assertEquals("12", body.getString("to_uid"));

        TextView title = activity.findViewById(R.id.tvGiftTitle);
        TextView count = activity.findViewById(R.id.tvGiftCount);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        assertTrue(TestApi.await(() -> "40".equals(count.getText().toString())));
        assertEquals(activity.getString(R.string.user_profile_gift_send_total), title.getText().toString());
        tabs.getTabAt(0).select();
        assertTrue(TestApi.await(() -> "500".equals(count.getText().toString())));
        assertEquals(activity.getString(R.string.user_profile_gift_receive_total), title.getText().toString());
        controller.pause().stop().destroy();
    }
}
