package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
}
