package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The one-to-one chat: open a conversation with another user and send a text. */
@RunWith(RobolectricTestRunner.class)
public class ActivityChatMessageTest {

    private static final String CHAT = "{\"ret\":0,\"is_black\":false,"
            + "\"info\":{\"uid\":202,\"uidx\":9202,\"nickname\":\"Bea\",\"grade\":{\"lv\":99}},"
            + "\"self\":{\"uid\":101,\"nickname\":\"Al\",\"grade\":{\"lv\":99}},\"gift_list\":[],\"emoticon_tag_list\":[]}";

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(101, "Al");
    }

    private ActivityController<ActivityChatMessage> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        V2TIMManager.getMessageManager().clearC2CHistoryMessage("202", null);
        IMHelp.getInstance().logout();
        // sending marks the user's first chat as done; the next test starts with a fresh user
        SaveGlobalHelper.getInstance().setFirstChat("101", true);
    }

    private ActivityChatMessage openChat() throws Exception {
        TestApi.answer("user/chat", CHAT);
        TestApi.answer("user/private_chat_judge", "{\"ret\":0,\"allow\":true}");
        controller = Robolectric.buildActivity(ActivityChatMessage.class,
                ActivityChatMessage.newIntent(RuntimeEnvironment.getApplication(), "202")).setup();
        ActivityChatMessage activity = controller.get();
        JSONObject asked = new JSONObject(TestApi.request("user/chat").getBody().readUtf8());
        assertEquals("202", asked.getString("to_uid"));
        assertTrue("the chat page did not open", TestApi.await(() -> activity.findViewById(R.id.edInput) != null));
        return activity;
    }

    @Test
    public void blocksTheUserFromTheMenu() throws Exception {
        TestApi.answer("user/black/add", "{\"ret\":0}");
        ActivityChatMessage activity = openChat();

        activity.findViewById(R.id.ivAction).performClick();
        View menu = ShadowDialog.getLatestDialog().findViewById(R.id.itemBlockItemUser);
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("no confirmation was shown", confirm.isShowing());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        JSONObject sent = new JSONObject(TestApi.request("user/black/add").getBody().readUtf8());
        assertEquals("202", sent.getString("black_uid"));
        assertEquals("101", sent.getString("uid"));
        // once blocked, the menu offers no second block
        assertTrue(TestApi.await(() -> {
            activity.findViewById(R.id.ivAction).performClick();
            return ShadowDialog.getLatestDialog().findViewById(R.id.itemBlockItemUser).getVisibility() != View.VISIBLE;
        }));
    }

    @Test
    public void deletingTheHistoryEmptiesTheChat() throws Exception {
        V2TIMManager.getInstance().sendC2CTextMessage("earlier", "202", null);
        ActivityChatMessage activity = openChat();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue("the history is not shown", TestApi.await(() -> list.getAdapter().getItemCount() == 1));

        activity.findViewById(R.id.ivAction).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.itemDeleteMessage).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertTrue("the list still shows the history", TestApi.await(() -> list.getAdapter().getItemCount() == 0));
        List<V2TIMMessage> left = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("202", 20, null,
                new com.tencent.imsdk.v2.V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override public void onSuccess(List<V2TIMMessage> list) { left.addAll(list); }
                    @Override public void onError(int code, String desc) { }
                });
        assertTrue(left.isEmpty());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void scrollingToTheTopLoadsTheOlderPage() throws Exception {
        for (int i = 0; i < 25; i++) {
            V2TIMManager.getInstance().sendC2CTextMessage("earlier " + i, "202", null);
        }
        ActivityChatMessage activity = openChat();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue("the first page is not shown", TestApi.await(() -> list.getAdapter().getItemCount() >= 20));

        list.scrollToPosition(0);
        assertTrue("the older page was not loaded", TestApi.await(() -> list.getAdapter().getItemCount() == 25));
    }

    @Test
    public void sendsTextToTheOtherUser() throws Exception {
        TestApi.answer("user/filter-text", "{\"ret\":0,\"replace_string\":\"hello Bea\"}");
        ActivityChatMessage activity = openChat();
        assertEquals("Bea", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());

        ((EditText) activity.findViewById(R.id.edInput)).setText("hello Bea");
        activity.findViewById(R.id.ivSend).performClick();

        List<V2TIMMessage> sent = new ArrayList<>();
        assertTrue("the text did not reach the IM", TestApi.await(() -> {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList("202", 20, null,
                    new com.tencent.imsdk.v2.V2TIMValueCallback<List<V2TIMMessage>>() {
                        @Override public void onSuccess(List<V2TIMMessage> list) { sent.clear(); sent.addAll(list); }
                        @Override public void onError(int code, String desc) { }
                    });
            return !sent.isEmpty();
        }));
        assertEquals("hello Bea", sent.get(0).getTextElem().getText());
        assertEquals("202", sent.get(0).getUserID());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestApi.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("the sent text is not in the list", 1, list.getAdapter().getItemCount());
        assertEquals("", ((EditText) activity.findViewById(R.id.edInput)).getText().toString());
    }
}
