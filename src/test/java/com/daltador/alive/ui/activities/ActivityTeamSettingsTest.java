package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

/** A team's settings: the owner sees the team, its members and the editable part, and turns the welcome message on. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTeamSettingsTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(101, "Al");
    }

    @Test
    public void ownerTurnsOnTheWelcome() throws Exception {
        TestApi.answer("team/chat", "{\"ret\":0,\"info\":{\"id\":77,\"tid\":\"77\",\"name\":\"Tigers\",\"notice\":\"be kind\","
                + "\"sum_member\":2,\"is_welcome\":false,\"team_user_list\":[{\"uid\":101,\"user\":{\"nickname\":\"Al\",\"avatar\":\"\"}}]},\"role_list\":[{\"uid\":101,\"is_owner\":true}]}");
        TestApi.answer("team/user/list", "{\"ret\":0,\"list\":[{\"uid\":101,\"is_owner\":true,\"user\":{\"nickname\":\"Al\",\"user_state\":{\"is_netease\":true}}},"
                + "{\"uid\":102,\"user\":{\"nickname\":\"Bo\",\"user_state\":{}}}]}");
        ActivityController<ActivityTeamSettings> controller = Robolectric.buildActivity(ActivityTeamSettings.class,
                ActivityTeamSettings.newIntent(RuntimeEnvironment.getApplication(), "77")).setup();
        ActivityTeamSettings activity = controller.get();

        assertEquals("77", new JSONObject(TestApi.request("team/chat").getBody().readUtf8()).getString("tid"));
        JSONObject members = new JSONObject(TestApi.request("team/user/list").getBody().readUtf8());
        assertEquals(77, members.getInt("team_id"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // the list may have asked for its next page too
        assertTrue("the members are not listed", TestApi.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= 2));
        assertEquals("Tigers", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertEquals("be kind", ((TextView) activity.findViewById(R.id.tvTeamAnnouncement)).getText().toString());
        assertEquals("the owner does not see the team's settings", View.VISIBLE, activity.findViewById(R.id.viewTeamInfo).getVisibility());

        TestApi.answer("team/edit", "{\"ret\":0}");
        activity.findViewById(R.id.viewTeamWelcome).performClick();
        JSONObject edit = new JSONObject(TestApi.request("team/edit").getBody().readUtf8());
        assertEquals(77, edit.getInt("id"));
        assertTrue(edit.getBoolean("is_welcome"));
        CheckBox welcome = activity.findViewById(R.id.cbSystemWelcome);
        assertTrue("the welcome box was not ticked", TestApi.await(welcome::isChecked));
        controller.pause().stop().destroy();
    }

    @Test
    public void aFailedPageOfMembersIsAskedForAgain() throws Exception {
        TestApi.answer("team/chat", "{\"ret\":0,\"info\":{\"id\":77,\"tid\":\"77\",\"name\":\"Tigers\","
                + "\"team_user_list\":[{\"uid\":101,\"user\":{\"nickname\":\"Al\",\"avatar\":\"\"}}]},\"role_list\":[{\"uid\":101}]}");
        // Page 1, then page 2 whose answer breaks off, then page 2 in full, then no more.
        TestApi.answer("team/user/list", "{\"ret\":0,\"list\":[{\"uid\":101,\"user\":{\"nickname\":\"Al\",\"user_state\":{}}}]}",
                "{\"ret\":0,\"list\":[", "{\"ret\":0,\"list\":[{\"uid\":102,\"user\":{\"nickname\":\"Bo\",\"user_state\":{}}}]}",
                "{\"ret\":0,\"list\":[]}");
        ActivityController<ActivityTeamSettings> controller = Robolectric.buildActivity(ActivityTeamSettings.class,
                ActivityTeamSettings.newIntent(RuntimeEnvironment.getApplication(), "77")).setup();
        // The team's header fills the screen: the list is scrolled to its member row.
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        assertTrue(TestApi.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestApi.assertAsksForPage2Again(controller.get(), R.id.recyclerView, "team/user/list");
        controller.pause().stop().destroy();
    }
}
