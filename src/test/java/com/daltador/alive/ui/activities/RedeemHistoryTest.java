package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

/** The redeem history: the user's exchanges as the server lists them, with their state. */
@RunWith(RobolectricTestRunner.class)
public class RedeemHistoryTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    @Test
    public void listsTheUsersExchanges() throws Exception {
        TestApi.answer("user/exchange/list", "{\"ret\":0,\"list\":["
                + "{\"type\":2,\"credits\":1000,\"gold\":100,\"to_uid\":0,\"status\":100,\"dateline\":\"1700000000\"},"
                + "{\"type\":6,\"credits\":5000,\"usd\":\"5.00\",\"status\":1,\"dateline\":\"1700000000\"}]}");
        ActivityController<ActivityRedeemHistory> controller = Robolectric.buildActivity(ActivityRedeemHistory.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityRedeemHistory.class)).setup();
        ActivityRedeemHistory activity = controller.get();
        JSONObject body = new JSONObject(TestApi.request("user/exchange/list").getBody().readUtf8());
        assertEquals("7", body.getString("uid"));
        assertEquals(1, body.getInt("pageindex"));

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(TestApi.await(() -> list.getChildCount() >= 2));
        View gold = list.getChildAt(0);
        assertEquals("100", ((TextView) gold.findViewById(R.id.tvRecharge)).getText().toString());
        assertEquals(activity.getString(R.string.redeem_success), ((TextView) gold.findViewById(R.id.tvStatus)).getText().toString());
        View usd = list.getChildAt(1);
        assertEquals(activity.getString(R.string.redeem) + " " + activity.getString(R.string.usd) + "5.00",
                ((TextView) usd.findViewById(R.id.tvRecharge)).getText().toString());
        assertEquals(activity.getString(R.string.redeem_wait), ((TextView) usd.findViewById(R.id.tvStatus)).getText().toString());
        controller.pause().stop().destroy();
    }
}
