package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.IMHelp;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Chatting in a live being watched: the chat entry opens the input, a typed line is checked, sent to the room and shown. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatTest {

    @Test
    public void typedLineIsSentToTheRoomAndShown() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Viewer");
        TestApi.answer("live/user/into", "{\"ret\":0,\"is_into\":true,\"live\":{\"uid\":2001,\"roomid\":772001,\"is_open\":true,"
                + "\"user\":{\"uid\":2001,\"uidx\":777,\"nickname\":\"Anna\"}},"
                + "\"speak_list\":[{\"text\":\"Hi host\"},{\"text\":\"Nice song\"}],"
                + "\"self\":{\"uid\":1001,\"nickname\":\"Viewer\",\"task_list\":[],\"user_role\":{\"role_id\":1},\"setting\":{},"
                + "\"config\":{\"live_danmu_gold\":10}}}");
        TestApi.answer("user/filter-text", "{\"ret\":0,\"replace_string\":\"Hello everyone\"}");
        ActivityController<ActivityLivePlay> controller = Robolectric.buildActivity(ActivityLivePlay.class,
                ActivityLivePlay.createLivePlayIntentBasic(RuntimeEnvironment.getApplication(), "rtmp://local/2001", 2001, "c1")).setup();
        ActivityLivePlay play = controller.get();
        Fragment ui = play.getSupportFragmentManager().findFragmentById(R.id.liveUiFrame);
        assertTrue(TestApi.await(() -> LivePlayTest.texts(ui.getView()).contains("|Anna|")));

        ui.getView().findViewById(R.id.ivChat).performClick();
        assertTrue("no chat input", TestApi.await(() -> ui.getChildFragmentManager().findFragmentByTag("dialog_live_chat") != null));
        View input = ((DialogFragment) ui.getChildFragmentManager().findFragmentByTag("dialog_live_chat")).getDialog().getWindow().getDecorView();
        // The room's quick phrases are offered.
        assertTrue(LivePlayTest.texts(input), LivePlayTest.texts(input).contains("|Hi host|"));
        ((EditText) input.findViewById(R.id.edInput)).setText("Hello everyone!");
        input.findViewById(R.id.btnSend).performClick();

        String check = TestApi.request("user/filter-text").getBody().readUtf8();
        assertTrue(check, check.contains("\"text\":\"Hello everyone!\""));
        // The checked text goes to the live's room group and shows in the chat.
        assertTrue(LivePlayTest.texts(ui.getView()), TestApi.await(() -> LivePlayTest.texts(ui.getView()).contains("Hello everyone")));
        List<String> sent = new ArrayList<>();
        V2TIMManager.getMessageManager().getGroupHistoryMessageList("772001", 10, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                for (V2TIMMessage m : messages) {
                    sent.add(new String(m.getCustomElem().getData(), StandardCharsets.UTF_8));
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        assertTrue(sent.toString(), sent.size() == 1 && sent.get(0).contains("\"body\":\"Hello everyone\""));
        controller.pause().stop().destroy();
        IMHelp.getInstance().logout();
    }
}
