package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The one-to-one chat: open a conversation with another user and send a text. */
@RunWith(RobolectricTestRunner.class)
public class ActivityChatMessageTest {

    private static final String CHAT = "{\"ret\":0,\"is_black\":false,"
            + "\"info\":{\"uid\":202,\"uidx\":9202,\"nickname\":\"Bea\"},"
            + "\"self\":{\"uid\":101,\"nickname\":\"Al\"},\"gift_list\":[],\"emoticon_tag_list\":[]}";

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(101, "Al");
        V2TIMManager.getInstance().login("101", "sig", null);
    }

    @After
    public void tearDown() {
        V2TIMManager.getMessageManager().clearC2CHistoryMessage("202", null);
        V2TIMManager.getInstance().logout(null);
    }

    @Test
    public void sendsTextToTheOtherUser() {
        TestApi.answer("user/chat", CHAT);
        TestApi.answer("user/private_chat_judge", "{\"ret\":0,\"allow\":true}");
        TestApi.answer("user/filter-text", "{\"ret\":0,\"replace_string\":\"hello Bea\"}");
        ActivityChatMessage activity = Robolectric.buildActivity(ActivityChatMessage.class,
                ActivityChatMessage.newIntent(RuntimeEnvironment.getApplication(), "202")).setup().get();

        assertTrue(TestApi.request("user/chat").getBody().readUtf8().contains("202"));
        assertTrue("the chat page did not open", TestApi.await(() -> activity.findViewById(R.id.edInput) != null));
        assertEquals("Bea", ((android.widget.TextView) activity.findViewById(R.id.tvTitle)).getText().toString());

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
