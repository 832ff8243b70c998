package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.ui.fragments.live.RechargeVipHistoryFragment;
import com.daltador.alive.ui.fragments.live.RecordHistoryFragment;
import com.daltador.alive.ui.fragments.live.VipSubscriptionFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The VIP activation records: subscriptions, single purchases and other records, each the server's. */
@RunWith(RobolectricTestRunner.class)
public class RechargeVipHistoryTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    private static int rows(ActivityRechargeVipHistory activity, Class<? extends Fragment> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                return ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount();
            }
        }
        return -1;
    }

    @Test
    public void listsTheThreeKindsOfRecords() throws Exception {
        TestApi.answer("user/orders/role/subscribe_list", "{\"ret\":0,\"list\":[{\"id\":1,\"uid\":7,\"role_id\":2,\"fee\":4.99,\"indate\":30,\"platform\":\"google\"},"
                + "{\"id\":2,\"uid\":7,\"role_id\":2,\"fee\":4.99,\"indate\":30,\"platform\":\"google\"}]}");
        TestApi.answer("user/orders/role/list", "{\"ret\":0,\"list\":[{\"uid\":7,\"number\":\"A1\",\"status\":1,\"fee\":1.99,\"indate\":7},"
                + "{\"uid\":7,\"number\":\"A2\",\"status\":1,\"fee\":1.99,\"indate\":7}]}");
        TestApi.answer("user/orders/role/other_list", "{\"ret\":0,\"list\":[{\"id\":5,\"uid\":7,\"type\":1,\"from_uid\":9,\"from_nickname\":\"Friend\",\"indate\":3},"
                + "{\"id\":6,\"uid\":7,\"type\":1,\"from_uid\":9,\"from_nickname\":\"Friend\",\"indate\":3},"
                + "{\"id\":7,\"uid\":7,\"type\":1,\"from_uid\":9,\"from_nickname\":\"Friend\",\"indate\":3}]}");
        ActivityController<ActivityRechargeVipHistory> controller = Robolectric.buildActivity(ActivityRechargeVipHistory.class,
                ActivityRechargeVipHistory.createVipHistoryIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityRechargeVipHistory activity = controller.get();

        assertEquals("7", new JSONObject(TestApi.request("user/orders/role/subscribe_list").getBody().readUtf8()).getString("uid"));
        JSONObject single = new JSONObject(TestApi.request("user/orders/role/list").getBody().readUtf8());
        assertEquals("7", single.getString("uid"));
        assertEquals(1, single.getInt("pageindex"));
        JSONObject other = new JSONObject(TestApi.request("user/orders/role/other_list").getBody().readUtf8());
        assertEquals("7", other.getString("uid"));
        assertEquals(1, other.getInt("pageindex"));
        // (This server answers every page alike, so the paged lists may grow as they page on.)
        assertTrue(TestApi.await(() -> rows(activity, VipSubscriptionFragment.class) == 2
                && rows(activity, RechargeVipHistoryFragment.class) >= 2 && rows(activity, RecordHistoryFragment.class) >= 3));
        controller.pause().stop().destroy();
    }
}
