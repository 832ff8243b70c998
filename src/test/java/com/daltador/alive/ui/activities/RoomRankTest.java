package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** The voice room ranks: one tab per rank, the first tab's list with the top three on the podium. */
@RunWith(RobolectricTestRunner.class)
public class RoomRankTest {

    @Test
    public void ranksShowTheirTabsAndTheFirstList() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Viewer");
        TestApi.answer("rank/party/tag", "{\"ret\":0,\"list\":[{\"id\":\"1\",\"name\":\"Wealth\",\"describe\":\"Top senders\","
                + "\"sub_list\":[{\"id\":11,\"name\":\"Today\"},{\"id\":12,\"name\":\"Week\"}]},"
                + "{\"id\":\"2\",\"name\":\"Charm\",\"sub_list\":[{\"id\":21,\"name\":\"Today\"}]}]}");
        StringBuilder rows = new StringBuilder();
        String[] names = {"Ada", "Ben", "Cy", "Dee"};
        for (int i = 0; i < names.length; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"uid\":\"").append(3001 + i).append("\",\"nickname\":\"").append(names[i])
                    .append("\",\"value\":").append(900 - i * 100).append(",\"ranking\":").append(i + 1).append('}');
        }
        TestApi.answer("rank/party/list", "{\"ret\":0,\"list\":[" + rows + "]}");
        ActivityController<ActivityRoomRank> controller = Robolectric.buildActivity(ActivityRoomRank.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityRoomRank.class)).setup();
        ActivityRoomRank screen = controller.get();

        assertEquals("1001", new JSONObject(TestApi.request("rank/party/tag").getBody().readUtf8()).getString("uid"));
        JSONObject list = new JSONObject(TestApi.request("rank/party/list").getBody().readUtf8());
        assertEquals("1001", list.getString("uid"));
        View root = screen.getWindow().getDecorView();
        assertTrue(LivePlayTest.texts(root), TestApi.await(() -> LivePlayTest.texts(root).contains("|Dee|")));
        String shown = LivePlayTest.texts(root);
        assertTrue(shown, shown.contains("|Wealth|") && shown.contains("|Charm|") && shown.contains("|Ada|") && shown.contains("|Cy|"));
        // The first rank has a description: its tip shows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.viewTip).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void aRankWithoutSubListsOpens() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Viewer");
        TestApi.answer("rank/party/tag", "{\"ret\":0,\"list\":[{\"id\":\"1\",\"name\":\"Wealth\",\"sub_list\":[]}]}");
        ActivityController<ActivityRoomRank> controller = Robolectric.buildActivity(ActivityRoomRank.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityRoomRank.class)).setup();
        assertTrue(TestApi.await(() -> controller.get().findViewById(R.id.rvSubItem) != null));
        controller.pause().stop().destroy();
    }
}
