package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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

/** The screens a voice room's settings open: its topic list and its backgrounds. */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingsScreensTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(101, "Al");
        TestApi.answer("user/party/info", "{\"ret\":0,\"info\":{\"id\":77,\"roomid\":9001,\"title\":\"Den\","
                + "\"bulletin\":\"Hi\",\"user_party_tag\":{\"id\":3,\"name\":\"Music\"}}}");
    }

    @After
    public void tearDown() {
        IMHelp.getInstance().logout();
    }

    @Test
    public void topicIsPickedFromTheTagList() throws Exception {
        TestApi.answer("user/party/tag/list", "{\"ret\":0,\"list\":[{\"id\":3,\"name\":\"Music\"},{\"id\":4,\"name\":\"Games\"}]}");
        TestApi.answer("user/party/edit", "{\"ret\":0,\"info\":{\"id\":77}}");
        ActivityController<ActivityRoomEdit> edit = openEdit();
        edit.get().findViewById(R.id.viewRoomTopic).performClick();
        Intent next = shadowOf(edit.get()).getNextStartedActivity();
        assertEquals(ActivityRoomTagList.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("Tag", 0));

        ActivityController<ActivityRoomTagList> tags = Robolectric.buildActivity(ActivityRoomTagList.class, next).setup();
        assertEquals("101", new JSONObject(TestApi.request("user/party/tag/list").getBody().readUtf8()).getString("uid"));
        View games = rowWithText(tags.get(), "Games");
        games.performClick();
        assertTrue(tags.get().isFinishing());
        JSONObject sent = new JSONObject(TestApi.request("user/party/edit").getBody().readUtf8());
        assertEquals(4, sent.getInt("tag_id"));
        assertEquals(77, sent.getInt("id"));
        assertEquals("Games", ((TextView) edit.get().findViewById(R.id.viewRoomTopic).findViewById(R.id.tvSummary)).getText().toString());
        tags.pause().stop().destroy();
        edit.pause().stop().destroy();
    }

    @Test
    public void backgroundGroupsOpenTheirList() throws Exception {
        TestApi.answer("party/bg", "{\"ret\":0,\"list\":[{\"id\":5,\"name\":\"Stars\",\"is_my\":false,\"list\":[{\"id\":51,\"name\":\"Moon\",\"gold\":20}]},"
                + "{\"id\":6,\"name\":\"Mine\",\"is_my\":true,\"list\":[]}]}");
        ActivityController<ActivityRoomEdit> edit = openEdit();
        edit.get().findViewById(R.id.viewRoomBg).performClick();
        Intent next = shadowOf(edit.get()).getNextStartedActivity();
        assertEquals(ActivityRoomBg.class.getName(), next.getComponent().getClassName());

        ActivityController<ActivityRoomBg> groups = Robolectric.buildActivity(ActivityRoomBg.class, next).setup();
        JSONObject asked = new JSONObject(TestApi.request("party/bg").getBody().readUtf8());
        assertEquals(77, asked.getInt("party_id"));
        rowWithText(groups.get(), "Mine").findViewById(R.id.viewMore).performClick();
        Intent list = shadowOf(groups.get()).getNextStartedActivity();
        assertEquals(ActivityRoomBgList.class.getName(), list.getComponent().getClassName());
        assertEquals(77, list.getIntExtra("Id", 0));
        assertEquals(6, list.getIntExtra("Tag", 0));
        assertEquals("Mine", list.getStringExtra("Name"));
        assertTrue(list.getBooleanExtra("Extra", false));
        groups.pause().stop().destroy();
        edit.pause().stop().destroy();
    }

    @Test
    public void anOwnBackgroundIsPutToUse() throws Exception {
        TestApi.answer("party/bg/list", "{\"ret\":0,\"list\":[{\"id\":61,\"name\":\"Moon\",\"is_use\":true,\"is_have\":true},"
                + "{\"id\":62,\"name\":\"Sun\",\"is_have\":true}]}");
        TestApi.answer("user/party/bg/use", "{\"ret\":0}");
        ActivityController<ActivityRoomBgList> screen = Robolectric.buildActivity(ActivityRoomBgList.class,
                ActivityRoomBgList.createIntent(RuntimeEnvironment.getApplication(), 77, 6, true, "Mine")).setup();
        JSONObject asked = new JSONObject(TestApi.request("party/bg/list").getBody().readUtf8());
        assertEquals(6, asked.getInt("tag_id"));
        assertEquals(77, asked.getInt("party_id"));
        View sun = rowWithText(screen.get(), "Sun");
        assertEquals(screen.get().getString(R.string.use_now), ((TextView) sun.findViewById(R.id.tvBuy)).getText().toString());
        sun.findViewById(R.id.tvBuy).performClick();
        JSONObject use = new JSONObject(TestApi.request("user/party/bg/use").getBody().readUtf8());
        assertEquals(62, use.getInt("bg_id"));
        assertTrue(TestApi.await(() -> screen.get().getString(R.string.in_use).equals(
                ((TextView) rowWithText(screen.get(), "Sun").findViewById(R.id.tvBuy)).getText().toString())));
        assertEquals(screen.get().getString(R.string.use_now),
                ((TextView) rowWithText(screen.get(), "Moon").findViewById(R.id.tvBuy)).getText().toString());
        screen.pause().stop().destroy();
    }

    private static ActivityController<ActivityRoomEdit> openEdit() {
        ActivityController<ActivityRoomEdit> edit = Robolectric.buildActivity(ActivityRoomEdit.class,
                ActivityRoomEdit.createIntent(RuntimeEnvironment.getApplication(), 77)).setup();
        assertTrue(TestApi.await(() -> edit.get().findViewById(R.id.viewRoomName) != null));
        return edit;
    }

    /** Waits for the list row showing the text and returns it. */
    static View rowWithText(Activity activity, String text) {
        View[] row = new View[1];
        assertTrue("no row " + text + " in " + LivePlayTest.texts(activity.getWindow().getDecorView()),
                TestApi.await(() -> (row[0] = row(activity.getWindow().getDecorView(), text)) != null));
        return row[0];
    }

    private static View row(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View child = view;
            while (child.getParent() instanceof View && !(child.getParent() instanceof RecyclerView)) {
                child = (View) child.getParent();
            }
            return child.getParent() instanceof RecyclerView ? child : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
