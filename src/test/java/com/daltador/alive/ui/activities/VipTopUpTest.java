package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.HPChatContextHelper;

import java.util.Collections;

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
 * The VIP top-up (Google Play channel): the server's plans are listed; paying for one without a
 * store payment grants nothing; a purchase the store holds goes to the server, then is consumed.
 */
@RunWith(RobolectricTestRunner.class)
public class VipTopUpTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
        PlayChannel.use();
        TestApi.answer("role/fee/list", "{\"ret\":0,\"list\":["
                + "{\"id\":1,\"role_id\":2,\"product_id\":\"vip_month\",\"is_subscribe\":true,\"prize\":\"$4.99\",\"indate\":30,\"is_default\":true},"
                + "{\"id\":2,\"role_id\":2,\"product_id\":\"vip_week\",\"is_subscribe\":false,\"prize\":\"$1.99\",\"indate\":7}]}");
        TestApi.answer("role/active_list", "{\"ret\":0,\"list\":[]}");
    }

    @After
    public void tearDown() throws Exception {
        PlayChannel.reset();
    }

    private static ActivityController<ActivityTopUpNoVip> open() {
        return Robolectric.buildActivity(ActivityTopUpNoVip.class,
                ActivityTopUpNoVip.createIntent(RuntimeEnvironment.getApplication())).setup();
    }

    @Test
    public void listsPlansAndUnpaidActivationGrantsNothing() throws Exception {
        ActivityController<ActivityTopUpNoVip> controller = open();
        ActivityTopUpNoVip activity = controller.get();
        JSONObject body = new JSONObject(TestApi.request("role/fee/list").getBody().readUtf8());
        assertEquals("7", body.getString("uid"));
        RecyclerView plans = activity.findViewById(R.id.recyclerViewTopUp);
        assertTrue(TestApi.await(() -> plans.getAdapter().getItemCount() == 2 && plans.getChildCount() > 0));
        assertEquals("$4.99", ((TextView) plans.getChildAt(0).findViewById(R.id.tvFee)).getText().toString());

        // Activate, then Google Pay in the dialog: the store has no payment, nothing reaches the server.
        activity.findViewById(R.id.tvActivate).performClick();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        assertTrue(TestApi.await(() -> payDialog(page) != null && payDialog(page).getDialog() != null));
        payDialog(page).getDialog().findViewById(R.id.viewGooglePay).performClick();
        assertNull(TestApi.request("pay/role/google/renew"));
        assertNull(TestApi.request("pay/role/google"));
        assertNull(ShadowToast.getLatestToast());
        controller.pause().stop().destroy();
    }

    @Test
    public void defaultChannelListsPlans() throws Exception {
        // The VIP centre opens this screen on any channel; only the Play channel has a store to ask.
        PlayChannel.reset();
        ActivityController<ActivityTopUpNoVip> controller = open();
        RecyclerView plans = controller.get().findViewById(R.id.recyclerViewTopUp);
        assertTrue(TestApi.await(() -> plans.getAdapter().getItemCount() == 2));
        controller.pause().stop().destroy();
    }

    @Test
    public void newVipIsSentToTheVipPageAndClaimsADailyBean() throws Exception {
        // The privileges come with the preload, as at start.
        TestApi.answer("preload", "{\"ret\":0,\"channel\":{\"home\":1},\"role_2\":{\"role_privilege_list\":["
                + "{\"id\":5,\"name\":\"Badge\"},{\"id\":6,\"name\":\"Car\"}]}}");
        HPChatContextHelper.getInstance().refreshPreload();
        assertTrue(TestApi.await(() -> HPChatContextHelper.getInstance().getRolePrivilegeList() != null));
        TestApi.answer("user/self", "{\"ret\":0,\"self\":{\"uid\":7,\"nickname\":\"Tester\","
                + "\"user_role\":{\"uid\":7,\"role_id\":2,\"expire\":\"2027-01-01\"}}}");
        TestApi.answer("user/orders/role/dou/list", "{\"ret\":0,\"list\":[{\"id\":41,\"indate\":1,\"dou\":50,\"is_receive\":false},"
                + "{\"id\":42,\"indate\":2,\"dou\":50,\"is_receive\":true}]}");
        TestApi.answer("user/orders/role/dou/add", "{\"ret\":0}");

        // Once a bought plan is accepted the user is reloaded; now a VIP, they go on to the VIP page.
        BillingClient.setTestPurchases(Collections.singletonList(new Purchase("{\"productId\":\"vip_week\"}", "sig-w", "token-w",
                Collections.singletonList("vip_week"), Purchase.PurchaseState.PURCHASED)));
        TestApi.answer("pay/role/google", "{\"ret\":0}");
        ActivityController<ActivityTopUpNoVip> noVip = open();
        assertTrue(TestApi.await(() -> shadowOf(noVip.get()).peekNextStartedActivity() != null));
        Intent next = shadowOf(noVip.get()).getNextStartedActivity();
        assertEquals(ActivityTopUpVip.class.getName(), next.getComponent().getClassName());
        noVip.pause().stop().destroy();

        ActivityController<ActivityTopUpVip> controller = Robolectric.buildActivity(ActivityTopUpVip.class, next).setup();
        ActivityTopUpVip activity = controller.get();
        TextView expire = activity.findViewById(R.id.tvExpire);
        assertTrue(TestApi.await(() -> expire.getText().length() > 0));
        assertEquals(String.format(activity.getString(R.string.valid_till), "2027-01-01"), expire.getText().toString());
        RecyclerView beans = activity.findViewById(R.id.recyclerViewTopUp);
        assertTrue(TestApi.await(() -> beans.getChildCount() == 2));
        TextView claim = beans.getChildAt(0).findViewById(R.id.tvAction);
        assertEquals(activity.getString(R.string.claim4), claim.getText().toString());
        claim.performClick();
        assertEquals(41, new JSONObject(TestApi.request("user/orders/role/dou/add").getBody().readUtf8()).getInt("id"));
        assertTrue(TestApi.await(() -> activity.getString(R.string.task_claimed).equals(
                ((TextView) beans.getChildAt(0).findViewById(R.id.tvAction)).getText().toString())));
        controller.pause().stop().destroy();
    }

    private static DialogFragment payDialog(Fragment page) {
        return (DialogFragment) page.getChildFragmentManager().findFragmentByTag("dialog_pay_type");
    }

    @Test
    public void ownedPurchaseIsVerifiedThenConsumed() throws Exception {
        // A one-time plan (the subscription endpoint depends on the fee list having arrived
        // before the store's answer, which the screen does not wait for).
        Purchase week = new Purchase("{\"productId\":\"vip_week\"}", "sig-w", "token-w",
                Collections.singletonList("vip_week"), Purchase.PurchaseState.PURCHASED);
        BillingClient.setTestPurchases(Collections.singletonList(week));
        TestApi.answer("pay/role/google", "{\"ret\":0}");
        ActivityController<ActivityTopUpNoVip> controller = open();

        JSONObject once = new JSONObject(TestApi.request("pay/role/google").getBody().readUtf8());
        assertEquals(week.getOriginalJson(), once.getString("response"));
        assertEquals("sig-w", once.getString("signature"));
        assertEquals("7", once.getString("uid"));
        // Accepted: consumed, so the plan can be bought again.
        assertTrue(TestApi.await(() -> PlayChannel.ownedTokens().isEmpty()));
        controller.pause().stop().destroy();
    }
}
