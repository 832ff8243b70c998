package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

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

/**
 * The user's clubs as the profile page's "following" entry opens them (on the recommended tab):
 * the server's recommended and followed clubs, and unfollowing one.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubAssociationTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    private static RecyclerView page(ActivityClubAssociation activity, int position) {
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.flContainer)
                .getChildFragmentManager().findFragmentByTag("f" + position);
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recycler_view);
    }

    private static String name(ActivityClubAssociation activity, int position, int row) {
        RecyclerView list = page(activity, position);
        return list == null || list.getChildCount() <= row ? null
                : ((TextView) list.getChildAt(row).findViewById(R.id.tvNickname)).getText().toString();
    }

    @Test
    public void listsRecommendedAndFollowedClubsAndUnfollowsOne() throws Exception {
        TestApi.answer("user/family/recommend_list", "{\"ret\":0,\"list\":[{\"id\":31,\"uid\":\"310\",\"name\":\"Night Owls\"},"
                + "{\"id\":32,\"uid\":\"320\",\"name\":\"Early Birds\"}]}");
        TestApi.answer("user/family/follow/list", "{\"ret\":0,\"list\":[{\"id\":41,\"uid\":410,\"name\":\"Sun\",\"notice\":\"Hi\"},"
                + "{\"id\":42,\"uid\":420,\"name\":\"Rain\",\"notice\":\"Yo\"}]}");
        ActivityController<ActivityClubAssociation> controller = Robolectric.buildActivity(ActivityClubAssociation.class,
                ActivityClubAssociation.createIntent(RuntimeEnvironment.getApplication(), 1)).setup();
        ActivityClubAssociation activity = controller.get();
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(TestApi.await(() -> "Early Birds".equals(name(activity, 1, 1))));
        assertEquals("Night Owls", name(activity, 1, 0));

        assertTrue(TestApi.await(() -> "Rain".equals(name(activity, 0, 1))));
        assertEquals(1, new JSONObject(TestApi.request("user/family/follow/list").getBody().readUtf8()).getInt("pageindex"));
        TestApi.answer("user/family/follow/del", "{\"ret\":0}");
        page(activity, 0).getChildAt(1).findViewById(R.id.ivAction).performClick();
        JSONObject unfollow = new JSONObject(TestApi.request("user/family/follow/del").getBody().readUtf8());
        assertEquals(42, unfollow.getInt("family_id"));
        assertEquals("7", unfollow.getString("uid"));
        controller.pause().stop().destroy();
    }
}
