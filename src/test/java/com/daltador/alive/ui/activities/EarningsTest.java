package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The earnings screen: the balances are the server's, and converting charms into gold (one of the
 * offers the server lists) is asked of the server after a confirmation, then shown.
 */
@RunWith(RobolectricTestRunner.class)
public class EarningsTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    @Test
    public void showsBalancesAndConvertsCharmsToGold() throws Exception {
        TestApi.answer("user/self", "{\"ret\":0,\"self\":{\"uid\":7,\"gold\":250,\"credits\":9000,\"exchange_list\":["
                + "{\"id\":3,\"type\":1,\"credits\":1000,\"gold\":100},{\"id\":4,\"type\":2,\"credits\":5000,\"gold\":500}]}}");
        ActivityController<ActivityEarnings> controller = Robolectric.buildActivity(ActivityEarnings.class,
                ActivityEarnings.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityEarnings activity = controller.get();
        TextView gold = activity.findViewById(R.id.tvCoins);
        TextView charms = activity.findViewById(R.id.tvCharms);
        assertTrue(TestApi.await(() -> "250".equals(gold.getText().toString())));
        assertEquals("9000", charms.getText().toString());
        assertEquals("7", new JSONObject(TestApi.request("user/self").getBody().readUtf8()).getString("uid"));

        // The page lists the type-1 offer only; its button asks for a confirmation.
        RecyclerView offers = activity.findViewById(R.id.recycler_view);
        assertTrue(TestApi.await(() -> offers.getChildCount() == 1));
        TextView offer = offers.getChildAt(0).findViewById(R.id.tv_gold);
        assertEquals("100", offer.getText().toString());
        offers.getChildAt(0).findViewById(R.id.tv_recharge).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        // The server's balances after the exchange.
        TestApi.answer("user/exchange/add", "{\"ret\":0,\"self\":{\"credits\":8000,\"gold\":350}}");
        TestApi.answer("user/self", "{\"ret\":0,\"self\":{\"uid\":7,\"gold\":350,\"credits\":8000}}");
        confirm.findViewById(R.id.btnPositive).performClick();

        JSONObject body = new JSONObject(TestApi.request("user/exchange/add").getBody().readUtf8());
        assertEquals("7", body.getString("uid"));
        // The offer is named by its id, not by its charms.
        assertEquals(3, body.getInt("exchange_id"));
        assertTrue(TestApi.await(() -> "350".equals(gold.getText().toString())));
        assertEquals("8000", charms.getText().toString());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast);
        assertEquals(activity.getString(R.string.recharge_success), toast.getText().toString());
        controller.pause().stop().destroy();
    }
}
