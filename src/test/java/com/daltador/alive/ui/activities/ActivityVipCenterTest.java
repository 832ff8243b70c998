package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.ui.fragments.VipCenterFragment;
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

/** The VIP center: a tab for each VIP level the server lists, each page showing the user's progress and whether that level is active. */
@RunWith(RobolectricTestRunner.class)
public class ActivityVipCenterTest {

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
    public void listsTheLevelsAndShowsWhichTheUserHas() throws Exception {
        String svga = RetrofitNetwork.retrofitAPI.baseUrl() + "vip.svga";
        String privileges = "\"role_privilege_list\":[{\"id\":5,\"name\":\"Badge\",\"is_available\":true},"
                + "{\"id\":6,\"name\":\"Car\",\"is_available\":false}]";
        TestApi.answer("role/list", "{\"ret\":0,\"roleInfo\":{\"uid\":101,\"role_id\":1,\"current_exp\":40,\"expire\":\"2027-01-01\"},"
                + "\"list\":[{\"id\":1,\"name\":\"Knight\",\"upgrade_exp\":100,\"loop_url\":\"" + svga + "\"," + privileges + "},"
                + "{\"id\":2,\"name\":\"Duke\",\"upgrade_exp\":300,\"loop_url\":\"" + svga + "\"," + privileges + "}]}");
        ActivityController<ActivityVipCenter> controller = Robolectric.buildActivity(ActivityVipCenter.class,
                ActivityVipCenter.createVipIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityVipCenter activity = controller.get();

        assertEquals(101, new JSONObject(TestApi.request("role/list").getBody().readUtf8()).getInt("uid"));
        assertTrue("the levels are not shown", TestApi.await(() -> page(activity, 1) != null));
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Knight", tabs.getTabAt(0).getText().toString());
        assertEquals("Duke", tabs.getTabAt(1).getText().toString());

        assertEquals("40/ 100", text(page(activity, 0), R.id.tvExpire));
        assertTrue(text(page(activity, 0), R.id.tvPrivilege).endsWith("(1/ 2)"));
        assertEquals(activity.getString(R.string.vip_expiration_date) + " 2027-01-01", text(page(activity, 0), R.id.tvData));
        assertEquals(activity.getString(R.string.vip_level_activated), text(page(activity, 0), R.id.tvIsActivation));
        assertEquals("40/ 300", text(page(activity, 1), R.id.tvExpire));
        assertEquals(activity.getString(R.string.vip_level_not_activated), text(page(activity, 1), R.id.tvIsActivation));
        controller.pause().stop().destroy();
    }

    @Test
    public void opensWithNoLevels() throws Exception {
        TestApi.answer("role/list", "{\"ret\":0,\"roleInfo\":{\"uid\":101,\"role_id\":0},\"list\":[]}");
        ActivityController<ActivityVipCenter> controller = Robolectric.buildActivity(ActivityVipCenter.class,
                ActivityVipCenter.createVipIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityVipCenter activity = controller.get();
        assertTrue("the center is not shown", TestApi.await(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof VipCenterFragment && f.isVisible())));
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
        controller.pause().stop().destroy();
    }

    @Test
    public void showsALevelWithoutPrivilegesOrAnimation() throws Exception {
        TestApi.answer("role/list", "{\"ret\":0,\"roleInfo\":{\"uid\":101,\"role_id\":0,\"current_exp\":0},"
                + "\"list\":[{\"id\":1,\"name\":\"Knight\",\"upgrade_exp\":100}]}");
        ActivityController<ActivityVipCenter> controller = Robolectric.buildActivity(ActivityVipCenter.class,
                ActivityVipCenter.createVipIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityVipCenter activity = controller.get();
        assertTrue("the level is not shown", TestApi.await(() -> page(activity, 0) != null));
        assertTrue(text(page(activity, 0), R.id.tvPrivilege).endsWith("(0/ 0)"));
        controller.pause().stop().destroy();
    }

    /** The view of the pager's page at this position, once made. */
    private static View page(ActivityVipCenter activity, int position) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VipCenterFragment) {
                Fragment item = f.getChildFragmentManager().findFragmentByTag("f" + position);
                return item == null ? null : item.getView();
            }
        }
        return null;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
