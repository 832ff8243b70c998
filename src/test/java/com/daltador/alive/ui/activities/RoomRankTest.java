package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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

    @Test
    public void anEmptyRankListOpens() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Viewer");
        TestApi.answer("rank/party/tag", "{\"ret\":0,\"list\":[]}");
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            ActivityController<ActivityRoomRank> controller = Robolectric.buildActivity(ActivityRoomRank.class,
                    new Intent(RuntimeEnvironment.getApplication(), ActivityRoomRank.class)).setup();
            // The tabs are set up, with none in them, and nothing fails.
            assertTrue(TestApi.await(() -> ((ViewPager2) controller.get().findViewById(R.id.viewpager)).getAdapter() != null));
            assertEquals(Collections.emptyList(), errors);
            controller.pause().stop().destroy();
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void aRankOfOneUserShowsThemOnThePodium() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Viewer");
        TestApi.answer("rank/party/tag", "{\"ret\":0,\"list\":[{\"id\":\"1\",\"name\":\"Wealth\",\"sub_list\":[{\"id\":11,\"name\":\"Today\"}]}]}");
        TestApi.answer("rank/party/list", "{\"ret\":0,\"list\":[{\"uid\":\"3001\",\"nickname\":\"Ada\",\"value\":900,\"ranking\":1}]}");
        ActivityController<ActivityRoomRank> controller = Robolectric.buildActivity(ActivityRoomRank.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityRoomRank.class)).setup();
        View root = controller.get().getWindow().getDecorView();
        // No one below the podium: the list holds one empty row.
        assertTrue(LivePlayTest.texts(root), TestApi.await(() -> LivePlayTest.texts(root).contains("|Ada|")));
        controller.pause().stop().destroy();
    }

    @Test
    public void aTopThreeSlotOpensItsUsersProfile() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Viewer");
        TestApi.answer("rank/party/tag", "{\"ret\":0,\"list\":[{\"id\":\"1\",\"name\":\"Wealth\",\"sub_list\":[{\"id\":11,\"name\":\"Today\"}]}]}");
        TestApi.answer("rank/party/list", "{\"ret\":0,\"list\":[{\"uid\":\"3001\",\"nickname\":\"Ada\",\"value\":900,\"ranking\":1},"
                + "{\"uid\":\"3002\",\"nickname\":\"Ben\",\"value\":800,\"ranking\":2},{\"uid\":\"3003\",\"nickname\":\"Cy\",\"value\":700,\"ranking\":3},"
                + "{\"uid\":\"3004\",\"nickname\":\"Dee\",\"value\":600,\"ranking\":4}]}");
        ActivityController<ActivityRoomRank> controller = Robolectric.buildActivity(ActivityRoomRank.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityRoomRank.class)).setup();
        ActivityRoomRank screen = controller.get();
        View root = screen.getWindow().getDecorView();
        assertTrue(LivePlayTest.texts(root), TestApi.await(() -> LivePlayTest.texts(root).contains("|Ben|")));

        screen.findViewById(R.id.viewItem2).performClick();
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityProfile.class.getName(), profile.getComponent().getClassName());
        assertEquals("3002", profile.getStringExtra("UserId"));
        controller.pause().stop().destroy();
    }
}
