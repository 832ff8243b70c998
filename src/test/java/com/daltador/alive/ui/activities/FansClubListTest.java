package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The user's fan clubs: listed from the server; leaving one waits out the warning, then asks the server. */
@RunWith(RobolectricTestRunner.class)
public class FansClubListTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    private static DialogFragment exitDialog(ActivityFansClubList activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_fans_club_exit_tip");
    }

    @Test
    public void listsFanClubsAndLeavesOne() throws Exception {
        // One page; the next is empty.
        TestApi.answer("anchorInfo/getUserFansGroupList", "{\"ret\":0,\"data\":{\"list\":["
                + "{\"anchorId\":310,\"nickname\":\"Star\",\"level\":3},{\"anchorId\":320,\"nickname\":\"Moon\",\"level\":1}]}}",
                "{\"ret\":0,\"data\":{\"list\":[]}}");
        TestApi.answer("anchorInfo/getUserFansGroupInfo", "{\"ret\":0,\"data\":{\"flowDays\":12,\"intimacyNum\":50,\"level\":3}}");
        TestApi.answer("anchorInfo/cancelFollowAnchor", "{\"ret\":0}");
        ActivityController<ActivityFansClubList> controller = Robolectric.buildActivity(ActivityFansClubList.class,
                ActivityFansClubList.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityFansClubList activity = controller.get();
        assertEquals(1, new JSONObject(TestApi.request("anchorInfo/getUserFansGroupList").getBody().readUtf8()).getInt("pageIndex"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(TestApi.await(() -> list.getChildCount() == 2));
        assertEquals("Star", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        // Leave "Star": the warning shows what is lost; confirm opens after its countdown.
        list.getChildAt(0).findViewById(R.id.tvExit).performClick();
        assertTrue(TestApi.await(() -> exitDialog(activity) != null && exitDialog(activity).getDialog() != null));
        assertEquals(310, new JSONObject(TestApi.request("anchorInfo/getUserFansGroupInfo").getBody().readUtf8()).getInt("anchorId"));
        TextView confirm = exitDialog(activity).getDialog().findViewById(R.id.tvConfirm);
        assertFalse(confirm.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        assertEquals(310, new JSONObject(TestApi.request("anchorInfo/cancelFollowAnchor").getBody().readUtf8()).getInt("anchorId"));
        BaseQuickAdapter<?, ?> clubs = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(TestApi.await(() -> clubs.getData().size() == 1
                && "Moon".equals(((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString())));
        controller.pause().stop().destroy();
    }
}
