package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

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
 * Searching a club's streamers (nothing in the app opens this screen; it reads the club id):
 * the server's matches for the word typed, and a match opens that streamer's page in the club.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubStreamerSearchTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    @Test
    public void findsStreamersAndOpensOne() throws Exception {
        TestApi.answer("user/family/live/list", "{\"ret\":0,\"list\":[{\"uid\":11,\"user\":{\"uid\":11,\"nickname\":\"Star\"}},"
                + "{\"uid\":12,\"user\":{\"uid\":12,\"nickname\":\"Moon\"}}]}");
        ActivityController<ActivityClubStreamerSearch> controller = Robolectric.buildActivity(ActivityClubStreamerSearch.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityClubStreamerSearch.class).putExtra("ClubId", 31)).setup();
        ActivityClubStreamerSearch activity = controller.get();
        EditText word = activity.findViewById(R.id.edWord);
        word.setText("1");
        word.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        JSONObject asked = new JSONObject(TestApi.request("user/family/live/list").getBody().readUtf8());
        assertEquals(31, asked.getInt("family_id"));
        assertEquals("1", asked.getString("to_uid"));
        RecyclerView found = activity.findViewById(R.id.recycler_view);
        assertTrue(TestApi.await(() -> found.getChildCount() == 2));

        found.getChildAt(1).performClick();
        Intent streamer = shadowOf(activity).getNextStartedActivity();
        assertNotNull(streamer);
        assertEquals(ActivityClubStreamsInfo.class.getName(), streamer.getComponent().getClassName());
        assertEquals(12, streamer.getIntExtra("UserId", 0));
        assertEquals(31, new JSONObject(streamer.getStringExtra("Data")).getInt("clubId"));
        controller.pause().stop().destroy();
    }
}
