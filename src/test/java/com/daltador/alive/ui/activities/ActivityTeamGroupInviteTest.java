package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Inviting to a team: a search marks who is already in the team, and an invite to another user is sent once. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTeamGroupInviteTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(101, "Al");
    }

    @Test
    public void invitesAFoundUser() throws Exception {
        TestApi.answer("team/user/all_list", "{\"ret\":0,\"list\":[101,103]}");
        TestApi.answer("user/find", "{\"ret\":0,\"list\":[{\"uid\":102,\"nickname\":\"Bo\"},{\"uid\":103,\"nickname\":\"Cy\"}]}",
                "{\"ret\":0,\"list\":[]}");
        ActivityController<ActivityTeamGroupInvite> controller = Robolectric.buildActivity(ActivityTeamGroupInvite.class,
                ActivityTeamGroupInvite.newIntent(RuntimeEnvironment.getApplication(), 77)).setup();
        ActivityTeamGroupInvite activity = controller.get();
        assertEquals(77, new JSONObject(TestApi.request("team/user/all_list").getBody().readUtf8()).getInt("team_id"));

        EditText word = activity.findViewById(R.id.edWord);
        word.setText("b");
        word.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        JSONObject find = new JSONObject(TestApi.request("user/find").getBody().readUtf8());
        assertEquals("b", find.getString("keyword"));
        assertEquals(1, find.getInt("pageindex"));
        RecyclerView results = activity.findViewById(R.id.recyclerViewSearch);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) results.getAdapter();
        assertTrue("the found users are not listed", TestApi.await(() -> adapter.getData().size() == 2 && results.getChildCount() >= 2));
        assertEquals("a member is not marked", 3, ((VideoChatInfo.UserBean) adapter.getItem(1)).getStatus());
        assertEquals(1, ((VideoChatInfo.UserBean) adapter.getItem(0)).getStatus());

        TestApi.answer("team/user/invite/check", "{\"ret\":0}");
        results.getChildAt(0).findViewById(R.id.tvAction).performClick();
        JSONObject invite = new JSONObject(TestApi.request("team/user/invite/check").getBody().readUtf8());
        assertEquals(102, invite.getInt("to_uid"));
        assertEquals(77, invite.getInt("team_id"));
        assertTrue("the user is not shown as invited",
                TestApi.await(() -> ((VideoChatInfo.UserBean) adapter.getItem(0)).getStatus() == 2));
        controller.pause().stop().destroy();
    }
}
