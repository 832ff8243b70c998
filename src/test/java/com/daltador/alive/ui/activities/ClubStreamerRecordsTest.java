package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
 * A club streamer's page as the club's streamer list opens it (streamer id and entry): its record
 * tabs page through the server's records.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubStreamerRecordsTest {

    private static final String STREAMER = "{\"uid\":12,\"clubId\":31,\"user\":{\"uid\":12,\"nickname\":\"Moon\"}}";

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    /** The list of the streamer page's tab at this position, once made. */
    private static RecyclerView tab(ActivityClubStreamsInfo activity, int position) {
        Fragment tab = activity.getSupportFragmentManager().findFragmentById(R.id.flContainer)
                .getChildFragmentManager().findFragmentByTag("f" + position);
        return tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void theHistoryTabAsksForTheNextPageAtItsEnd() throws Exception {
        TestApi.answer("user/family/live/settle_list", "{\"ret\":0,\"list\":[{\"credits\":300,\"water\":40},{\"credits\":90,\"water\":10}]}",
                "{\"ret\":0,\"list\":[{\"credits\":50,\"water\":5}]}", "{\"ret\":0,\"list\":[]}");
        ActivityController<ActivityClubStreamsInfo> controller = Robolectric.buildActivity(ActivityClubStreamsInfo.class,
                ActivityClubStreamsInfo.createIntent(RuntimeEnvironment.getApplication(), 12, STREAMER)).setup();
        ActivityClubStreamsInfo activity = controller.get();
        JSONObject first = new JSONObject(TestApi.request("user/family/live/settle_list").getBody().readUtf8());
        assertEquals(12, first.getInt("live_uid"));
        assertEquals(1, first.getInt("pageindex"));
        assertEquals(2, new JSONObject(TestApi.request("user/family/live/settle_list", 2).getBody().readUtf8()).getInt("pageindex"));
        assertTrue(TestApi.await(() -> tab(activity, 1) != null && ((BaseQuickAdapter<?, ?>) tab(activity, 1).getAdapter()).getData().size() == 3));
        controller.pause().stop().destroy();
    }

    @Test
    public void theCoinTabAsksForTheNextPageAtItsEnd() throws Exception {
        TestApi.answer("user/exchange/family_deposit_list", "{\"ret\":0,\"total\":{\"count\":3,\"sum\":70},"
                + "\"list\":[{\"credits\":40,\"gold\":4},{\"credits\":20,\"gold\":2}]}",
                "{\"ret\":0,\"list\":[{\"credits\":10,\"gold\":1}]}", "{\"ret\":0,\"list\":[]}");
        ActivityController<ActivityClubStreamsInfo> controller = Robolectric.buildActivity(ActivityClubStreamsInfo.class,
                ActivityClubStreamsInfo.createIntent(RuntimeEnvironment.getApplication(), 12, STREAMER)).setup();
        ActivityClubStreamsInfo activity = controller.get();
        JSONObject first = new JSONObject(TestApi.request("user/exchange/family_deposit_list").getBody().readUtf8());
        assertEquals(31, first.getInt("family_id"));
        assertEquals(1, first.getInt("pageindex"));
        // The total's header leaves room for one row: the user scrolls to the last.
        assertTrue(TestApi.await(() -> tab(activity, 2) != null && ((BaseQuickAdapter<?, ?>) tab(activity, 2).getAdapter()).getData().size() == 2));
        tab(activity, 2).scrollToPosition(2);
        assertEquals(2, new JSONObject(TestApi.request("user/exchange/family_deposit_list", 2).getBody().readUtf8()).getInt("pageindex"));
        assertTrue(TestApi.await(() -> tab(activity, 2) != null && ((BaseQuickAdapter<?, ?>) tab(activity, 2).getAdapter()).getData().size() == 3));
        controller.pause().stop().destroy();
    }
}
