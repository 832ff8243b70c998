package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A post's details, as the profile feed opens them: the post is asked for by its id on the chat host
 * and shown, then its comments (asked for by the post's id) are listed under it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityPostDetailsTest {

    @Test
    public void showsThePostAskedFor() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Me");
        TestApi.answer("chat/v4/apis/moments.php", "{\"data\":{\"hm\":0,\"items\":[{\"guid\":\"31\",\"id\":\"31\",\"uid\":\"2002\","
                + "\"tid\":\"2002\",\"ctp\":1,\"crdate\":\"2026-12-01 10:00:00\",\"data\":{\"txt\":\"First\"}}]}}");
        // the post's comments, asked for by the post's id on the same host
        TestApi.answerWhenBodyHolds("chat/v4/apis/moments.php", "\"tid\":\"31\"", "{\"data\":{\"hm\":0,\"items\":["
                + "{\"guid\":\"41\",\"id\":\"41\",\"uid\":\"2003\",\"ctp\":2,\"crdate\":\"2026-12-01 11:00:00\",\"data\":{\"txt\":\"Nice\"}},"
                + "{\"guid\":\"42\",\"id\":\"42\",\"uid\":\"2004\",\"ctp\":2,\"crdate\":\"2026-12-01 12:00:00\",\"data\":{\"txt\":\"Agreed\"}}]}}");
        // as ActivityProfileMoments opens it for a post's comments
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        Activity feed = caller.get();
        ActivityController<ActivityPostDetails> controller = Robolectric.buildActivity(ActivityPostDetails.class,
                ActivityPostDetails.createIntent(feed, "31")).setup();
        ActivityPostDetails activity = controller.get();

        JSONObject asked = new JSONObject(TestApi.request("chat/v4/apis/moments.php").getBody().readUtf8());
        assertEquals("31", asked.getJSONArray("ids").getString(0));
        View post = activity.findViewById(R.id.pnlPost);
        assertTrue("the post is not shown", TestApi.await(() -> "First".contentEquals(((TextView) post.findViewById(R.id.txtPost)).getText())));
        assertEquals(activity.getString(R.string.moments_details), ((TextView) activity.findViewById(R.id.txtHeader)).getText().toString());

        assertEquals("31", new JSONObject(TestApi.request("chat/v4/apis/moments.php", 2).getBody().readUtf8()).getString("tid"));
        RecyclerView comments = activity.findViewById(R.id.list);
        assertTrue("the comments are not shown", TestApi.await(() -> comments.getChildCount() == 2
                && "Nice".contentEquals(((TextView) comments.getChildAt(0).findViewById(R.id.txtPost)).getText())
                && "Agreed".contentEquals(((TextView) comments.getChildAt(1).findViewById(R.id.txtPost)).getText())));
        // each comment row shows on screen, under the header, once the body is scrolled to it
        ScrollView body = activity.findViewById(R.id.arrangedScroll);
        Rect shown = new Rect();
        for (int i = 0; i < 2; i++) {
            View row = comments.getChildAt(i);
            body.scrollTo(0, comments.getTop() + row.getTop());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("comment " + (i + 1) + " is not on screen", row.getHeight() > 0 && row.getGlobalVisibleRect(shown)
                    && shown.top >= activity.findViewById(R.id.txtHeader).getBottom());
        }
        controller.pause().stop().destroy();
        caller.pause().stop().destroy();
    }

    @Test
    public void aHiddenCommentIsNotShown() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Me");
        TestApi.answer("chat/v4/apis/moments.php", "{\"data\":{\"hm\":0,\"items\":[{\"guid\":\"31\",\"id\":\"31\",\"uid\":\"2002\","
                + "\"tid\":\"2002\",\"ctp\":1,\"crdate\":\"2026-12-01 10:00:00\",\"data\":{\"txt\":\"First\"}}]}}");
        // the second comment carries the hidden status (flag 8, as hiding a moment adds it)
        TestApi.answerWhenBodyHolds("chat/v4/apis/moments.php", "\"tid\":\"31\"", "{\"data\":{\"hm\":0,\"items\":["
                + "{\"guid\":\"41\",\"id\":\"41\",\"uid\":\"2003\",\"ctp\":2,\"crdate\":\"2026-12-01 11:00:00\",\"data\":{\"txt\":\"Nice\"}},"
                + "{\"guid\":\"42\",\"id\":\"42\",\"uid\":\"2004\",\"ctp\":2,\"st\":8,\"crdate\":\"2026-12-01 12:00:00\",\"data\":{\"txt\":\"Hidden\"}}]}}");
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<ActivityPostDetails> controller = Robolectric.buildActivity(ActivityPostDetails.class,
                ActivityPostDetails.createIntent(caller.get(), "31")).setup();
        ActivityPostDetails activity = controller.get();

        RecyclerView comments = activity.findViewById(R.id.list);
        assertTrue("the comments are not listed", TestApi.await(() -> comments.getChildCount() == 2
                && "Nice".contentEquals(((TextView) comments.getChildAt(0).findViewById(R.id.txtPost)).getText())));
        assertEquals(View.VISIBLE, comments.getChildAt(0).getVisibility());
        assertEquals("the hidden comment is shown", View.GONE, comments.getChildAt(1).getVisibility());
        controller.pause().stop().destroy();
        caller.pause().stop().destroy();
    }
}
