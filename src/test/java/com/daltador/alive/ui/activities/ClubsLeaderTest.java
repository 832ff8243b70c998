package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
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
import org.robolectric.shadows.ShadowToast;

/** The club leader's page: the club as the server reports it today, and the way to the join/leave reviews. */
@RunWith(RobolectricTestRunner.class)
public class ClubsLeaderTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    @Test
    public void showsTheClubAndOpensTheReviews() throws Exception {
        TestApi.answer("user/getUserEarningsByFamily", "{\"ret\":0,\"data\":{\"familyInfo\":{\"familyId\":31,\"familyUid\":7,"
                + "\"familyName\":\"Night Owls\",\"nickName\":\"Tester\",\"sumFans\":\"12\",\"notice\":\"Hi\",\"sumInto\":2,\"sumExit\":0},\"earningList\":[]}}");
        ActivityController<ActivityClubsLeader> controller = Robolectric.buildActivity(ActivityClubsLeader.class,
                ActivityClubsLeader.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityClubsLeader activity = controller.get();
        JSONObject body = new JSONObject(TestApi.request("user/getUserEarningsByFamily").getBody().readUtf8());
        assertEquals("7", body.getString("uid"));
        assertEquals(3, body.getInt("type"));
        TextView name = activity.findViewById(R.id.tvClubName);
        assertTrue(TestApi.await(() -> "Night Owls   Tester".equals(name.getText().toString())));
        assertEquals(String.format(activity.getString(R.string.club_id), 31), ((TextView) activity.findViewById(R.id.tvCulbId)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tvSumInto)).getText().toString());

        // Applications to join (type 1) and to leave (type 2) are reviewed on their own screens.
        activity.findViewById(R.id.tvApply).performClick();
        Intent apply = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityClubReview.class.getName(), apply.getComponent().getClassName());
        assertEquals(1, apply.getIntExtra("Type", 0));
        activity.findViewById(R.id.tvExit).performClick();
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("Type", 0));
        controller.pause().stop().destroy();
    }

    @Test
    public void membersListRemovesAMember() throws Exception {
        TestApi.answer("user/getUserEarningsByFamily", "{\"ret\":0,\"data\":{\"familyInfo\":{\"familyId\":31,\"familyUid\":7,"
                + "\"familyName\":\"Night Owls\",\"nickName\":\"Tester\",\"membersCount\":3},\"earningList\":[]}}");
        TestApi.answer("user/family/member/list", "{\"ret\":0,\"live_list\":[],\"list\":[{\"uid\":8,\"nickname\":\"Ann\"},{\"uid\":9,\"nickname\":\"Bob\"}]}");
        TestApi.answer("user/family/member/out", "{\"ret\":0}");
        ActivityController<ActivityClubsLeader> leader = Robolectric.buildActivity(ActivityClubsLeader.class,
                ActivityClubsLeader.createIntent(RuntimeEnvironment.getApplication())).setup();
        TextView name = leader.get().findViewById(R.id.tvClubName);
        assertTrue(TestApi.await(() -> name.getText().length() > 0));
        leader.get().findViewById(R.id.tvClubMembers).performClick();
        Intent members = shadowOf(leader.get()).getNextStartedActivity();
        assertEquals(ActivityClubUsersList.class.getName(), members.getComponent().getClassName());
        assertEquals(1, members.getIntExtra("Type", 0));
        assertEquals(31, members.getIntExtra("ClubId", 0));
        leader.pause().stop().destroy();

        ActivityController<ActivityClubUsersList> controller = Robolectric.buildActivity(ActivityClubUsersList.class, members).setup();
        ActivityClubUsersList activity = controller.get();
        assertEquals(31, new JSONObject(TestApi.request("user/family/member/list").getBody().readUtf8()).getInt("family_id"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(TestApi.await(() -> list.getChildCount() >= 2));
        assertEquals("Bob", ((TextView) list.getChildAt(1).findViewById(R.id.tvNickname)).getText().toString());

        // The leader removes Bob: his menu, then the confirmation; the server is asked and he goes.
        list.getChildAt(1).findViewById(R.id.ivMore).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvRemoveFamily).performClick();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        assertTrue(TestApi.await(() -> removeDialog(page) != null && removeDialog(page).getDialog() != null));
        removeDialog(page).getDialog().findViewById(R.id.btnOk).performClick();
        JSONObject out = new JSONObject(TestApi.request("user/family/member/out").getBody().readUtf8());
        assertEquals(31, out.getInt("out_family_id"));
        assertEquals(9, out.getInt("out_uid"));
        assertTrue(TestApi.await(() -> ShadowToast.getLatestToast() != null));
        assertEquals(String.format(activity.getString(R.string.club_remover_user), "Bob"),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString());
        controller.pause().stop().destroy();
    }

    private static DialogFragment removeDialog(Fragment page) {
        return (DialogFragment) page.getChildFragmentManager().findFragmentByTag("DialogRemoverUser");
    }
}
