package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import org.robolectric.shadows.ShadowDialog;

/** A club's page for its members: the server's club and members, following it, and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class ClubMemberTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    @Test
    public void showsClubFollowsItAndLeavesIt() throws Exception {
        TestApi.answer("user/family/info", "{\"ret\":0,\"is_follow\":false,\"info\":{\"id\":31,\"uid\":310,\"name\":\"Night Owls\",\"sum_fans\":12,\"notice\":\"Hi\"},"
                + "\"self\":{\"uid\":7,\"parent_uid\":310}}");
        TestApi.answer("user/family/member/list", "{\"ret\":0,\"live_list\":[],\"list\":[{\"uid\":8,\"nickname\":\"Ann\"},{\"uid\":9,\"nickname\":\"Bob\"}]}");
        ActivityController<ActivityClubMember> controller = Robolectric.buildActivity(ActivityClubMember.class,
                ActivityClubMember.createIntent(RuntimeEnvironment.getApplication(), 31)).setup();
        ActivityClubMember activity = controller.get();
        assertEquals(31, new JSONObject(TestApi.request("user/family/info").getBody().readUtf8()).getInt("id"));
        assertEquals(31, new JSONObject(TestApi.request("user/family/member/list").getBody().readUtf8()).getInt("family_id"));
        TextView name = activity.findViewById(R.id.tvClubName);
        assertTrue(TestApi.await(() -> "Night Owls".equals(name.getText().toString())));
        assertEquals(String.format(activity.getString(R.string.fans_format), 12),
                ((TextView) activity.findViewById(R.id.tvFollowers)).getText().toString());
        RecyclerView members = activity.findViewById(R.id.rvClubMember);
        assertTrue(TestApi.await(() -> members.getChildCount() >= 2));

        // Follow the club.
        TestApi.answer("user/family/follow/add", "{\"ret\":0}");
        activity.findViewById(R.id.llFollow).performClick();
        assertEquals(31, new JSONObject(TestApi.request("user/family/follow/add").getBody().readUtf8()).getInt("family_id"));
        TextView follow = activity.findViewById(R.id.tvFollow);
        assertTrue(TestApi.await(() -> activity.getString(R.string.has_been_followed).equals(follow.getText().toString())));

        // A member of this club may leave it: menu, confirm, and the server is asked.
        TestApi.answer("user/family/apply/add", "{\"ret\":0}");
        activity.findViewById(R.id.viewAction).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertNotNull(menu.findViewById(R.id.item2));
        menu.findViewById(R.id.item2).performClick();
        assertTrue(TestApi.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JSONObject leave = new JSONObject(TestApi.request("user/family/apply/add").getBody().readUtf8());
        assertEquals(31, leave.getInt("family_id"));
        assertEquals(2, leave.getInt("type"));
        assertEquals("7", leave.getString("uid"));
        controller.pause().stop().destroy();
    }

    @Test
    public void showsAClubAnsweredWithoutItsInfo() throws Exception {
        TestApi.answer("user/family/info", "{\"ret\":0,\"is_follow\":true,\"self\":{\"uid\":7,\"parent_uid\":310}}");
        TestApi.answer("user/family/member/list", "{\"ret\":0,\"live_list\":[],\"list\":[]}");
        ActivityController<ActivityClubMember> controller = Robolectric.buildActivity(ActivityClubMember.class,
                ActivityClubMember.createIntent(RuntimeEnvironment.getApplication(), 31)).setup();
        TextView follow = controller.get().findViewById(R.id.tvFollow);
        assertTrue(TestApi.await(() -> controller.get().getString(R.string.has_been_followed).equals(follow.getText().toString())));
        controller.pause().stop().destroy();
    }
}
