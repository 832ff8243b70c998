package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import org.robolectric.annotation.Config;

/**
 * One user's posts, as a profile opens them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActivityUserMomentsTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Me");
    }

    @Test
    public void showsTheUsersPostsAndSwitchesToTheProfileFeed() throws Exception {
        TestApi.answer("user/moment/list", "{\"ret\":0,\"list\":[{\"id\":21,\"uid\":2002,\"text\":\"By 2002\","
                + "\"status\":100,\"user\":{\"uid\":2002,\"nickname\":\"User2002\"}}]}");
        TestApi.answer("user/black/all_list", "{\"ret\":0,\"list\":[]}");
        ActivityController<ActivityUserMoments> controller = Robolectric.buildActivity(ActivityUserMoments.class,
                ActivityUserMoments.createIntent(RuntimeEnvironment.getApplication(), 2002)).setup();
        Activity screen = controller.get();
        JSONObject sent = new JSONObject(TestApi.request("user/moment/list").getBody().readUtf8());
        assertEquals(2002, sent.getInt("to_uid"));
        assertEquals(1, sent.getInt("pageindex"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertTrue(TestApi.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 2000);
            return list.getChildCount() == 1;
        }));
        assertEquals("By 2002", ((TextView) list.getChildAt(0).findViewById(R.id.tvText)).getText().toString());

        // the switch button trades this list for the profile's feed of the same user
        screen.findViewById(R.id.ivChange).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityProfileMoments.class.getName(), next.getComponent().getClassName());
        Bundle fragment = next.getBundleExtra("Fragment");
        assertEquals("tabFreed", fragment.getString("FragmentTag"));
        assertEquals("2002", fragment.getString("UserId"));
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
    }
}
