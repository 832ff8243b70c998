package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.help_classes.StoragePaths;
import com.daltador.alive.common.entities.event.SaveDataEvent;
import com.daltador.alive.utils.TimeUtils;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

/** The notices screen: the lives notice link's two lists, the live one opening; a moment's gift notices. */
@RunWith(RobolectricTestRunner.class)
public class LiveNoticeTest {

    @Test
    public void livesNoticeOffersItsListsAndOpensTheLiveNotices() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Al");
        ActivityController<ActivityLiveNotice> screen = Robolectric.buildActivity(ActivityLiveNotice.class,
                ActivityLiveNotice.createIntent(RuntimeEnvironment.getApplication())).setup();
        RoomSettingsScreensTest.rowWithText(screen.get(), screen.get().getString(R.string.official_message));
        RoomSettingsScreensTest.rowWithText(screen.get(), screen.get().getString(R.string.live_notice)).performClick();
        assertTrue(TestApi.await(() -> screen.get().getSupportFragmentManager().findFragmentByTag("message_live_fragment") != null));
        screen.pause().stop().destroy();
    }

    @Test
    public void aMomentsGiftNoticesOpen() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Al");
        ShadowStatFs.registerStats(StoragePaths.getRealmDir(), 100_000, 90_000, 90_000);
        LocalDataHelper.startRefresh();
        assertTrue(TestApi.await(() -> LocalDataHelper.getSongList() != null));
        // As a moment's author opens it from the moment's gifts.
        ActivityController<ActivityLiveNotice> screen = Robolectric.buildActivity(ActivityLiveNotice.class,
                ActivityLiveNotice.createIntentWithType(RuntimeEnvironment.getApplication(), 3)).setup();
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("message_moment_fragment"));
        RecyclerView list = screen.get().findViewById(R.id.recycler_view);
        assertNotNull(list.getAdapter());
        screen.pause().stop().destroy();
        LocalDataHelper.clearCache();
    }

    @Test
    public void aNoticeWithoutListClosesOnBack() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Al");
        // type 11 shows no list
        ActivityController<ActivityLiveNotice> screen = Robolectric.buildActivity(ActivityLiveNotice.class,
                ActivityLiveNotice.createIntentWithType(RuntimeEnvironment.getApplication(), 11)).setup();
        screen.get().findViewById(R.id.viewBack).performClick();
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    @Test
    public void theNoticeRowsShowTheLastDateAndReadMark() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Al");
        ShadowStatFs.registerStats(StoragePaths.getRealmDir(), 100_000, 90_000, 90_000);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        assertTrue(TestApi.await(() -> LocalDataHelper.getSongList() != null));
        EventBus.getDefault().post(new SaveDataEvent(true, 1, V2TIMManager.getMessageManager().createCustomMessage(
                "{\"type\":1,\"dateline\":\"2026-12-01 10:00:00\",\"msg\":{\"content\":\"On air\"}}".getBytes())));
        main.pause().stop().destroy();
        ActivityController<ActivityLiveNotice> screen = Robolectric.buildActivity(ActivityLiveNotice.class,
                ActivityLiveNotice.createIntent(RuntimeEnvironment.getApplication())).setup();
        View live = RoomSettingsScreensTest.rowWithText(screen.get(), screen.get().getString(R.string.live_notice));
        assertEquals(TimeUtils.formatDate("2026-12-01 10:00:00"), ((TextView) live.findViewById(R.id.tvDateline)).getText().toString());
        // no official message is stored, so that row counts as read
        View official = RoomSettingsScreensTest.rowWithText(screen.get(), screen.get().getString(R.string.official_message));
        assertEquals(View.GONE, official.findViewById(R.id.viewDot).getVisibility());
        screen.pause().stop().destroy();
        LocalDataHelper.clearCache();
    }
}
