package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

/** A voice room's settings: loading them, changing who may take a seat, opening the admin list; a failed load closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class ActivityRoomEditTest {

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
    public void showsTheRoomSettingsSavesASeatRuleAndOpensTheAdminList() throws Exception {
        TestApi.answer("user/party/info", "{\"ret\":0,\"info\":{\"id\":77,\"roomid\":9001,\"title\":\"Den\","
                + "\"bulletin\":\"Hi\",\"mic_type\":2,\"dues\":50}}");
        TestApi.answer("user/party/edit", "{\"ret\":0,\"info\":{\"id\":77}}");
        ActivityController<ActivityRoomEdit> controller = Robolectric.buildActivity(ActivityRoomEdit.class,
                ActivityRoomEdit.createIntent(RuntimeEnvironment.getApplication(), 77)).setup();
        Activity activity = controller.get();

        assertEquals(77, new JSONObject(TestApi.request("user/party/info").getBody().readUtf8()).getInt("id"));
        assertTrue("the settings are not shown", TestApi.await(() -> activity.findViewById(R.id.viewRoomName) != null));
        assertEquals("Den", summary(activity, R.id.viewRoomName));
        assertEquals(activity.getString(R.string.members_only), summary(activity, R.id.viewPermission));
        assertEquals("50", summary(activity, R.id.viewFee));

        activity.findViewById(R.id.viewPermission).performClick();
        assertTrue("no seat menu", TestApi.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.item1) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.item1).performClick();
        JSONObject edit = new JSONObject(TestApi.request("user/party/edit").getBody().readUtf8());
        assertEquals(1, edit.getInt("mic_type"));
        assertEquals(77, edit.getInt("id"));
        assertEquals("Den", edit.getString("title"));
        assertEquals(activity.getString(R.string.anyone), summary(activity, R.id.viewPermission));

        activity.findViewById(R.id.viewAdminList).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ActivityRoomAdminList.class.getName(), next.getComponent().getClassName());
        assertEquals(77, next.getIntExtra("Id", 0));
        controller.pause().stop().destroy();
    }

    @Test
    public void aFeeTypedOverTheOldOneIsSaved() throws Exception {
        TestApi.answer("user/party/info", "{\"ret\":0,\"info\":{\"id\":77,\"roomid\":9001,\"title\":\"Den\","
                + "\"dues\":50,\"party_dues\":{\"gold_from\":10,\"gold_to\":100}}}");
        TestApi.answer("user/party/edit", "{\"ret\":0,\"info\":{\"id\":77}}");
        ActivityController<ActivityRoomEdit> controller = Robolectric.buildActivity(ActivityRoomEdit.class,
                ActivityRoomEdit.createIntent(RuntimeEnvironment.getApplication(), 77)).setup();
        Activity activity = controller.get();
        assertTrue(TestApi.await(() -> activity.findViewById(R.id.viewFee) != null));
        activity.findViewById(R.id.viewFee).performClick();
        assertTrue("no fee dialog", TestApi.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.edInput) != null));
        EditText fee = ShadowDialog.getLatestDialog().findViewById(R.id.edInput);
        fee.getText().replace(0, fee.length(), "80");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAction).performClick();
        assertEquals(80, new JSONObject(TestApi.request("user/party/edit").getBody().readUtf8()).getInt("dues"));
        controller.pause().stop().destroy();
    }

    @Test
    public void aRefusedLoadClosesTheScreen() {
        TestApi.answer("user/party/info", "{\"ret\":1,\"msg\":\"no room\"}");
        ActivityController<ActivityRoomEdit> controller = Robolectric.buildActivity(ActivityRoomEdit.class,
                ActivityRoomEdit.createIntent(RuntimeEnvironment.getApplication(), 77)).setup();
        assertTrue("the screen stays open", TestApi.await(() -> controller.get().isFinishing()));
        controller.pause().stop().destroy();
    }

    private static String summary(Activity activity, int menu) {
        View row = activity.findViewById(menu);
        return ((TextView) row.findViewById(R.id.tvSummary)).getText().toString();
    }
}
