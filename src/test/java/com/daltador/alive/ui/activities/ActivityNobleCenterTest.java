package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.ui.fragments.NobleCenterFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The noble center: a tab per noble rank, the ranks the user holds shown with their expiry and a renew button, the others to activate. */
@RunWith(RobolectricTestRunner.class)
public class ActivityNobleCenterTest {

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
    public void listsTheRanksAndMarksTheOnesTheUserHolds() {
        TestApi.answer("user/noble/list", "{\"ret\":0,\"list\":[{\"id\":9,\"uid\":101,\"noble_id\":2,\"expire\":\"2027-02-02\","
                + "\"noble\":{\"id\":2,\"name\":\"Earl\"}}]}");
        TestApi.answer("user/self", "{\"ret\":0,\"self\":{\"uid\":101,\"nickname\":\"Al\",\"gold\":10}}");
        String rank = "\"privilege_list\":[{\"id\":1,\"name\":\"Badge\",\"is_available\":true}],"
                + "\"rate_list\":[{\"id\":1,\"gold\":100,\"indate\":30,\"is_default\":true}]";
        TestApi.answer("noble/list", "{\"ret\":0,\"list\":[{\"id\":1,\"name\":\"Baron\"," + rank + "},"
                + "{\"id\":2,\"name\":\"Earl\"," + rank + "}]}");
        ActivityController<ActivityNobleCenter> controller = Robolectric.buildActivity(ActivityNobleCenter.class,
                ActivityNobleCenter.newIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityNobleCenter activity = controller.get();

        // The pages are set up 250 ms after the rank list arrives.
        assertTrue("the ranks are not shown", TestApi.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return page(activity, 1) != null;
        }));
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Baron", tabs.getTabAt(0).getText().toString());
        assertEquals("Earl", tabs.getTabAt(1).getText().toString());

        assertEquals(activity.getString(R.string.not_activated), text(page(activity, 0), R.id.tvExpire));
        assertEquals(activity.getString(R.string.activate), text(page(activity, 0), R.id.tvNobleTopUp));
        assertEquals(String.format(activity.getString(R.string.valid_period), "2027-02-02"), text(page(activity, 1), R.id.tvExpire));
        assertEquals(activity.getString(R.string.renew), text(page(activity, 1), R.id.tvNobleTopUp));
        controller.pause().stop().destroy();
    }

    @Test
    public void opensWithAnEmptyRankList() {
        TestApi.answer("user/noble/list", "{\"ret\":0,\"list\":[]}");
        TestApi.answer("user/self", "{\"ret\":0,\"self\":{\"uid\":101,\"nickname\":\"Al\",\"gold\":10}}");
        TestApi.answer("noble/list", "{\"ret\":0,\"list\":[]}");
        ActivityController<ActivityNobleCenter> controller = Robolectric.buildActivity(ActivityNobleCenter.class,
                ActivityNobleCenter.newIntent(RuntimeEnvironment.getApplication())).setup();
        ViewPager2 pager = controller.get().findViewById(R.id.viewPager);

        assertTrue("the empty rank list is not shown", TestApi.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return pager.getAdapter() != null;
        }));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(0, ((TabLayout) controller.get().findViewById(R.id.tabs)).getTabCount());
        controller.pause().stop().destroy();
    }

    /** The view of the pager's page at this position, once made. */
    private static View page(ActivityNobleCenter activity, int position) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NobleCenterFragment) {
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
