package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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

/**
 * The user's medals (from the profile page): the worn medals and each kind's medals from the
 * server; a medal opens its levels.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityMedalTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    private static RecyclerView page(ActivityMedal activity, int position) {
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.rvData);
    }

    @Test
    public void showsWornAndEarnedMedalsAndOpensOne() throws Exception {
        TestApi.answer("medal/getUserMedal", "{\"ret\":0,\"data\":{\"list\":[{\"medalId\":3,\"image\":\"\"},{\"medalId\":4,\"image\":\"\"}]}}");
        TestApi.answer("medal/getMedalList", "{\"ret\":0,\"data\":{\"list\":["
                + "{\"medalId\":3,\"name\":\"Chatter\",\"medalLevel\":2,\"isUse\":1},{\"medalId\":4,\"name\":\"Giver\",\"medalLevel\":1,\"isUse\":0}]}}");
        ActivityController<ActivityMedal> controller = Robolectric.buildActivity(ActivityMedal.class,
                ActivityMedal.createIntent(RuntimeEnvironment.getApplication(), 0)).setup();
        ActivityMedal activity = controller.get();
        assertEquals("7", new JSONObject(TestApi.request("medal/getUserMedal").getBody().readUtf8()).getString("uid"));
        // the three slots show until the worn medals come: two of them, so the third is hidden
        assertTrue(TestApi.await(() -> activity.findViewById(R.id.ivMedal3).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivMedal2).getVisibility());

        // The achievement medals (list 1).
        assertTrue(TestApi.await(() -> page(activity, 0) != null && page(activity, 0).getChildCount() == 2));
        assertEquals(1, new JSONObject(TestApi.request("medal/getMedalList").getBody().readUtf8()).getInt("type"));
        assertEquals("Giver", ((TextView) page(activity, 0).getChildAt(1).findViewById(R.id.tvName)).getText().toString());

        page(activity, 0).getChildAt(0).performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertNotNull(info);
        assertEquals(ActivityMedalInfo.class.getName(), info.getComponent().getClassName());
        assertEquals(3, info.getIntExtra("sId", 0));
        assertEquals("Chatter", info.getStringExtra("Name"));
        assertEquals(2, info.getIntExtra("Level", 0));
        controller.pause().stop().destroy();
    }

    @Test
    public void medalInfoShowsTheMedalsLevels() throws Exception {
        TestApi.answer("medal/getMedalDetail", "{\"ret\":0,\"data\":{\"list\":["
                + "{\"medalId\":3,\"medalLevel\":1,\"des\":\"Send 10 messages\",\"taskTarget\":10,\"currentValue\":10,\"isUse\":0},"
                + "{\"medalId\":3,\"medalLevel\":2,\"des\":\"Send 100 messages\",\"taskTarget\":100,\"currentValue\":40,\"isUse\":1}]}}");
        ActivityController<ActivityMedalInfo> controller = Robolectric.buildActivity(ActivityMedalInfo.class,
                ActivityMedalInfo.newIntent(RuntimeEnvironment.getApplication(), 3, "Chatter", 2)).setup();
        ActivityMedalInfo activity = controller.get();
        assertEquals(3, new JSONObject(TestApi.request("medal/getMedalDetail").getBody().readUtf8()).getInt("medalId"));
        assertEquals("Chatter", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        RecyclerView levels = activity.findViewById(R.id.rvData);
        assertTrue(TestApi.await(() -> levels.getAdapter().getItemCount() == 2 && levels.getChildCount() > 0));
        assertEquals("Send 10 messages", ((TextView) levels.getChildAt(0).findViewById(R.id.tvDes)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void wearDialogInARoomOpensForAUserWearingNoMedals() throws Exception {
        TestApi.answer("medal/getUserMedal", "{\"ret\":0,\"data\":{}}");
        TestApi.answer("medal/getMedalList", "{\"ret\":0,\"data\":{\"list\":[]}}");
        TestApi.answer("medal/getUserMedalList", "{\"ret\":0,\"data\":{\"list\":[]}}");
        ActivityController<ActivityMedal> controller = Robolectric.buildActivity(ActivityMedal.class,
                ActivityMedal.createIntent(RuntimeEnvironment.getApplication(), 5)).setup();
        ActivityMedal activity = controller.get();
        TestApi.request("medal/getUserMedal");
        activity.findViewById(R.id.llWear).performClick();
        assertTrue(TestApi.await(() -> {
            Fragment wear = activity.getSupportFragmentManager().findFragmentByTag("dialog_medal_info");
            return wear != null && wear.getView() != null
                    && ((RecyclerView) wear.getView().findViewById(R.id.rvEdit)).getAdapter().getItemCount() == 3;
        }));
        controller.pause().stop().destroy();
    }
}
