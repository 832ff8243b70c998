package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A room owner's centre: today's room figures and the own room, which opens on a tap. */
@RunWith(RobolectricTestRunner.class)
public class RoomUserCenterInfoTest {

    @Test
    public void showsTodaysFiguresAndOpensTheOwnRoom() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Host");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TestApi.answer("user/party/my", "{\"ret\":0,\"info\":{\"id\":77,\"roomid\":9001,\"title\":\"Den\"}}");
        TestApi.answer("user/party/settle/statis", "{\"ret\":0,\"is_outside\":false,\"info\":{\"earning_1\":1500,\"credits\":300,"
                + "\"credits_water\":120,\"water\":200,\"fukubukuro\":7,\"member\":4,\"mic_second\":600}}");
        ActivityController<ActivityRoomUserCenterInfo> controller = Robolectric.buildActivity(ActivityRoomUserCenterInfo.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityRoomUserCenterInfo.class)).setup();
        ActivityRoomUserCenterInfo screen = controller.get();

        JSONObject statis = new JSONObject(TestApi.request("user/party/settle/statis").getBody().readUtf8());
        assertEquals("1001", statis.getString("uid"));
        assertTrue(statis.toString(), statis.has("date"));
        View root = screen.getWindow().getDecorView();
        // the room and the day's figures are two answers, shown as each comes
        assertTrue(LivePlayTest.texts(root), TestApi.await(() -> LivePlayTest.texts(root).contains("|Den|")
                && LivePlayTest.texts(root).contains("|1500|") && LivePlayTest.texts(root).contains("|300|")));

        screen.findViewById(R.id.viewParty).performClick();
        assertTrue(TestApi.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent room = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityRoom.class.getName(), room.getComponent().getClassName());
        assertEquals(77, room.getIntExtra("Id", 0));
        assertEquals(9001L, room.getLongExtra("RoomId", 0));
        controller.pause().stop().destroy();
    }
}
