package com.daltador.alive.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.ImageWithTextView;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Another user's profile: the server's profile is shown, its follow button follows and unfollows, its chat button opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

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
    public void followUnfollowAndChatFromTheProfile() throws Exception {
        TestApi.answer("user/profile", "{\"ret\":0,\"is_follow\":false,"
                + "\"info\":{\"uid\":202,\"uidx\":9202,\"nickname\":\"Bea\",\"sum_fans\":5,\"sum_follow\":2,\"local_time\":\"2026-12-14 10:00:00\"}}");
        TestApi.answer("user/follow/add", "{\"ret\":0}");
        TestApi.answer("user/follow/del", "{\"ret\":0}");
        ActivityController<ActivityProfile> controller = Robolectric.buildActivity(ActivityProfile.class,
                ActivityProfile.createIntentWithUserId(RuntimeEnvironment.getApplication(), "202")).setup();
        Activity activity = controller.get();

        JSONObject asked = new JSONObject(TestApi.request("user/profile").getBody().readUtf8());
        assertEquals("202", asked.getString("to_uid"));
        assertTrue("the profile is not shown", TestApi.await(() -> activity.findViewById(R.id.tvFollow) != null
                && "5".contentEquals(((TextView) activity.findViewById(R.id.tvFans)).getText())));
        ImageWithTextView follow = activity.findViewById(R.id.tvFollow);
        assertFalse(follow.isChecked());

        follow.performClick();
        RecordedRequest add = TestApi.request("user/follow/add");
        assertEquals("202", new JSONObject(add.getBody().readUtf8()).getString("follow_uid"));
        assertTrue("the button did not turn to following", TestApi.await(follow::isChecked));
        assertEquals("6", ((TextView) activity.findViewById(R.id.tvFans)).getText().toString());

        follow.performClick();
        RecordedRequest del = TestApi.request("user/follow/del");
        assertEquals("202", new JSONObject(del.getBody().readUtf8()).getString("follow_uid"));
        assertTrue("the button did not turn back", TestApi.await(() -> !follow.isChecked()));
        assertEquals("5", ((TextView) activity.findViewById(R.id.tvFans)).getText().toString());

        // the chat button opens the conversation with this user
        activity.findViewById(R.id.tvChat).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityChatMessage.class.getName(), chat.getComponent().getClassName());
        assertEquals("202", chat.getStringExtra("UserId"));
        controller.pause().stop().destroy();
    }
}
