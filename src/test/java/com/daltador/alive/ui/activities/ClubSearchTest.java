package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.mvp.presenter.ClubSearchPresenter;
import com.daltador.alive.ui.fragments.live.ClubSearchFragment;
import com.daltador.alive.ui.view.live.LoadType;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Club search: recommended clubs can be followed; typing searches the server and lists the clubs found. */
@RunWith(RobolectricTestRunner.class)
public class ClubSearchTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    @Test
    public void followsARecommendedClubAndSearches() throws Exception {
        TestApi.answer("user/family/recommend_list", "{\"ret\":0,\"list\":[{\"id\":31,\"uid\":\"310\",\"name\":\"Night Owls\",\"is_follow\":false,\"member_avatars\":[]}]}");
        TestApi.answer("user/family/follow/add", "{\"ret\":0}");
        TestApi.answer("user/family/search", "{\"ret\":0,\"list\":[{\"id\":\"32\",\"uid\":\"320\",\"name\":\"Early Birds\"}]}");
        ActivityController<ActivityClubSearch> controller = Robolectric.buildActivity(ActivityClubSearch.class,
                ActivityClubSearch.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityClubSearch activity = controller.get();
        RecyclerView recommended = activity.findViewById(R.id.recycler_view_recommend);
        assertTrue(TestApi.await(() -> recommended.getChildCount() == 1));
        assertEquals("Night Owls", ((TextView) recommended.getChildAt(0).findViewById(R.id.tvNickname)).getText().toString());

        // Follow: the server is asked, the user told.
        recommended.getChildAt(0).findViewById(R.id.viewAction).performClick();
        JSONObject follow = new JSONObject(TestApi.request("user/family/follow/add").getBody().readUtf8());
        assertEquals(31, follow.getInt("family_id"));
        assertEquals("7", follow.getString("uid"));
        assertTrue(TestApi.await(() -> ShadowToast.getLatestToast() != null));
        assertEquals(activity.getString(R.string.follow_success),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString());

        // Typing searches; the results replace the recommendations.
        ((EditText) activity.findViewById(R.id.edWord)).setText("Early");
        JSONObject search = new JSONObject(TestApi.request("user/family/search").getBody().readUtf8());
        assertEquals("Early", search.getString("keyword"));
        RecyclerView results = activity.findViewById(R.id.recycler_view);
        assertTrue(TestApi.await(() -> results.getChildCount() == 1));
        assertTrue(((TextView) results.getChildAt(0).findViewById(R.id.tvName)).getText().toString().startsWith("Early Birds "));
        assertEquals(View.GONE, activity.findViewById(R.id.viewRecommend).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void loadsTheNextPageOfResults() throws Exception {
        TestApi.answer("user/family/recommend_list", "{\"ret\":0,\"list\":[]}");
        TestApi.answer("user/family/search", "{\"ret\":0,\"list\":[{\"id\":\"32\",\"uid\":\"320\",\"name\":\"Early Birds\"}]}");
        ActivityController<ActivityClubSearch> controller = Robolectric.buildActivity(ActivityClubSearch.class,
                ActivityClubSearch.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityClubSearch activity = controller.get();
        ClubSearchPresenter presenter = new ClubSearchPresenter(
                (ClubSearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flContainer), activity.getAccount());
        ((EditText) activity.findViewById(R.id.edWord)).setText("Early");
        assertEquals(1, new JSONObject(TestApi.request("user/family/search", 1).getBody().readUtf8()).getInt("pageindex"));

        // Loading more asks for the next page.
        presenter.searchClubs(LoadType.TYPE_LOAD, "Early");
        JSONObject more = new JSONObject(TestApi.request("user/family/search", 2).getBody().readUtf8());
        assertEquals("Early", more.getString("keyword"));
        assertEquals(2, more.getInt("pageindex"));
        controller.pause().stop().destroy();
    }
}
