package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.IMHelp;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The task center's daily tasks: the list the server sends, and claiming the reward of a completed task (an unfinished one claims nothing). */
@RunWith(RobolectricTestRunner.class)
public class ActivityTaskCenterNewTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(101, "Al");
    }

    @After
    public void tearDown() {
        IMHelp.getInstance().logout();
    }

    @Test
    public void listsTheDailyTasksAndClaimsACompletedOnesReward() throws Exception {
        String reward = "\"rewardList\":[{\"propId\":3,\"propCount\":20,\"propName\":\"Coins\"}]";
        TestApi.answer("commonTask/getTaskList", "{\"ret\":0,\"data\":{\"fatherTaskId\":5,\"userTaskList\":["
                + "{\"sysId\":11,\"taskTitle\":\"Watch\",\"progress\":5,\"targetValue\":5,\"completeStatus\":1,\"rewardStatus\":0," + reward + "},"
                + "{\"sysId\":12,\"taskTitle\":\"Chat\",\"progress\":1,\"targetValue\":3,\"completeStatus\":0,\"rewardStatus\":0," + reward + "}]}}");
        TestApi.answer("commonTask/getReward", "{\"ret\":0}");
        ActivityController<ActivityTaskCenterNew> controller = Robolectric.buildActivity(ActivityTaskCenterNew.class,
                ActivityTaskCenterNew.newIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityTaskCenterNew activity = controller.get();

        // The daily tasks are the second tab.
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).view.performClick();
        // The tabs ask for their tasks at once (the recharge tab for fatherTaskId 6), in either order.
        JSONObject asked = new JSONObject(TestApi.request("commonTask/getTaskList", "\"fatherTaskId\":5").getBody().readUtf8());
        assertEquals(101, asked.getInt("uid"));
        assertTrue("the daily tasks are not listed", TestApi.await(() -> row(activity, 1) != null));
        assertEquals("Watch (5/5)", ((TextView) row(activity, 0).findViewById(R.id.tvTaskTitle)).getText().toString());

        row(activity, 1).findViewById(R.id.tvAction).performClick();
        row(activity, 0).findViewById(R.id.tvAction).performClick();
        assertEquals(11, new JSONObject(TestApi.request("commonTask/getReward").getBody().readUtf8()).getInt("sysId"));
        assertTrue("no reward dialog", TestApi.await(() -> daily(activity).getChildFragmentManager()
                .findFragmentByTag("dialog_task_center_rewards") != null));
        controller.pause().stop().destroy();
    }

    @Test
    public void rechargeTabShowsTotalsAndTasksAndClaimsAMonthlyReward() throws Exception {
        String reward = "\"rewardList\":[{\"propId\":3,\"propCount\":50,\"propName\":\"Coins\"}]";
        TestApi.answer("commonTask/getTaskList", "{\"ret\":0,\"data\":{\"fatherTaskId\":6,"
                + "\"commonFatherInfo\":{\"dayCoinsNum\":1200,\"monthCoinsNum\":34000},\"userTaskList\":["
                + "{\"sysId\":21,\"cycleType\":2,\"taskTitle\":\"Top up today\",\"progress\":0,\"targetValue\":1,\"completeStatus\":0,\"rewardStatus\":0," + reward + "},"
                + "{\"sysId\":22,\"cycleType\":3,\"taskTitle\":\"Top up this month\",\"progress\":1,\"targetValue\":1,\"completeStatus\":1,\"rewardStatus\":0," + reward + "}]}}");
        TestApi.answer("commonTask/getReward", "{\"ret\":0}");
        ActivityController<ActivityTaskCenterNew> controller = Robolectric.buildActivity(ActivityTaskCenterNew.class,
                ActivityTaskCenterNew.newIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityTaskCenterNew activity = controller.get();

        // The recharge tasks are the third tab: the day's and the month's coins, and a list for each.
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).view.performClick();
        assertTrue(TestApi.await(() -> recharge(activity) != null && recharge(activity).getView() != null
                && ((TextView) recharge(activity).getView().findViewById(R.id.tvTotalCoinMonth)).getText().length() > 0));
        View page = recharge(activity).getView();
        assertEquals("1,200", ((TextView) page.findViewById(R.id.tvTotalCoinDay)).getText().toString());
        assertEquals("34,000", ((TextView) page.findViewById(R.id.tvTotalCoinMonth)).getText().toString());
        RecyclerView month = page.findViewById(R.id.recyclerViewRechargeMonth);
        assertTrue(TestApi.await(() -> month.getChildCount() == 1 && ((RecyclerView) page.findViewById(R.id.recyclerViewRechargeDay)).getChildCount() == 1));

        month.getChildAt(0).findViewById(R.id.tvAction).performClick();
        assertEquals(22, new JSONObject(TestApi.request("commonTask/getReward").getBody().readUtf8()).getInt("sysId"));
        assertTrue("no reward dialog", TestApi.await(() -> recharge(activity).getChildFragmentManager()
                .findFragmentByTag("dialog_task_center_rewards") != null));
        controller.pause().stop().destroy();
    }

    private static Fragment recharge(ActivityTaskCenterNew activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("f2");
    }

    private static Fragment daily(ActivityTaskCenterNew activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("f1");
    }

    private static View row(ActivityTaskCenterNew activity, int position) {
        Fragment daily = daily(activity);
        if (daily == null || daily.getView() == null) {
            return null;
        }
        RecyclerView list = daily.getView().findViewById(R.id.recyclerViewDaily);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
