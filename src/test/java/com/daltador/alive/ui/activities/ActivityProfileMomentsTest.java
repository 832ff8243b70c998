package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * A user's posts, as a profile opens them: the chat host's moments are listed and a post's comments open its details;
 * the user's own followers and following, as the own profile's settings open them, list the users with their names.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityProfileMomentsTest {

    static final String POSTS = "{\"data\":{\"hm\":0,\"items\":["
            + "{\"guid\":\"31\",\"id\":\"31\",\"uid\":\"2002\",\"tid\":\"2002\",\"ctp\":1,\"crdate\":\"2026-12-01 10:00:00\",\"data\":{\"txt\":\"First\"}},"
            + "{\"guid\":\"32\",\"id\":\"32\",\"uid\":\"2002\",\"tid\":\"2002\",\"ctp\":1,\"crdate\":\"2026-12-02 10:00:00\",\"data\":{\"txt\":\"Second\"}}]}}";

    @Test
    public void listsTheUsersPostsAndOpensOne() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Me");
        TestApi.answer("chat/v4/apis/moments.php", POSTS);
        // as a profile's details open the user's posts
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        Activity profile = caller.get();
        ActivityController<ActivityProfileMoments> controller = Robolectric.buildActivity(ActivityProfileMoments.class,
                ActivityProfileMoments.createFreedIntent(profile, "2002")).setup();
        ActivityProfileMoments activity = controller.get();

        JSONObject asked = new JSONObject(TestApi.request("chat/v4/apis/moments.php").getBody().readUtf8());
        assertEquals("2002", asked.getString("tid"));
        RecyclerView list = activity.findViewById(R.id.list);
        assertTrue("the posts are not listed", TestApi.await(() -> list.getAdapter().getItemCount() == 2));
        assertTrue("the newer post is not listed", shown(list, "Second") != null);
        View first = shown(list, "First");
        assertTrue("the older post is not listed", first != null);

        first.findViewById(R.id.pnlButtonComments).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityPostDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getBundleExtra("fragmentArgs").getString("Id"));
        controller.pause().stop().destroy();
        caller.pause().stop().destroy();
    }

    @Test
    public void deletingOwnPostTakesItOffTheList() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Me");
        TestApi.answer("chat/v4/apis/moments.php", POSTS.replace("2002", "1001"));
        // the own profile's posts, as the own profile opens them
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<ActivityProfileMoments> controller = Robolectric.buildActivity(ActivityProfileMoments.class,
                ActivityProfileMoments.createFreedIntent(caller.get(), "1001")).setup();
        RecyclerView list = controller.get().findViewById(R.id.list);
        assertTrue("the posts are not listed", TestApi.await(() -> list.getAdapter().getItemCount() == 2));

        shown(list, "First").findViewById(R.id.btnContextMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.momentDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the deleted post stays listed", TestApi.await(() -> list.getAdapter().getItemCount() == 1));
        assertTrue("the other post is gone", shown(list, "Second") != null);
        controller.pause().stop().destroy();
        caller.pause().stop().destroy();
    }

    @Test
    public void listsOwnFollowersAndFollowing() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Me");
        TestApi.answer("chat/v4/apis/moments.php", "{\"data\":{\"hm\":0,\"items\":["
                + "{\"uid\":\"2002\",\"crdate\":\"2026-12-01 10:00:00\"},{\"uid\":\"2003\",\"crdate\":\"2026-12-02 10:00:00\"}]}}");
        TestApi.answer("centralasia.service.example/account/social/v4/profile", "{\"list\":["
                + "{\"userId\":\"2002\",\"accountType\":1,\"displayName\":\"Bo\"},{\"userId\":\"2003\",\"accountType\":1,\"displayName\":\"Cy\"}]}");
        // as the own profile's settings open them (FragmentSettingsProfile)
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        for (Intent intent : new Intent[]{ActivityProfileMoments.createFollowersIntent(caller.get(), "1001"),
                ActivityProfileMoments.createFollowingIntent(caller.get(), "1001")}) {
            ActivityController<ActivityProfileMoments> controller = Robolectric.buildActivity(ActivityProfileMoments.class, intent).setup();
            RecyclerView list = controller.get().findViewById(R.id.list);
            assertTrue("the users are not listed with their names", TestApi.await(() -> list.getChildCount() == 2
                    && name(list, "Bo") != null && name(list, "Cy") != null));
            controller.pause().stop().destroy();
        }
        assertEquals("1001", new JSONObject(TestApi.request("chat/v4/apis/moments.php", 2).getBody().readUtf8()).getString("scope"));
        caller.pause().stop().destroy();
    }

    private static View name(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.txtName)).getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The row showing the text, scrolling to each post in turn: a feed cell is taller than the list. */
    private static View shown(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int position = i;
            list.scrollToPosition(position);
            TestApi.await(() -> list.findViewHolderForAdapterPosition(position) != null);
            if (row(list, text) != null) {
                return row(list, text);
            }
        }
        return null;
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.txtPost)).getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
