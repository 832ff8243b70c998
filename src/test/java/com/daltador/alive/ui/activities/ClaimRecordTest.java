package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** The claim records of one day's room earnings: the gifts the server lists for that day and kind. */
@RunWith(RobolectricTestRunner.class)
public class ClaimRecordTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    @Test
    public void listsTheDaysGifts() throws Exception {
        TestApi.answer("user/gift/to/list", "{\"ret\":0,\"list\":[{\"id\":1,\"uid\":9},{\"id\":2,\"uid\":10}]}",
                "{\"ret\":0,\"list\":[]}");
        // As the room earnings screen opens it: record type 2, party gifts (4), one day.
        ActivityController<ActivityClaimRecord> controller = Robolectric.buildActivity(ActivityClaimRecord.class,
                ActivityClaimRecord.createIntent(RuntimeEnvironment.getApplication(), 2, 4, "2026-12-01T00:00:00Z")).setup();
        ActivityClaimRecord activity = controller.get();
        JSONObject body = new JSONObject(TestApi.request("user/gift/to/list").getBody().readUtf8());
        assertEquals("7", body.getString("uid"));
        assertEquals(2, body.getInt("mode"));
        assertEquals(4, body.getInt("gift_type"));
        assertEquals("2026-12-01T00:00:00Z", body.getString("date"));
        assertEquals(1, body.getInt("pageindex"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(TestApi.await(() -> list.getChildCount() == 2));
        controller.pause().stop().destroy();
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        // Page 1, then page 2 whose answer breaks off, then page 2 in full, then no more.
        TestApi.answer("user/gift/to/list", "{\"ret\":0,\"list\":[{\"id\":1,\"uid\":9},{\"id\":2,\"uid\":10}]}",
                "{\"ret\":0,\"list\":[", "{\"ret\":0,\"list\":[{\"id\":3,\"uid\":11}]}", "{\"ret\":0,\"list\":[]}");
        ActivityController<ActivityClaimRecord> controller = Robolectric.buildActivity(ActivityClaimRecord.class,
                ActivityClaimRecord.createIntent(RuntimeEnvironment.getApplication(), 2, 4, "2026-12-01T00:00:00Z")).setup();
        ActivityClaimRecord activity = controller.get();
        RecyclerView list = TestApi.assertAsksForPage2Again(activity, R.id.recyclerView, "user/gift/to/list");
        assertTrue(TestApi.await(() -> list.getChildCount() == 3));
        controller.pause().stop().destroy();
    }
}
