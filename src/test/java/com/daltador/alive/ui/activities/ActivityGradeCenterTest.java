package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.retrofit.module.TaskAwardListModule;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The grade centre (from the profile page, a message or a medal): the user's level and progress
 * from the server, the level rewards, and claiming a VIP reward that was earned.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityGradeCenterTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheLevelAndClaimsAnEarnedVipReward() throws Exception {
        TestApi.answer("user/self", "{\"ret\":0,\"self\":{\"uid\":7,\"nickname\":\"Tester\","
                + "\"grade\":{\"lv\":25,\"exp\":300,\"upgrade\":200,\"progress\":60,\"ranking\":7}}}");
        TestApi.answer("user/level/list", "{\"ret\":0,\"list\":["
                + "{\"id\":2,\"ico\":\"\",\"title\":\"VIP for 3 days\",\"describe\":\"At level 20\",\"indate\":3,\"is_complete\":true,\"is_receive\":false},"
                + "{\"id\":4,\"ico\":\"\",\"title\":\"Special name\",\"describe\":\"At level 30\",\"is_complete\":false,\"is_receive\":false}]}");
        TestApi.answer("user/level/add", "{\"ret\":0}");
        ActivityController<ActivityGradeCenter> controller = Robolectric.buildActivity(ActivityGradeCenter.class,
                ActivityGradeCenter.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityGradeCenter activity = controller.get();
        assertEquals("7", new JSONObject(TestApi.request("user/self").getBody().readUtf8()).getString("uid"));
        assertTrue(TestApi.await(() -> "LV.25".equals(text(activity.getWindow().getDecorView(), R.id.tvGrade))));
        View root = activity.getWindow().getDecorView();
        assertEquals("Tester", text(root, R.id.tvNickname));
        assertEquals("300 / 500", text(root, R.id.tvExpire));
        assertEquals("7", text(root, R.id.tvRank));

        // (The placeholder layout leaves the list no height, so its rows are reached through its
        // adapter and the screen's own tap handler.)
        RecyclerView rewards = activity.findViewById(R.id.recyclerViewGrade);
        BaseQuickAdapter<TaskAwardListModule.ListBean, ?> awards = (BaseQuickAdapter) rewards.getAdapter();
        assertTrue(TestApi.await(() -> awards.getData().size() == 2));
        assertEquals("VIP for 3 days", awards.getItem(0).getTitle());

        // The earned VIP reward: claim it in its dialog; the server is asked and the row is done.
        awards.getOnItemChildClickListener().onItemChildClick(awards, null, 0);
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        assertTrue(TestApi.await(() -> claimDialog(page) != null && claimDialog(page).getDialog() != null));
        claimDialog(page).getDialog().findViewById(R.id.tvClaim).performClick();
        JSONObject claim = new JSONObject(TestApi.request("user/level/add").getBody().readUtf8());
        assertEquals(2, claim.getInt("reward_id"));
        assertEquals("7", claim.getString("uid"));
        assertTrue(TestApi.await(() -> awards.getItem(0).isIs_receive()));
        controller.pause().stop().destroy();
    }

    private static DialogFragment claimDialog(Fragment page) {
        return (DialogFragment) page.getChildFragmentManager().findFragmentByTag("dialog_grade_award_vip_get");
    }
}
