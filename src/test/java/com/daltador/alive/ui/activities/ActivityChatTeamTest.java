package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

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

/** A team's group chat: the team the IM holds opens with the server's team data, and a text reaches the group. */
@RunWith(RobolectricTestRunner.class)
public class ActivityChatTeamTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(101, "Al");
    }

    @After
    public void tearDown() {
        V2TIMManager.getConversationManager().deleteConversation("group_77", null);
        IMHelp.getInstance().logout();
        // sending marks the user's first chat as done; the next test starts with a fresh user
        SaveGlobalHelper.getInstance().setFirstChat("101", true);
    }

    @Test
    public void sendsTextToTheTeam() throws Exception {
        // the user's team group, as the IM holds it; the main screen's chat tab loads the conversations
        V2TIMManager.getInstance().sendGroupTextMessage("welcome", "77", V2TIMMessage.V2TIM_PRIORITY_NORMAL, null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.btnTabChat).findViewById(R.id.imgAva).performClick();
        TestApi.await(() -> main.getSupportFragmentManager().findFragmentByTag("tabMainChat") != null);

        TestApi.answer("team/chat", "{\"ret\":0,\"info\":{\"id\":77,\"tid\":\"77\",\"name\":\"Tigers\",\"sum_member\":3},"
                + "\"self\":{\"uid\":101,\"nickname\":\"Al\"},\"team_user\":{\"uid\":101,\"id\":5}}");
        TestApi.answer("user/filter-text", "{\"ret\":0,\"replace_string\":\"hi team\"}");
        ActivityController<ActivityChatTeam> activityController = Robolectric.buildActivity(ActivityChatTeam.class,
                ActivityChatTeam.newIntent(RuntimeEnvironment.getApplication(), "group_77")).setup();
        ActivityChatTeam activity = activityController.get();
        assertFalse("the team chat closed", activity.isFinishing());
        assertEquals(77, new JSONObject(TestApi.request("team/chat").getBody().readUtf8()).getLong("tid"));
        assertTrue("the chat page did not open", TestApi.await(() -> activity.findViewById(R.id.edInput) != null));

        ((EditText) activity.findViewById(R.id.edInput)).setText("hi team");
        activity.findViewById(R.id.ivSend).performClick();
        List<V2TIMMessage> history = new ArrayList<>();
        assertTrue("the text did not reach the group", TestApi.await(() -> {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList("77", 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
                @Override public void onSuccess(List<V2TIMMessage> list) { history.clear(); history.addAll(list); }
                @Override public void onError(int code, String desc) { }
            });
            return history.size() == 2;
        }));
        assertEquals("hi team", history.get(0).getTextElem().getText());
        RecyclerView list = activity.findViewById(R.id.viewTeamChat).findViewById(R.id.recycler_view);
        assertTrue("the sent text is not in the list", TestApi.await(() -> containsText(list)));
        controller.pause().stop().destroy();
        activityController.pause().stop().destroy();
    }

    private static boolean containsText(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).toString() != null && textIn(list.getChildAt(i)).contains("hi team")) {
                return true;
            }
        }
        return false;
    }

    private static String textIn(android.view.View view) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                text.append(textIn(((android.view.ViewGroup) view).getChildAt(i))).append('\n');
            }
        }
        return text.toString();
    }
}
