package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.entities.event.SaveDataEvent;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.help_classes.StoragePaths;
import com.daltador.alive.utils.TimeUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import app.model.ChatItem;
import events.CallbackWrapperHolder;

/** The moment notices, as a moment's author opens them from the moment: a notice that comes in is listed on top and opens its moment. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMomentNoticeTest {

    @Test
    public void listsIncomingNoticesAndOpensTheMoment() throws Exception {
        TestApi.start();
        TestApi.signIn(101, "Al");
        // as MomentInfoFragment opens the moment notices
        ActivityController<ActivityLiveNotice> controller = Robolectric.buildActivity(ActivityLiveNotice.class,
                ActivityLiveNotice.createIntentWithType(RuntimeEnvironment.getApplication(), 3)).setup();
        ActivityLiveNotice activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // as the chat list hands on the notices the IM brings
        EventBus.getDefault().post(new CallbackWrapperHolder(new Gson().fromJson(
                "{\"type\":5,\"child\":{\"child\":\"303\",\"nickname\":\"Cy\"},\"header\":{\"tag\":54}}", ChatItem.class)));
        EventBus.getDefault().post(new CallbackWrapperHolder(new Gson().fromJson(
                "{\"type\":6,\"child\":{\"child\":\"404\",\"nickname\":\"Di\"},\"header\":{\"tag\":55,\"header\":{\"stats\":\"trip\"}}}", ChatItem.class)));
        assertTrue("the notices are not listed", TestApi.await(() -> list.getChildCount() == 2));
        TextView name = list.getChildAt(0).findViewById(R.id.tvTitle);
        assertEquals("Di", name.getText().toString());
        assertEquals(activity.getString(R.string.commented_on_your_post),
                ((TextView) list.getChildAt(0).findViewById(R.id.tvDescription)).getText().toString());

        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityMomentInfo.class.getName(), next.getComponent().getClassName());
        assertEquals(55, next.getIntExtra("Id", 0));
        assertEquals("trip", next.getStringExtra("Name"));
        controller.pause().stop().destroy();
    }

    @Test
    public void aStoredNoticeIsListedAndDeleted() throws Exception {
        TestApi.start();
        TestApi.signIn(101, "Al");
        ShadowStatFs.registerStats(StoragePaths.getRealmDir(), 100_000, 90_000, 90_000);
        // the main screen opens the user's local store and keeps the notices the IM brings
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        assertTrue(TestApi.await(() -> LocalDataHelper.getSongList() != null));
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(("{\"type\":6,\"dateline\":\"2026-12-01 10:00:00\","
                + "\"child\":{\"child\":\"404\",\"nickname\":\"Di\"},\"header\":{\"tag\":55,\"header\":{\"stats\":\"trip\"}}}").getBytes());
        EventBus.getDefault().post(new SaveDataEvent(true, 1, message));
        main.pause().stop().destroy();

        ActivityController<ActivityLiveNotice> controller = Robolectric.buildActivity(ActivityLiveNotice.class,
                ActivityLiveNotice.createIntentWithType(RuntimeEnvironment.getApplication(), 3)).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        assertTrue("the stored notice is not listed", TestApi.await(() -> list.getChildCount() == 1));
        assertEquals("Di", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(TimeUtils.formatDate("2026-12-01 10:00:00"), ((TextView) list.getChildAt(0).findViewById(R.id.tvDateline)).getText().toString());

        // deleted from its menu, it leaves the store
        list.getChildAt(0).performLongClick();
        TestApi.await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.itemDeleteMessage).performClick();
        assertEquals(0, LocalDataHelper.queryMessagesByType(6).size());
        controller.pause().stop().destroy();
        LocalDataHelper.clearCache();
    }
}
