package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The signed-in user's fans: the list the server sends, following a fan back, and opening a fan's profile. */
@RunWith(RobolectricTestRunner.class)
public class ActivityProfileFansTest {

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
    public void listsFansFollowsBackAndOpensAProfile() throws Exception {
        TestApi.answer("user/fans/list", "{\"ret\":0,\"list\":["
                + "{\"uid\":303,\"nickname\":\"Cy\",\"is_follow\":false},"
                + "{\"uid\":304,\"nickname\":\"Di\",\"is_follow\":true}]}");
        TestApi.answer("user/follow/add", "{\"ret\":0}");
        ActivityController<ActivityProfileFans> controller = Robolectric.buildActivity(ActivityProfileFans.class,
                ActivityProfileFans.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityProfileFans activity = controller.get();

        JSONObject asked = new JSONObject(TestApi.request("user/fans/list").getBody().readUtf8());
        assertEquals(1, asked.getInt("pageindex"));
        assertEquals(2, asked.getInt("type"));
        assertEquals("101", asked.getString("uid"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue("the fans are not listed", TestApi.await(() -> row(list, 0) != null && row(list, 1) != null));
        assertEquals("Cy", ((TextView) row(list, 0).findViewById(R.id.txtName)).getText().toString());
        assertEquals(R.drawable.ic_following, icon(row(list, 1)));

        row(list, 0).findViewById(R.id.viewAction).performClick();
        assertEquals(303, new JSONObject(TestApi.request("user/follow/add").getBody().readUtf8()).getInt("follow_uid"));
        assertTrue("the row did not turn to following", TestApi.await(() -> icon(row(list, 0)) == R.drawable.ic_following));

        row(list, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ActivityProfile.class.getName(), next.getComponent().getClassName());
        assertEquals("304", next.getStringExtra("UserId"));
        controller.pause().stop().destroy();
    }

    @Test
    public void aFailedPageOfFansIsAskedForAgain() throws Exception {
        // Page 1, then page 2 whose answer breaks off, then page 2 in full, then no more.
        TestApi.answer("user/fans/list", "{\"ret\":0,\"list\":[{\"uid\":303,\"nickname\":\"Cy\"}]}",
                "{\"ret\":0,\"list\":[", "{\"ret\":0,\"list\":[{\"uid\":304,\"nickname\":\"Di\"}]}", "{\"ret\":0,\"list\":[]}");
        ActivityController<ActivityProfileFans> controller = Robolectric.buildActivity(ActivityProfileFans.class,
                ActivityProfileFans.createIntent(RuntimeEnvironment.getApplication())).setup();
        TestApi.assertAsksForPage2Again(controller.get(), R.id.recyclerView, "user/fans/list");
        controller.pause().stop().destroy();
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.ivAction)).getDrawable()).getCreatedFromResId();
    }
}
