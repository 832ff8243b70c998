package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Who sent gifts to a post: the list from the server, and a sender's profile opened from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActivityMomentGiftHistoryTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Me");
    }

    @Test
    public void listsGiftSendersAndOpensTheirProfiles() throws Exception {
        TestApi.answer("moment/gift/history", "{\"ret\":0,\"list\":[{\"id\":1,\"moment_id\":11,\"uid\":2005,"
                + "\"gift_number\":3,\"user\":{\"uid\":2005,\"nickname\":\"Giver\"},\"gift\":{\"id\":9,\"from_gold\":10}}]}");
        ActivityController<ActivityMomentGiftHistory> controller = Robolectric.buildActivity(ActivityMomentGiftHistory.class,
                ActivityMomentGiftHistory.newIntent(RuntimeEnvironment.getApplication(), 11)).setup();
        Activity screen = controller.get();
        JSONObject sent = new JSONObject(TestApi.request("moment/gift/history").getBody().readUtf8());
        assertEquals(11, sent.getInt("moment_id"));
        assertEquals(1, sent.getInt("pageindex"));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertTrue(TestApi.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 2000);
            return list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tvNickname) != null;
        }));
        View row = list.getChildAt(0);
        assertEquals("Giver", ((TextView) row.findViewById(R.id.tvNickname)).getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.value_format, 30),
                ((TextView) row.findViewById(R.id.tvWorth)).getText().toString());

        row.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityProfile.class.getName(), next.getComponent().getClassName());
        assertEquals("2005", next.getStringExtra("UserId"));
        controller.pause().stop().destroy();
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        // Page 2's answer breaks off.
        assertPage2IsAskedForAgainAfter("{\"ret\":0,");
    }

    @Test
    public void aPageAnsweredWithAnErrorIsAskedForAgain() throws Exception {
        assertPage2IsAskedForAgainAfter("{\"ret\":1}");
    }

    /** Page 1, then page 2 with the given answer, then page 2 in full, then no more. */
    private void assertPage2IsAskedForAgainAfter(String failedPage2) throws Exception {
        TestApi.answer("moment/gift/history", "{\"ret\":0,\"list\":[{\"id\":1,\"uid\":2005,\"user\":{},\"gift\":{}}]}", failedPage2,
                "{\"ret\":0,\"list\":[{\"id\":2,\"uid\":2006,\"user\":{},\"gift\":{}}]}", "{\"ret\":0,\"list\":[]}");
        ActivityController<ActivityMomentGiftHistory> controller = Robolectric.buildActivity(ActivityMomentGiftHistory.class,
                ActivityMomentGiftHistory.newIntent(RuntimeEnvironment.getApplication(), 11)).setup();
        RecyclerView list = TestApi.assertAsksForPage2Again(controller.get(), R.id.recycler_view, "moment/gift/history");
        assertTrue(TestApi.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2));
        controller.pause().stop().destroy();
    }
}
