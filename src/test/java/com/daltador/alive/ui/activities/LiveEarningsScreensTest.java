package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.retrofit.module.AnchorEarningsRecordModule;
import com.daltador.alive.common.retrofit.module.EarningsLogByLiveModule;
import com.daltador.alive.mvvm.AnchorEarningsViewModel;
import com.daltador.alive.mvvm.ClubsLiveViewModel;
import com.daltador.alive.ui.fragments.LiveEarningsFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The live earnings screens, each opened as its caller opens it: a club's lives of a period, one
 * anchor's lives, one live, a streamer's record and the streamer centre.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveEarningsScreensTest {

    private static final String FROM = "2026-01-01";
    private static final String TO = "2026-01-15";

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Lead");
    }

    @Test
    public void clubLivesOfAPeriodOpenAnAnchorsLives() throws Exception {
        TestApi.answer("user/getUserEarningsLogByLive", "{\"ret\":0,\"data\":{\"sumInfo\":{\"liveUsercounts\":\"2\",\"liveValidUsercounts\":\"1\"},"
                + "\"detailList\":{\"list\":[{\"uid\":2001,\"nickname\":\"Anna\",\"validMinute\":90,\"validDay\":\"3\",\"credits\":500},"
                + "{\"uid\":2002,\"nickname\":\"Ben\",\"validMinute\":30,\"validDay\":\"1\",\"credits\":80}]}}}");
        ActivityController<ActivityLiveStreaming> screen = Robolectric.buildActivity(ActivityLiveStreaming.class,
                ActivityLiveStreaming.newIntent(RuntimeEnvironment.getApplication(), FROM, TO)).setup();
        JSONObject asked = new JSONObject(TestApi.request("user/getUserEarningsLogByLive").getBody().readUtf8());
        assertEquals(FROM, asked.getString("dateline_from"));
        assertEquals(TO, asked.getString("dateline_to"));
        BaseQuickAdapter<?, ?> lives = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.get().findViewById(R.id.rvData)).getAdapter();
        assertTrue(TestApi.await(() -> lives.getData().size() == 2));
        assertEquals("Ben", ((EarningsLogByLiveModule.LogByLiveListBean) lives.getData().get(1)).getNickname());
        tap(screen.get().findViewById(R.id.rvData), 0);
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(ActivityLiveDetails.class.getName(), next.getComponent().getClassName());
        assertEquals(2001, next.getIntExtra("Id", 0));
        assertEquals("Anna", next.getStringExtra("Name"));
        assertEquals(FROM, next.getStringExtra("DateFrom"));
        assertEquals(TO, next.getStringExtra("DateTo"));
        screen.pause().stop().destroy();
    }

    @Test
    public void anAnchorsLivesOpenOneLive() throws Exception {
        TestApi.answer("user/earning/statis", "{\"ret\":0,\"info\":{\"uid\":2001,\"valid_day\":4}}");
        TestApi.answer("user/earning/income/record", "{\"ret\":0,\"info\":{\"records\":["
                + "{\"id\":31,\"begin_dateline\":\"2026-01-02 10:00\",\"end_dateline\":\"2026-01-02 12:00\",\"minute\":120,\"credits\":300},"
                + "{\"id\":32,\"begin_dateline\":\"2026-01-05 20:00\",\"end_dateline\":\"2026-01-05 21:00\",\"minute\":60,\"credits\":90}]}}");
        ActivityController<ActivityLiveDetails> screen = Robolectric.buildActivity(ActivityLiveDetails.class,
                ActivityLiveDetails.createIntent(RuntimeEnvironment.getApplication(), 2001, FROM, TO, null, "Anna")).setup();
        JSONObject asked = new JSONObject(TestApi.request("user/earning/income/record").getBody().readUtf8());
        assertEquals(2001, asked.getInt("uid"));
        assertEquals(FROM, asked.getString("dateline_from"));
        assertEquals(2001, new JSONObject(TestApi.request("user/earning/statis").getBody().readUtf8()).getInt("uid"));
        BaseQuickAdapter<?, ?> lives = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.get().findViewById(R.id.rvData)).getAdapter();
        assertTrue(TestApi.await(() -> lives.getData().size() == 2));
        assertEquals(32, ((AnchorEarningsRecordModule.InfoBean.ListBean) lives.getData().get(1)).getId());
        tap(screen.get().findViewById(R.id.rvData), 0);
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(ActivitySingleLiveDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("2001", next.getStringExtra("Id"));
        assertEquals(31, next.getIntExtra("sId", 0));
        assertEquals("2026-01-02 10:00", next.getStringExtra("DateFrom"));
        screen.pause().stop().destroy();
    }

    @Test
    public void pullingAnAnchorsLivesToRefreshEndsTheRefresh() throws Exception {
        TestApi.answer("user/earning/income/record", "{\"ret\":0,\"info\":{\"records\":[{\"id\":31,\"minute\":120,\"credits\":300}]}}",
                "{\"ret\":0,\"info\":{\"records\":[{\"id\":31,\"minute\":120,\"credits\":300},{\"id\":32,\"minute\":60,\"credits\":90}]}}");
        ActivityController<ActivityLiveDetails> screen = Robolectric.buildActivity(ActivityLiveDetails.class,
                ActivityLiveDetails.createIntent(RuntimeEnvironment.getApplication(), 2001, FROM, TO, null, "Anna")).setup();
        BaseQuickAdapter<?, ?> lives = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.get().findViewById(R.id.rvData)).getAdapter();
        assertTrue(TestApi.await(() -> lives.getData().size() == 1));
        SmartRefreshLayout refresh = screen.get().findViewById(R.id.refreshView);
        refresh.autoRefresh();
        assertTrue(TestApi.await(() -> lives.getData().size() == 2));
        assertFalse("the refresh still spins", refresh.isRefreshing());
        screen.pause().stop().destroy();
    }

    @Test
    public void aFailedAnswerForAnAnchorsLivesKeepsTheScreen() throws Exception {
        TestApi.answer("user/earning/income/record", "{\"ret\":1,\"msg\":\"Try later\"}");
        ActivityController<ActivityLiveDetails> screen = Robolectric.buildActivity(ActivityLiveDetails.class,
                ActivityLiveDetails.createIntent(RuntimeEnvironment.getApplication(), 2001, FROM, TO, null, "Anna")).setup();
        ClubsLiveViewModel records = new ViewModelProvider(screen.get()).get(ClubsLiveViewModel.class);
        assertTrue(TestApi.await(() -> records.earningRecords.getValue() != null));
        assertFalse(screen.get().isFinishing());
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.get().findViewById(R.id.rvData)).getAdapter()).getData().size());
        screen.pause().stop().destroy();
    }

    @Test
    public void scrollingAnAnchorsLivesToTheEndLoadsEachNextPage() throws Exception {
        TestApi.answer("user/earning/income/record", records(0), records(20), records(40));
        ActivityController<ActivityLiveDetails> screen = Robolectric.buildActivity(ActivityLiveDetails.class,
                ActivityLiveDetails.createIntent(RuntimeEnvironment.getApplication(), 2001, FROM, TO, null, "Anna")).setup();
        RecyclerView list = screen.get().findViewById(R.id.rvData);
        BaseQuickAdapter<?, ?> lives = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(TestApi.await(() -> lives.getData().size() == 20));
        scrollToTheEnd(list);
        assertEquals(2, new JSONObject(TestApi.request("user/earning/income/record", 2).getBody().readUtf8()).getInt("pageindex"));
        assertTrue(TestApi.await(() -> lives.getData().size() == 40));
        scrollToTheEnd(list);
        assertEquals(3, new JSONObject(TestApi.request("user/earning/income/record", 3).getBody().readUtf8()).getInt("pageindex"));
        screen.pause().stop().destroy();
    }

    @Test
    public void aFailedPageOfAnAnchorsLivesIsAskedForAgain() throws Exception {
        // Page 1, then page 2 whose answer breaks off, then page 2 in full.
        TestApi.answer("user/earning/income/record", records(0), "{\"ret\":0,\"info\":{\"records\":[", records(20));
        ActivityController<ActivityLiveDetails> screen = Robolectric.buildActivity(ActivityLiveDetails.class,
                ActivityLiveDetails.createIntent(RuntimeEnvironment.getApplication(), 2001, FROM, TO, null, "Anna")).setup();
        RecyclerView list = screen.get().findViewById(R.id.rvData);
        BaseQuickAdapter<?, ?> lives = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(TestApi.await(() -> lives.getData().size() == 20));
        ClubsLiveViewModel records = new ViewModelProvider(screen.get()).get(ClubsLiveViewModel.class);
        scrollToTheEnd(list);
        assertEquals(2, new JSONObject(TestApi.request("user/earning/income/record", 2).getBody().readUtf8()).getInt("pageindex"));
        assertTrue("the failed page is not reported", TestApi.await(() -> records.earningRecords.getValue() == null));
        scrollToTheEnd(list);
        assertEquals(2, new JSONObject(TestApi.request("user/earning/income/record", 3).getBody().readUtf8()).getInt("pageindex"));
        assertTrue(TestApi.await(() -> lives.getData().size() == 40));
        screen.pause().stop().destroy();
    }

    @Test
    public void aFailedPageOfTheStreamersLivesIsAskedForAgain() throws Exception {
        // Page 1, then page 2 whose answer breaks off, then page 2 in full.
        TestApi.answer("user/earning/income/record", records(0), "{\"ret\":0,\"info\":{\"records\":[", records(20));
        ActivityController<ActivityStreamsCenter> screen = Robolectric.buildActivity(ActivityStreamsCenter.class,
                ActivityStreamsCenter.newIntent(RuntimeEnvironment.getApplication(), 1, true)).setup();
        ((ViewPager2) screen.get().findViewById(R.id.viewPager)).setCurrentItem(2, false);
        assertTrue(TestApi.await(() -> screen.get().findViewById(R.id.rvData) != null));
        RecyclerView list = screen.get().findViewById(R.id.rvData);
        BaseQuickAdapter<?, ?> lives = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(TestApi.await(() -> lives.getData().size() == 20));
        AnchorEarningsViewModel records = new ViewModelProvider(screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LiveEarningsFragment).findFirst().get()).get(AnchorEarningsViewModel.class);
        scrollToTheEnd(list);
        assertEquals(2, new JSONObject(TestApi.request("user/earning/income/record", 2).getBody().readUtf8()).getInt("pageindex"));
        assertTrue("the failed page is not reported", TestApi.await(() -> records.earningRecords.getValue() == null));
        scrollToTheEnd(list);
        assertEquals(2, new JSONObject(TestApi.request("user/earning/income/record", 3).getBody().readUtf8()).getInt("pageindex"));
        assertTrue(TestApi.await(() -> lives.getData().size() == 40));
        screen.pause().stop().destroy();
    }

    /**
     * Scrolls the list to its last row and tells the screen's scroll listeners, as the next drawn
     * frame does on a device (Robolectric draws none).
     */
    private static void scrollToTheEnd(RecyclerView list) throws Exception {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestApi.await(() -> !list.canScrollVertically(1));
        Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        dispatch.invoke(list.getViewTreeObserver());
    }

    private static String records(int first) {
        StringBuilder rows = new StringBuilder();
        for (int i = first; i < first + 20; i++) {
            rows.append(i == first ? "" : ",").append("{\"id\":").append(i).append(",\"minute\":60,\"credits\":90}");
        }
        return "{\"ret\":0,\"info\":{\"records\":[" + rows + "]}}";
    }

    /**
     * Taps a row of the list through its adapter's item listener (the flat placeholder layouts
     * give these lists no height yet, so no row is laid out to tap).
     */
    private static void tap(RecyclerView list, int position) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list, position);
    }

    @Test
    public void oneLiveShowsItsFigures() throws Exception {
        TestApi.answer("user/earning/income/record", "{\"ret\":0,\"info\":{\"records\":[{\"id\":31,\"minute\":120,\"credits\":300,"
                + "\"fans\":7,\"gift_person\":5,\"person\":42}]}}");
        ActivityController<ActivitySingleLiveDetails> screen = Robolectric.buildActivity(ActivitySingleLiveDetails.class,
                ActivitySingleLiveDetails.createIntent(RuntimeEnvironment.getApplication(), "2001", 31, "2026-01-02 10:00", "2026-01-02 12:00")).setup();
        JSONObject asked = new JSONObject(TestApi.request("user/earning/income/record").getBody().readUtf8());
        assertEquals(31, asked.getInt("sysid"));
        assertEquals("2001", asked.getString("uid"));
        View root = screen.get().getWindow().getDecorView();
        assertTrue(LivePlayTest.texts(root), TestApi.await(() -> LivePlayTest.texts(root).contains("|42|")));
        assertTrue(LivePlayTest.texts(root), LivePlayTest.texts(root).contains("|7|") && LivePlayTest.texts(root).contains("|5|"));
        screen.pause().stop().destroy();
    }

    @Test
    public void aStreamersRecordShowsItsFigures() {
        ActivityController<ActivityLiveUserDetail> screen = Robolectric.buildActivity(ActivityLiveUserDetail.class,
                ActivityLiveUserDetail.newIntent(RuntimeEnvironment.getApplication(), "Anna", 1200, 340, 56)).setup();
        View root = screen.get().getWindow().getDecorView();
        TestApi.await(() -> LivePlayTest.texts(root).contains("|56|"));
        String shown = LivePlayTest.texts(root);
        assertTrue(shown, shown.contains("|1200|") && shown.contains("|340|") && shown.contains("|56|") && shown.contains("Anna"));
        screen.pause().stop().destroy();
    }

    @Test
    public void streamerCentreShowsTheStreamerAndOpensTheExchange() throws Exception {
        TestApi.answer("user/earning/statis", "{\"ret\":0,\"info\":{\"uid\":1001,\"nickname\":\"Lead\",\"anchor_level\":\"a3\","
                + "\"family_name\":\"Owls\",\"family_id\":12,\"credits\":1500}}");
        ActivityController<ActivityStreamsCenter> screen = Robolectric.buildActivity(ActivityStreamsCenter.class,
                ActivityStreamsCenter.newIntent(RuntimeEnvironment.getApplication(), 1, true)).setup();
        assertEquals("1001", new JSONObject(TestApi.request("user/earning/statis").getBody().readUtf8()).getString("uid"));
        View root = screen.get().getWindow().getDecorView();
        assertTrue(LivePlayTest.texts(root), TestApi.await(() -> LivePlayTest.texts(root).contains("|ID:1001|")));
        assertTrue(LivePlayTest.texts(root), LivePlayTest.texts(root).contains("|Owls|") && LivePlayTest.texts(root).contains("|Lead|"));
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.tvWd).getVisibility());
        screen.get().findViewById(R.id.tvExchange).performClick();
        assertEquals(ActivityEarnings.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
        screen.pause().stop().destroy();
    }

    @Test
    public void levelUpTipStaysAfterARotation() throws Exception {
        TestApi.answer("anchorInfo/getLevelChange", "{\"ret\":0,\"data\":{\"changeType\":1,\"level\":\"A3\"}}");
        ActivityController<ActivityStreamsCenter> screen = Robolectric.buildActivity(ActivityStreamsCenter.class,
                ActivityStreamsCenter.newIntent(RuntimeEnvironment.getApplication(), 1, true)).setup();
        assertTrue(TestApi.await(() -> screen.get().getSupportFragmentManager().findFragmentByTag("dialog_anchor_level_tip") != null));
        screen.recreate();
        View tip = screen.get().getSupportFragmentManager().findFragmentByTag("dialog_anchor_level_tip").getView();
        assertEquals(screen.get().getString(R.string.anchor_level_update), ((TextView) tip.findViewById(R.id.tvMsg)).getText().toString());
        screen.pause().stop().destroy();
    }
}
