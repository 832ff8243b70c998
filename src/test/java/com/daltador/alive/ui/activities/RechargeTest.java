package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The recharge screen (Google Play channel): the server's packages are listed, the balance shows
 * the server's gold, an unpaid purchase grants nothing, and an owned purchase goes to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    private static final String LIST = "{\"ret\":0,\"list\":["
            + "{\"id\":\"1\",\"product_id\":\"gold_100\",\"gold\":\"100\",\"prize\":\"$0.99\"},"
            + "{\"id\":\"2\",\"product_id\":\"gold_1200\",\"gold\":\"1200\",\"prize\":\"$9.99\"}]}";

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
        // The recharge screen is opened on the Google Play channels only.
        PlayChannel.use();
        TestApi.answer("recharge/list", LIST);
        TestApi.answer("user/self", "{\"ret\":0,\"self\":{\"uid\":7,\"nickname\":\"Tester\",\"gold\":4321}}");
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        PlayChannel.reset();
    }

    private static <T extends View> T ownChild(ViewGroup parent, int id) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).getId() == id) {
                return (T) parent.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void listsServerPackagesAndUnpaidPurchaseGrantsNothing() throws Exception {
        ActivityController<ActivityRecharge> controller = Robolectric.buildActivity(ActivityRecharge.class,
                ActivityRecharge.createRechargeIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityRecharge activity = controller.get();
        JSONObject body = new JSONObject(TestApi.request("recharge/list").getBody().readUtf8());
        assertEquals("7", body.getString("uid"));
        assertEquals(4, body.getInt("type"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The screen's own balance (each package row has a tvGold too).
        TextView gold = ownChild((ViewGroup) list.getParent(), R.id.tvGold);
        assertTrue(TestApi.await(() -> list.getAdapter().getItemCount() == 2 && gold.getText().length() > 0));
        assertEquals("4,321", gold.getText().toString());

        // No store pays here: the purchase ends with nothing sent to the server for crediting.
        activity.findViewById(R.id.viewRecharge).performClick();
        assertNull(TestApi.request("pay/google"));
        assertNull(ShadowToast.getLatestToast());
        assertEquals("4,321", gold.getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void defaultChannelListsPackagesAndRefusedListShowsNone() throws Exception {
        // The message list, a medal and a room's join prompt open this screen on any channel.
        PlayChannel.reset();
        ActivityController<ActivityRecharge> controller = Robolectric.buildActivity(ActivityRecharge.class,
                ActivityRecharge.createRechargeIntent(RuntimeEnvironment.getApplication())).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        assertTrue(TestApi.await(() -> list.getAdapter().getItemCount() == 2));
        controller.pause().stop().destroy();

        // A refused list shows no package and breaks nothing. (The calls run in turn here, so the
        // balance shows only once the list's answer has been handled.)
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestApi.answer("recharge/list", "{\"ret\":1,\"msg\":\"busy\"}");
        controller = Robolectric.buildActivity(ActivityRecharge.class,
                ActivityRecharge.createRechargeIntent(RuntimeEnvironment.getApplication())).setup();
        RecyclerView none = controller.get().findViewById(R.id.recycler_view);
        TextView gold = ownChild((ViewGroup) none.getParent(), R.id.tvGold);
        assertTrue(TestApi.await(() -> gold.getText().length() > 0));
        assertEquals(0, none.getAdapter().getItemCount());
        assertEquals(Collections.emptyList(), errors);
        controller.pause().stop().destroy();
    }

    @Test
    public void ownedPurchaseIsVerifiedByServerThenConsumed() throws Exception {
        Purchase paid = new Purchase("{\"productId\":\"gold_100\"}", "sig-1", "token-1",
                Collections.singletonList("gold_100"), Purchase.PurchaseState.PURCHASED);
        Purchase pending = new Purchase("{\"productId\":\"gold_1200\"}", "sig-2", "token-2",
                Collections.singletonList("gold_1200"), Purchase.PurchaseState.PENDING);
        BillingClient.setTestPurchases(Arrays.asList(paid, pending));
        TestApi.answer("pay/google", "{\"ret\":0}");
        ActivityController<ActivityRecharge> controller = Robolectric.buildActivity(ActivityRecharge.class,
                ActivityRecharge.createRechargeIntent(RuntimeEnvironment.getApplication())).setup();

        // The paid purchase goes to the server as the store gave it; the pending one is not sent.
        JSONObject body = new JSONObject(TestApi.request("pay/google").getBody().readUtf8());
        assertEquals(paid.getOriginalJson(), body.getString("response"));
        assertEquals("sig-1", body.getString("signature"));
        assertEquals("7", body.getString("uid"));
        // Once the server accepts it, it is consumed and the user told.
        assertTrue(TestApi.await(() -> ShadowToast.getLatestToast() != null));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast);
        assertEquals(controller.get().getString(R.string.recharge_successful), toast.getText().toString());
        assertEquals(Collections.singletonList("token-2"), PlayChannel.ownedTokens());
        controller.pause().stop().destroy();
    }

    @Test
    public void purchaseRejectedByServerIsNotConsumed() throws Exception {
        Purchase paid = new Purchase("{\"productId\":\"gold_100\"}", "sig-1", "token-1",
                Collections.singletonList("gold_100"), Purchase.PurchaseState.PURCHASED);
        BillingClient.setTestPurchases(Collections.singletonList(paid));
        TestApi.answer("pay/google", "{\"ret\":1,\"msg\":\"invalid purchase\"}");
        ActivityController<ActivityRecharge> controller = Robolectric.buildActivity(ActivityRecharge.class,
                ActivityRecharge.createRechargeIntent(RuntimeEnvironment.getApplication())).setup();
        TestApi.request("pay/google");
        assertFalse(TestApi.await(() -> ShadowToast.getLatestToast() != null));
        assertEquals(Collections.singletonList("token-1"), PlayChannel.ownedTokens());
        controller.pause().stop().destroy();
    }
}
