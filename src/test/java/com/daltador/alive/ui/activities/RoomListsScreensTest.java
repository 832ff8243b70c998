package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.ui.fragments.RoomChoiceFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Voice room lists: a chosen tag's rooms, a club's rooms by tag, a room search; a listed room opens. */
@RunWith(RobolectricTestRunner.class)
public class RoomListsScreensTest {

    private static final String ROOMS = "{\"ret\":0,\"list\":[{\"id\":55,\"roomid\":900055,\"title\":\"Night talk\",\"bulletin\":\"Welcome\"},"
            + "{\"id\":56,\"roomid\":900056,\"title\":\"Day songs\"}]}";

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Al");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        IMHelp.getInstance().logout();
    }

    @Test
    public void aChosenTagsRoomsOpenARoom() throws Exception {
        TestApi.answer("party/chosen/tag/party_list", ROOMS);
        ActivityController<ActivityRoomChoiceList> screen = Robolectric.buildActivity(ActivityRoomChoiceList.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityRoomChoiceList.class).putExtra("Name", "Hot").putExtra("Tag", 2)).setup();
        JSONObject asked = new JSONObject(TestApi.request("party/chosen/tag/party_list").getBody().readUtf8());
        assertEquals(2, asked.getInt("tag_id"));
        assertEquals(1, asked.getInt("pageindex"));
        opensRoom56(screen.get());
        screen.pause().stop().destroy();
    }

    @Test
    public void aFailedPageOfChosenRoomsIsAskedForAgain() throws Exception {
        // Page 1, then page 2 breaks off, then page 2 again.
        TestApi.answer("party/chosen/tag/party_list", ROOMS, "{\"ret\":0,", "{\"ret\":0,\"list\":[]}");
        ActivityController<ActivityRoomChoiceList> screen = Robolectric.buildActivity(ActivityRoomChoiceList.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityRoomChoiceList.class).putExtra("Tag", 2)).setup();
        assertEquals(2, new JSONObject(TestApi.request("party/chosen/tag/party_list", 2).getBody().readUtf8()).getInt("pageindex"));
        RoomChoiceFragment rooms = (RoomChoiceFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.flContainer);
        assertTrue(TestApi.await(() -> !rooms.isCheckPassed()));
        // Laid out again with one row in sight, the list asks for its next page.
        RecyclerView list = screen.get().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1);
        assertEquals(2, new JSONObject(TestApi.request("party/chosen/tag/party_list", 3).getBody().readUtf8()).getInt("pageindex"));
        screen.pause().stop().destroy();
    }

    @Test
    public void aClubsRoomsByTagOpenARoom() throws Exception {
        TestApi.answer("party/tag/list", "{\"ret\":0,\"list\":[{\"id\":1,\"name\":\"All\"},{\"id\":8,\"name\":\"Club\",\"is_family_tag\":true}]}");
        TestApi.answer("party/tag/party_list", ROOMS);
        ActivityController<ActivityRoomFamilyList> screen = Robolectric.buildActivity(ActivityRoomFamilyList.class,
                ActivityRoomFamilyList.createIntent(RuntimeEnvironment.getApplication(), 12, "Owls")).setup();
        JSONObject asked = new JSONObject(TestApi.request("party/tag/party_list").getBody().readUtf8());
        // Only the club tag is a page; its rooms are the club's.
        assertEquals(8, asked.getInt("tag_id"));
        assertEquals(12, asked.getInt("family_id"));
        opensRoom56(screen.get());
        screen.pause().stop().destroy();
    }

    @Test
    public void aSearchListsRoomsThatOpen() throws Exception {
        TestApi.answer("user/party/search", ROOMS);
        ActivityController<ActivityRoomFind> screen = Robolectric.buildActivity(ActivityRoomFind.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityRoomFind.class)).setup();
        EditText word = screen.get().findViewById(R.id.edWord);
        word.setText("night");
        word.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("night", new JSONObject(TestApi.request("user/party/search").getBody().readUtf8()).getString("keyword"));
        opensRoom56(screen.get());
        screen.pause().stop().destroy();
    }

    private static void opensRoom56(Activity screen) {
        RoomSettingsScreensTest.rowWithText(screen, "Night talk");
        RoomSettingsScreensTest.rowWithText(screen, "Day songs").performClick();
        assertTrue(TestApi.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent room = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityRoom.class.getName(), room.getComponent().getClassName());
        assertEquals(56, room.getIntExtra("Id", 0));
        assertEquals(900056L, room.getLongExtra("RoomId", 0));
    }
}
