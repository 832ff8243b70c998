package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.IMHelp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Contacts: the friends the server sends are listed under a counted title, and a friend's chat button opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class ActivityContactTest {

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
    public void listsFriendsAndOpensAChat() throws Exception {
        TestApi.answer("user/friend/list", "{\"ret\":0,\"list\":["
                + "{\"uid\":202,\"nickname\":\"Bea\"},{\"uid\":303,\"nickname\":\"Cy\"}]}");
        ActivityController<ActivityContact> controller = Robolectric.buildActivity(ActivityContact.class,
                ActivityContact.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityContact activity = controller.get();

        JSONObject asked = new JSONObject(TestApi.request("user/friend/list").getBody().readUtf8());
        assertEquals("101", asked.getString("uid"));
        assertEquals(1, asked.getInt("pageindex"));
        View[] row = new View[1];
        assertTrue("the friends are not listed", TestApi.await(() -> {
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            row[0] = list == null ? null : list.getLayoutManager().findViewByPosition(1);
            return row[0] != null;
        }));
        assertEquals("Cy", ((TextView) row[0].findViewById(R.id.tvNickname)).getText().toString());
        // the title's count comes with a request of its own
        TextView title = activity.findViewById(R.id.tvTitle);
        assertTrue(title.getText().toString(), TestApi.await(() -> (activity.getString(R.string.friends) + " (2)").contentEquals(title.getText())));

        row[0].findViewById(R.id.tvChat).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ActivityChatMessage.class.getName(), next.getComponent().getClassName());
        assertEquals("303", next.getStringExtra("UserId"));
        assertEquals("Cy", next.getStringExtra("UserName"));
        controller.pause().stop().destroy();
    }
}
