package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The moment notifications, as the notice link opens them: the chat host's notices are listed with
 * their users' names (the session's profile host answers the short profiles) and a tap opens the post.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityNoticeTest {

    @Test
    public void listsTheNoticesAndOpensTheirPost() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Me");
        TestApi.answer("chat/v4/apis/moments.php", "{\"data\":{\"hm\":0,\"items\":["
                + "{\"aid\":1,\"atp\":2,\"pid\":\"31\",\"uid\":\"1001\",\"uidam\":\"2002\",\"ldate\":\"2026-12-01 10:00:00\"},"
                + "{\"aid\":2,\"atp\":3,\"pid\":\"32\",\"uid\":\"1001\",\"uidam\":\"2003\",\"ldate\":\"2026-12-02 10:00:00\"},"
                + "{\"aid\":3,\"atp\":1,\"uid\":\"1001\",\"uidam\":\"2004\",\"ldate\":\"2026-12-03 10:00:00\"}]}}");
        TestApi.answer("centralasia.service.example/account/social/v4/profile", "{\"list\":[{\"userId\":\"2002\",\"accountType\":1,\"displayName\":\"Bo\"},"
                + "{\"userId\":\"2003\",\"accountType\":1,\"displayName\":\"Cy\"},{\"userId\":\"2004\",\"accountType\":1,\"displayName\":\"Di\"}]}");
        ActivityController<ActivityNotice> controller = Robolectric.buildActivity(ActivityNotice.class,
                ActivityNotice.newIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityNotice activity = controller.get();

        JSONObject asked = new JSONObject(TestApi.request("chat/v4/apis/moments.php").getBody().readUtf8());
        assertEquals(20, asked.getInt("limit"));
        RecyclerView list = activity.findViewById(R.id.list);
        String comment = "Cy " + activity.getString(R.string.commented_on_your_post);
        String follow = "Di " + activity.getString(R.string.started_following_you);
        assertTrue("the notices are not listed with their users' names", TestApi.await(() -> list.getChildCount() == 3
                && row(list, comment) != null && row(list, "Bo " + activity.getString(R.string.likes_your_post)) != null
                && row(list, follow) != null));
        assertEquals(follow, text(row(list, follow)).trim());

        row(list, comment).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityPostDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("32", next.getBundleExtra("fragmentArgs").getString("Id"));
        controller.pause().stop().destroy();
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.txtUserName)).getText().toString();
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
