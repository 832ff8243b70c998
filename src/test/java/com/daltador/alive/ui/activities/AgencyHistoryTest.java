package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The agency income records: asked for a date range (or a keyword) and listed as the server answers. */
@RunWith(RobolectricTestRunner.class)
public class AgencyHistoryTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
        TestApi.answer("user/earning/agent/income/record", "{\"ret\":0,\"list\":[{\"name\":\"Star\",\"value\":\"120\"},{\"name\":\"Moon\",\"value\":\"80\"}]}");
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    private ActivityAgencyHistory open(Intent intent) {
        ActivityController<ActivityAgencyHistory> screen = Robolectric.buildActivity(ActivityAgencyHistory.class, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    @Test
    public void listsRecordsForARangeOrAKeyword() throws Exception {
        ActivityAgencyHistory activity = open(new Intent(RuntimeEnvironment.getApplication(), ActivityAgencyHistory.class)
                .putExtra("From", "2026-12-01").putExtra("To", "2026-12-07").putExtra("Type", 2));
        JSONObject range = new JSONObject(TestApi.request("user/earning/agent/income/record").getBody().readUtf8());
        assertEquals("7", range.getString("uid"));
        assertEquals("2026-12-01", range.getString("dateline_from"));
        assertEquals("2026-12-07", range.getString("dateline_to"));
        assertEquals(2, range.getInt("type"));
        assertFalse(range.has("keyword"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(TestApi.await(() -> list.getChildCount() == 2));
        assertEquals("Star", ((TextView) list.getChildAt(0).findViewById(R.id.tvNickname)).getText().toString());
        assertEquals("120", ((TextView) list.getChildAt(0).findViewById(R.id.tvValue)).getText().toString());

        // A keyword (a searched user) asks by keyword instead of the range.
        TestApi.start();
        TestApi.answer("user/earning/agent/income/record", "{\"ret\":0,\"list\":[]}");
        open(new Intent(RuntimeEnvironment.getApplication(), ActivityAgencyHistory.class)
                .putExtra("From", "2026-12-01").putExtra("To", "2026-12-07").putExtra("Extra", "Star").putExtra("Type", 2));
        JSONObject keyword = new JSONObject(TestApi.request("user/earning/agent/income/record").getBody().readUtf8());
        assertEquals("Star", keyword.getString("keyword"));
        assertFalse(keyword.has("dateline_from"));
    }
}
