package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Clubs: the club list shows the server's recommended clubs and leads to joining one; the join
 * screen applies with a club code and can cancel the application.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubTest {

    private static final String SELF = "{\"ret\":0,\"self\":{\"uid\":7,\"nickname\":\"Tester\"}}";
    private static final String RECOMMENDED = "{\"ret\":0,\"list\":["
            + "{\"id\":31,\"uid\":\"310\",\"name\":\"Night Owls\",\"sum_user\":4,\"member_avatars\":[]},"
            + "{\"id\":32,\"uid\":\"320\",\"name\":\"Early Birds\",\"sum_user\":9,\"member_avatars\":[]}]}";

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
        TestApi.answer("user/self", SELF);
        TestApi.answer("user/family/recommend_list", RECOMMENDED);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static DialogFragment cancelDialog(ActivityAddClub activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogClubCancelApplication");
    }

    @Test
    public void clubListShowsRecommendedClubsAndLeadsToJoining() throws Exception {
        ActivityController<ActivityClubList> controller = Robolectric.buildActivity(ActivityClubList.class,
                ActivityClubList.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityClubList activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // the recommended clubs and the user's own club state (which the menu and the rows act on) are two answers
        assertTrue(TestApi.await(() -> grid.getAdapter().getItemCount() >= 2 && grid.getChildCount() >= 2
                && activity.findViewById(R.id.llMenuJoin).getTag() != null));
        assertEquals("Night Owls", text(grid.getChildAt(0), R.id.tvNickname));
        assertEquals("5", text(grid.getChildAt(0), R.id.tvText));
        assertEquals("Early Birds", text(grid.getChildAt(1), R.id.tvNickname));
        assertEquals("7", new JSONObject(TestApi.request("user/family/recommend_list").getBody().readUtf8()).getString("uid"));

        // A user in no club who taps a club's members opens the join form.
        grid.getChildAt(0).findViewById(R.id.recyclerView).performClick();
        Intent join = shadowOf(activity).getNextStartedActivity();
        assertNotNull(join);
        assertEquals(ActivityAddClub.class.getName(), join.getComponent().getClassName());
        assertEquals(1, join.getIntExtra("Extra", 0));

        // "Join" in the menu asks the server which application the user has; a refused check opens
        // nothing (the calls run in turn here, so its answer is handled once the looper is idle).
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestApi.answer("user/family/apply/check", "{\"ret\":1,\"msg\":\"busy\"}");
        activity.findViewById(R.id.llMenuJoin).performClick();
        TestApi.await(() -> true);
        assertNull(shadowOf(activity).getNextStartedActivity());
        RxJavaPlugins.reset();
        // A granted check opens the application it names.
        TestApi.answer("user/family/apply/check", "{\"ret\":0,\"apply\":2,\"family_name\":\"Night Owls\",\"family_id\":31,\"family_apply_id\":88}");
        activity.findViewById(R.id.llMenuJoin).performClick();
        assertEquals(1, new JSONObject(TestApi.request("user/family/apply/check").getBody().readUtf8()).getInt("type"));
        assertTrue(TestApi.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent pending = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityAddClub.class.getName(), pending.getComponent().getClassName());
        assertEquals(2, pending.getIntExtra("Extra", 0));
        assertEquals("Night Owls", pending.getStringExtra("Name"));
        assertEquals("31", pending.getStringExtra("Id"));
        assertEquals("88", pending.getStringExtra("FamilyApplyId"));
        controller.pause().stop().destroy();
    }

    @Test
    public void joinScreenAppliesWithCodeAndCancels() throws Exception {
        ActivityController<ActivityAddClub> controller = Robolectric.buildActivity(ActivityAddClub.class,
                ActivityAddClub.createIntent(RuntimeEnvironment.getApplication(), 1, "", 0, 0)).setup();
        ActivityAddClub activity = controller.get();
        View form = activity.findViewById(R.id.llAddClub);
        View pending = activity.findViewById(R.id.llAuditClub);
        assertEquals(View.VISIBLE, form.getVisibility());

        // No code: the user is told, nothing is sent.
        activity.findViewById(R.id.btnJoinClub).performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast);
        assertEquals(activity.getString(R.string.club_code_empty), toast.getText().toString());

        TestApi.answer("user/family/apply/add", "{\"ret\":0,\"family_name\":\"Night Owls\",\"family_apply_id\":88}");
        ((EditText) activity.findViewById(R.id.editTextClubCode)).setText("31");
        activity.findViewById(R.id.btnJoinClub).performClick();
        JSONObject apply = new JSONObject(TestApi.request("user/family/apply/add").getBody().readUtf8());
        assertEquals("31", apply.getString("invite_code"));
        assertEquals("7", apply.getString("uid"));
        assertEquals(1, apply.getInt("type"));
        assertTrue(TestApi.await(() -> pending.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, form.getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.clubName)).getText().toString().endsWith(":Night Owls"));

        // Cancelling (confirmed in a dialog) names this application; the screen then closes.
        TestApi.answer("user/family/apply/cancel", "{\"ret\":0}");
        activity.findViewById(R.id.btnCancel).performClick();
        assertTrue(TestApi.await(() -> cancelDialog(activity) != null && cancelDialog(activity).getDialog() != null));
        cancelDialog(activity).getDialog().findViewById(R.id.btnOk).performClick();
        JSONObject cancel = new JSONObject(TestApi.request("user/family/apply/cancel").getBody().readUtf8());
        assertEquals("31", cancel.getString("family_id"));
        assertEquals("88", cancel.getString("id"));
        assertEquals(2, cancel.getInt("type"));
        assertTrue(TestApi.await(activity::isFinishing));
        controller.pause().stop().destroy();
    }
}
