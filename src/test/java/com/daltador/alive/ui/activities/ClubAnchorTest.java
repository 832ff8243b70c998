package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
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

/**
 * A streamer's page of their own club (as the club router opens it for a streamer of that club):
 * the server's club and the streamer's live records; leaving the club asks the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubAnchorTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    @Test
    public void showsTheClubAndTheLivesAndLeaves() throws Exception {
        TestApi.answer("user/getUserEarningsByFamily", "{\"ret\":0,\"data\":{\"familyInfo\":{\"familyId\":31,\"familyUid\":310,"
                + "\"familyName\":\"Night Owls\",\"nickName\":\"Boss\",\"sumFans\":\"12\",\"notice\":\"Hi\",\"membersCount\":5},"
                + "\"earningList\":[{\"datelineFrom\":\"\",\"datelineTo\":\"\",\"validMinute\":90,\"giftWater\":1200},"
                + "{\"datelineFrom\":\"2025-01-01 10:00\",\"datelineTo\":\"2025-01-01 11:00\",\"validMinute\":60,\"giftWater\":300}]}}");
        TestApi.answer("user/family/apply/add", "{\"ret\":0}");
        ActivityController<ActivityClubAnchor> controller = Robolectric.buildActivity(ActivityClubAnchor.class,
                ActivityClubAnchor.createIntent(RuntimeEnvironment.getApplication(), 31)).setup();
        ActivityClubAnchor activity = controller.get();
        assertEquals("7", new JSONObject(TestApi.request("user/getUserEarningsByFamily").getBody().readUtf8()).getString("uid"));
        TextView name = activity.findViewById(R.id.tvClubName);
        assertTrue(TestApi.await(() -> "Night Owls   Boss".equals(name.getText().toString())));
        RecyclerView lives = activity.findViewById(R.id.rvClubsLive);
        assertTrue(TestApi.await(() -> lives.getChildCount() == 2));

        // Leave: the menu, the confirmation, then the server is asked to let the streamer go.
        activity.findViewById(R.id.viewAction).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.item2).performClick();
        assertTrue(TestApi.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JSONObject leave = new JSONObject(TestApi.request("user/family/apply/add").getBody().readUtf8());
        assertEquals(31, leave.getInt("family_id"));
        assertEquals(2, leave.getInt("type"));
        controller.pause().stop().destroy();
    }
}
