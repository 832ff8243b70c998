package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.ui.fragments.live.GoldGiftHistoryFragment;
import com.daltador.alive.ui.fragments.live.GuardianHistoryFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Gift records: what others paid the user (gifts, guardians), one sent gift in detail, the praise records. */
@RunWith(RobolectricTestRunner.class)
public class GiftRecordsTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    private static int rows(ActivityBillingToMe activity, Class<? extends Fragment> page) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    return ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount();
                }
            }
        }
        return -1;
    }

    @Test
    public void billingToMeListsGiftsAndGuardians() throws Exception {
        TestApi.answer("user/trade/to/gift/list", "{\"ret\":0,\"list\":[{\"id\":1,\"uid\":9},{\"id\":2,\"uid\":9}]}");
        TestApi.answer("user/orders/guard/to_list", "{\"ret\":0,\"list\":[{\"id\":1,\"user\":{\"uid\":9,\"nickname\":\"A\"}},"
                + "{\"id\":2,\"user\":{\"uid\":10,\"nickname\":\"B\"}},{\"id\":3,\"user\":{\"uid\":11,\"nickname\":\"C\"}}]}");
        ActivityController<ActivityBillingToMe> controller = Robolectric.buildActivity(ActivityBillingToMe.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityBillingToMe.class)).setup();
        ActivityBillingToMe activity = controller.get();
        JSONObject gifts = new JSONObject(TestApi.request("user/trade/to/gift/list").getBody().readUtf8());
        assertEquals("7", gifts.getString("uid"));
        assertEquals(13, gifts.getInt("gift_mode"));
        assertEquals(1, gifts.getInt("pageindex"));
        assertEquals("7", new JSONObject(TestApi.request("user/orders/guard/to_list").getBody().readUtf8()).getString("uid"));
        // (This server answers every page alike, so the lists grow as they page on.)
        assertTrue(TestApi.await(() -> rows(activity, GoldGiftHistoryFragment.class) >= 2
                && rows(activity, GuardianHistoryFragment.class) >= 3));
        controller.pause().stop().destroy();
    }

    @Test
    public void sentGiftDetailShowsTheRecord() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGiftSendDetail.class)
                .putExtra("Extra", "{\"gift_type\":1,\"gift_name\":\"Rose\",\"gift_number\":3,\"change_gold\":-30,"
                        + "\"after_gold\":970,\"gift_from_sum_gold\":10,\"gift_from_exp\":2,\"to_nickname\":\"Star\",\"to_uid\":12}");
        ActivityController<ActivityGiftSendDetail> controller = Robolectric.buildActivity(ActivityGiftSendDetail.class, intent).setup();
        ActivityGiftSendDetail activity = controller.get();
        assertEquals("-30", text(activity, R.id.tvSpentCoin));
        assertEquals("970", text(activity, R.id.tvCurrentCoin));
        assertEquals("30", text(activity, R.id.tvWealth));
        assertEquals("6", text(activity, R.id.tvExp));
        assertEquals(activity.getString(R.string.coin_spent), text(activity, R.id.tvCoinType));
        assertEquals(String.format(activity.getString(R.string.which_gift_sent), activity.getString(R.string.livestream_gift), "Rose", 3),
                text(activity, R.id.tvWhich));
        assertEquals(String.format(activity.getString(R.string.where_gift_sent2), "Star", 12, activity.getString(R.string.livestream)),
                text(activity, R.id.tvWhere));
        assertEquals(View.GONE, activity.findViewById(R.id.tvPouch).getVisibility());
        controller.pause().stop().destroy();
    }

    private static String text(ActivityGiftSendDetail activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void praiseRecordsAreListed() throws Exception {
        TestApi.answer("user/commend/collect/list", "{\"ret\":0,\"list\":[{\"id\":1,\"user\":{\"uid\":9,\"nickname\":\"A\"},\"commend\":{}},"
                + "{\"id\":2,\"user\":{\"uid\":10,\"nickname\":\"B\"},\"commend\":{}}]}");
        ActivityController<ActivityCommendHistory> controller = Robolectric.buildActivity(ActivityCommendHistory.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityCommendHistory.class).putExtra("Extra", 42)).setup();
        ActivityCommendHistory activity = controller.get();
        JSONObject body = new JSONObject(TestApi.request("user/commend/collect/list").getBody().readUtf8());
        assertEquals("7", body.getString("uid"));
        assertEquals(1, body.getInt("pageindex"));
        assertEquals(String.format(activity.getString(R.string.total_praise_format), 42),
                ((TextView) activity.findViewById(R.id.tvText)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The header and the two records (the test server answers the next page alike, so more may
        // follow).
        assertTrue(TestApi.await(() -> list.getChildCount() >= 3));
        controller.pause().stop().destroy();
    }
}
