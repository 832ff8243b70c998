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
import com.daltador.alive.common.help_classes.IMHelp;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The conversation list on a screen of its own: each conversation the IM holds is a row that opens its chat. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMessageListTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(101, "Al");
    }

    @After
    public void tearDown() {
        V2TIMManager.getConversationManager().deleteConversation("c2c_202", null);
        V2TIMManager.getConversationManager().deleteConversation("c2c_303", null);
        IMHelp.getInstance().logout();
    }

    @Test
    public void listsTheConversationsAndOpensOne() {
        V2TIMManager.getInstance().sendC2CTextMessage("hello", "202", null);
        V2TIMManager.getInstance().sendC2CTextMessage("hi", "303", null);
        ActivityController<ActivityMessageList> controller = Robolectric.buildActivity(ActivityMessageList.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityMessageList.class)).setup();
        ActivityMessageList activity = controller.get();

        View[] row = new View[1];
        assertTrue("the conversations are not listed", TestApi.await(() -> {
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            row[0] = list == null || rowNamed(list, "202") == null ? null : rowNamed(list, "303");
            return row[0] != null;
        }));
        row[0].performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityChatMessage.class.getName(), next.getComponent().getClassName());
        assertEquals("303", next.getStringExtra("UserId"));
        controller.pause().stop().destroy();
    }

    private static View rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.txtName);
            if (text != null && name.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
