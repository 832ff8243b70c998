package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;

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

/** The transaction history (from the recharge screen): recharges, gifts and noble activations of this user. */
@RunWith(RobolectricTestRunner.class)
public class TransactionTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    @Test
    public void asksForTheUsersThreeHistories() throws Exception {
        TestApi.answer("user/orders/list", "{\"ret\":0,\"list\":[]}");
        TestApi.answer("user/trade/from/gift/list", "{\"ret\":0,\"list\":[]}");
        TestApi.answer("user/orders/noble/list", "{\"ret\":0,\"list\":[]}");
        ActivityController<ActivityTransaction> controller = Robolectric.buildActivity(ActivityTransaction.class,
                ActivityTransaction.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityTransaction activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        String[] paths = {"user/orders/list", "user/trade/from/gift/list", "user/orders/noble/list"};
        for (int tab = 0; tab < paths.length; tab++) {
            // Each page loads when its tab is opened.
            tabs.getTabAt(tab).select();
            String path = paths[tab];
            JSONObject body = new JSONObject(TestApi.request(path).getBody().readUtf8());
            assertEquals(path, "7", body.getString("uid"));
            assertEquals(path, 1, body.getInt("pageindex"));
        }
        controller.pause().stop().destroy();
    }
}
