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
 * A club's detail as the home screen opens it (club id, no owner id): the server's club with its
 * members, streamers and followers; its owner opens a streamer's page from the streamers.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubDetailTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    private static RecyclerView page(ActivityClubDetailInfo activity, int position) {
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.flContainer)
                .getChildFragmentManager().findFragmentByTag("f" + position);
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
    }

    private static int rows(ActivityClubDetailInfo activity, int position) {
        RecyclerView list = page(activity, position);
        return list == null ? 0 : list.getChildCount();
    }

    @Test
    public void showsClubWithItsListsAndOpensAStreamer() throws Exception {
        TestApi.answer("user/family/info", "{\"ret\":0,\"is_follow\":true,\"info\":{\"id\":31,\"uid\":7,\"name\":\"Night Owls\",\"sum_fans\":2,\"notice\":\"Hi\"},"
                + "\"self\":{\"uid\":7}}");
        TestApi.answer("user/family/member/list", "{\"ret\":0,\"live_list\":[],\"list\":[{\"uid\":8,\"nickname\":\"Ann\"},{\"uid\":9,\"nickname\":\"Bob\"}]}");
        TestApi.answer("user/family/live/list", "{\"ret\":0,\"list\":[{\"uid\":11,\"user\":{\"uid\":11,\"nickname\":\"Star\"}},"
                + "{\"uid\":12,\"user\":{\"uid\":12,\"nickname\":\"Moon\"}}]}");
        TestApi.answer("user/family/fans/list", "{\"ret\":0,\"list\":[{\"uid\":21,\"nickname\":\"Cat\"},{\"uid\":22,\"nickname\":\"Dog\"}]}");
        ActivityController<ActivityClubDetailInfo> controller = Robolectric.buildActivity(ActivityClubDetailInfo.class,
                ActivityClubDetailInfo.createIntent(RuntimeEnvironment.getApplication(), 31, "")).setup();
        ActivityClubDetailInfo activity = controller.get();
        assertEquals(31, new JSONObject(TestApi.request("user/family/info").getBody().readUtf8()).getInt("id"));
        TextView name = activity.findViewById(R.id.tvName);
        assertTrue(TestApi.await(() -> "Night Owls".equals(name.getText().toString())));

        // Members, streamers and followers, each the server's list for this club.
        assertTrue(TestApi.await(() -> rows(activity, 0) >= 2 && rows(activity, 1) >= 2 && rows(activity, 2) >= 2));
        JSONObject fans = new JSONObject(TestApi.request("user/family/fans/list").getBody().readUtf8());
        assertEquals(31, fans.getInt("family_id"));
        assertEquals(1, fans.getInt("pageindex"));
        assertEquals("Cat", ((TextView) page(activity, 2).getChildAt(0).findViewById(R.id.tvNickname)).getText().toString());

        // The owner opens a streamer's page, which shows that streamer.
        page(activity, 1).getChildAt(1).performClick();
        Intent streamer = shadowOf(activity).getNextStartedActivity();
        assertNotNull(streamer);
        assertEquals(12, streamer.getIntExtra("UserId", 0));
        ActivityController<ActivityClubStreamsInfo> info = Robolectric.buildActivity(ActivityClubStreamsInfo.class, streamer).setup();
        View nickname = info.get().findViewById(R.id.tvNickname);
        assertEquals("Moon", ((TextView) nickname).getText().toString());
        info.pause().stop().destroy();
        controller.pause().stop().destroy();
    }
}
