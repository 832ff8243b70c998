package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.entities.ChatRoomData;
import com.google.gson.Gson;

import events.RoomEvent;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Watching a live stream: the player screen enters the anchor's room on the server and shows it. */
@RunWith(RobolectricTestRunner.class)
public class LivePlayTest {

    static final String SELF = "\"self\":{\"uid\":1001,\"nickname\":\"Viewer\",\"task_list\":[],"
            + "\"user_role\":{\"role_id\":1},\"setting\":{}}";

    @Test
    public void enteringAnOpenRoomShowsTheAnchor() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Viewer");
        TestApi.answer("live/user/into", "{\"ret\":0,\"is_into\":true,\"live\":{\"uid\":2001,\"is_open\":true,"
                + "\"user\":{\"uid\":2001,\"uidx\":777,\"nickname\":\"Anna\"}}," + SELF + "}");
        Intent intent = ActivityLivePlay.createLivePlayIntentBasic(RuntimeEnvironment.getApplication(), "rtmp://local/2001", 2001, "c1");
        ActivityController<ActivityLivePlay> controller = Robolectric.buildActivity(ActivityLivePlay.class, intent).setup();
        ActivityLivePlay play = controller.get();

        String body = TestApi.request("live/user/into").getBody().readUtf8();
        assertTrue(body, body.contains("\"uid\":\"1001\"") && body.contains("\"live_uid\":2001"));
        assertTrue(texts(play.getWindow().getDecorView()), TestApi.await(() -> texts(play.getWindow().getDecorView()).contains("|Anna|")));
        assertTrue(texts(play.getWindow().getDecorView()).contains("|777|"));
        // The room is open: the "not started" tip stays hidden and the stream frame shows.
        assertEquals(View.GONE, play.findViewById(R.id.viewNoStartTip).getVisibility());
        assertEquals(View.VISIBLE, play.findViewById(R.id.liveFrame).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void followingTheAnchorHidesFollow() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Viewer");
        TestApi.answer("live/user/into", "{\"ret\":0,\"is_into\":true,\"is_follow\":false,\"live\":{\"uid\":2001,\"is_open\":true,"
                + "\"user\":{\"uid\":2001,\"uidx\":777,\"nickname\":\"Anna\"}}," + SELF + "}");
        TestApi.answer("user/follow/add", "{\"ret\":0}");
        Intent intent = ActivityLivePlay.createLivePlayIntentBasic(RuntimeEnvironment.getApplication(), "rtmp://local/2001", 2001, "c1");
        ActivityController<ActivityLivePlay> controller = Robolectric.buildActivity(ActivityLivePlay.class, intent).setup();
        ActivityLivePlay play = controller.get();
        assertTrue(TestApi.await(() -> texts(play.getWindow().getDecorView()).contains("|Anna|")));
        View follow = play.findViewById(R.id.ivFollow);
        assertTrue(follow.isShown());

        follow.performClick();
        String body = TestApi.request("user/follow/add").getBody().readUtf8();
        assertTrue(body, body.contains("\"follow_uid\":2001"));
        // Followed: the control is gone, so the anchor cannot be followed a second time.
        assertTrue(TestApi.await(() -> follow.getVisibility() == View.GONE));
        controller.pause().stop().destroy();
    }

    @Test
    public void aPreciousGiftShowsItsSenderWhileItsVideoPlays() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Viewer");
        TestApi.answer("live/user/into", "{\"ret\":0,\"is_into\":true,\"live\":{\"uid\":2001,\"is_open\":true,"
                + "\"user\":{\"uid\":2001,\"uidx\":777,\"nickname\":\"Anna\"}}," + SELF + "}");
        Intent intent = ActivityLivePlay.createLivePlayIntentBasic(RuntimeEnvironment.getApplication(), "rtmp://local/2001", 2001, "c1");
        ActivityController<ActivityLivePlay> controller = Robolectric.buildActivity(ActivityLivePlay.class, intent).setup();
        ActivityLivePlay play = controller.get();
        assertTrue(TestApi.await(() -> texts(play.getWindow().getDecorView()).contains("|Anna|")));
        ChatRoomData gift = new Gson().fromJson("{\"send\":{\"uid\":3001,\"nickname\":\"Ben\"},"
                + "\"gift\":{\"name\":\"Rocket\",\"mode\":12}}", ChatRoomData.class);

        // as the gift video's start and end post them
        EventBus.getDefault().post(new RoomEvent(RoomEvent.EventType.SHOW_PRECIOUS, gift));
        View info = play.findViewById(R.id.precious_gift_layout);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertTrue(texts(info), texts(info).contains("|Ben|") && texts(info).contains("|Rocket|"));
        EventBus.getDefault().post(new RoomEvent(RoomEvent.EventType.HIDE_PRECIOUS, gift));
        assertEquals(View.GONE, info.getVisibility());
        controller.pause().stop().destroy();
    }

    /** The texts of all text views under the view, each between bars. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder("|");
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
