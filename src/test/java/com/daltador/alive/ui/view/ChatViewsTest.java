package com.daltador.alive.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.IMUserManager;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.ui.view.live.AtEditText;
import com.daltador.alive.ui.view.sort_view.TeamChatHolder;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;

/** Team chat rows, the mention input and the marquee, on plain input. */
@RunWith(RobolectricTestRunner.class)
public class ChatViewsTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(101, "Al");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        V2TIMManager.getConversationManager().deleteConversation("c2c_202", null);
        IMHelp.getInstance().logout();
    }

    private TextView bindTeamRow(int type, String chatRoomJson) {
        MessageChatModel model = new MessageChatModel();
        V2TIMManager.getInstance().sendC2CCustomMessage(new byte[0], "202", new V2TIMValueCallback<V2TIMMessage>() {
            @Override public void onSuccess(V2TIMMessage message) { model.setMessage(message); }
            @Override public void onError(int code, String desc) { }
        });
        model.setChatRoomData(new Gson().fromJson(chatRoomJson, ChatRoomData.class));
        TeamChatHolder holder = new TeamChatHolder(new FrameLayout(activity), type);
        holder.bindModel(model);
        return holder.getView().findViewById(R.id.tvText);
    }

    @Test
    public void anOutgoingInvitationNamesItsReceiver() {
        TextView title = bindTeamRow(8192, "{\"receive\":{\"nickname\":\"Bo\"}}");
        assertEquals(String.format(activity.getString(R.string.you_invite_video_chat_format), "Bo"), title.getText().toString());
    }

    @Test
    public void aWelcomeWithAPercentSignIsShown() {
        TextView text = bindTeamRow(4, "{\"type\":51,\"msg\":{\"body\":\"Welcome, 100% fun\",\"at\":{\"nickname\":\"Ann\"}}}");
        assertEquals("Welcome, 100% fun", text.getText().toString());
    }

    @Test
    public void theSendersFlagFromTheirCustomInfoIsShown() {
        String me = V2TIMManager.getInstance().getLoginUser();
        IMUserManager.getInstance().fetchUsersInfo(Collections.singletonList(me), null);
        HashMap<String, byte[]> custom = new HashMap<>();
        custom.put("flag_circle", "https://flags.example/de.png".getBytes(StandardCharsets.UTF_8));
        IMUserManager.getInstance().getUserInfo(me).setCustomInfo(custom);
        try {
            View row = bindTeamRow(4, "{\"type\":51,\"msg\":{\"body\":\"Hi\"}}").getRootView();
            assertEquals(View.VISIBLE, row.findViewById(R.id.ivCountry).getVisibility());
        } finally {
            IMUserManager.getInstance().getUserInfo(me).setCustomInfo(null);
        }
    }

    @Test
    public void aMentionPutBeforeAnotherKeepsBothInPlace() {
        AtEditText input = new AtEditText(activity, null);
        input.insertMention("@", "Bob", 2);
        input.setSelection(0);
        input.insertMention("@", "Ann", 1);
        assertEquals("<@#><@#>", input.getTextWithoutAtSpan());
        assertEquals("@Ann ", input.getAtList().get(0).getNickname());
    }

    @Test
    public void theMarqueeTakesNoText() {
        new MarqueeTextView(activity, null).setText(null);
    }
}
