package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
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

import java.time.Duration;

/**
 * The clubs' ranking (from the clubs' home): the server's top three, the rest below them and the
 * user's own club; following a top club asks the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubRankTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    private static String text(ActivityClubRank activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A top club's name (its nickname view holds the text). */
    private static String top(ActivityClubRank activity, int id) {
        return ((TextView) activity.findViewById(id).findViewById(R.id.tvSpText)).getText().toString();
    }

    @Test
    public void listsTheRankingAndFollowsATopClub() throws Exception {
        TestApi.answer("rank/getRankList", "{\"ret\":0,\"data\":{\"countdownSecond\":3600,\"list\":["
                + "{\"rankId\":1,\"familyId\":31,\"nickname\":\"Night Owls\",\"isFollow\":0},"
                + "{\"rankId\":2,\"familyId\":32,\"nickname\":\"Early Birds\",\"nextNeedNum\":500,\"isFollow\":1},"
                + "{\"rankId\":3,\"familyId\":33,\"nickname\":\"Larks\",\"nextNeedNum\":200},"
                + "{\"rankId\":4,\"familyId\":34,\"nickname\":\"Owlets\",\"nextNeedNum\":100}],"
                + "\"selfRank\":{\"rankId\":4,\"familyId\":34,\"nickname\":\"Owlets\",\"nextNeedNum\":100,\"self\":true}}}");
        TestApi.answer("user/family/follow/add", "{\"ret\":0}");
        ActivityController<ActivityClubRank> controller = Robolectric.buildActivity(ActivityClubRank.class,
                ActivityClubRank.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityClubRank activity = controller.get();
        JSONObject asked = new JSONObject(TestApi.request("rank/getRankList").getBody().readUtf8());
        assertEquals(27, asked.getInt("type"));
        assertTrue(TestApi.await(() -> "Night Owls".equals(top(activity, R.id.tvNickname1))));
        assertEquals("Early Birds", top(activity, R.id.tvNickname2));
        assertEquals("Larks", top(activity, R.id.tvNickname3));
        assertEquals("4", text(activity, R.id.tvSelfRank));
        RecyclerView rest = activity.findViewById(R.id.rvRank);
        // The head row, then the fourth club.
        assertTrue(TestApi.await(() -> rest.getChildCount() >= 2));
        assertEquals("Owlets", ((TextView) rest.getChildAt(1).findViewById(R.id.tvNickname)).getText().toString());

        activity.findViewById(R.id.ivAction1).performClick();
        JSONObject follow = new JSONObject(TestApi.request("user/family/follow/add").getBody().readUtf8());
        assertEquals(31, follow.getInt("family_id"));
        assertEquals("7", follow.getString("uid"));
        controller.pause().stop().destroy();
    }

    @Test
    public void theWeekPopupLeftOpenWhenTheScreenCloses() throws Exception {
        ActivityController<ActivityClubRank> controller = Robolectric.buildActivity(ActivityClubRank.class,
                ActivityClubRank.createIntent(RuntimeEnvironment.getApplication())).setup();
        controller.get().findViewById(R.id.viewChoose).performClick();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.viewPopup).getVisibility());
        controller.pause().stop().destroy();
        // The popup's six-second auto-hide comes due after the screen has closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
    }
}
