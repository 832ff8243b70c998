package com.daltador.alive.ui.fragments;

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
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.MainActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The conversation list of the chat tab: a conversation held by the IM shows as a row that opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class MessageListFragmentTest {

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
    public void chatTabListsTheConversationAndOpensIt() {
        // An earlier chat of the signed-in user with user 202, as the IM holds it.
        V2TIMManager.getInstance().sendC2CTextMessage("hello", "202", null);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.btnTabChat).findViewById(R.id.imgAva).performClick();

        View[] row = new View[1];
        assertTrue("the conversation is not listed", TestApi.await(() -> {
            androidx.fragment.app.Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tabMainChat");
            RecyclerView list = tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.recycler_view);
            row[0] = list == null ? null : rowNamed(list, "202");
            return row[0] != null;
        }));
        row[0].performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ActivityChatMessage.class.getName(), next.getComponent().getClassName());
        assertEquals("202", next.getStringExtra("UserId"));

        // a conversation the IM starts while the tab is open joins the list
        V2TIMManager.getInstance().sendC2CTextMessage("hi", "303", null);
        assertTrue("the new conversation is not listed", TestApi.await(() -> {
            androidx.fragment.app.Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tabMainChat");
            return rowNamed(tab.getView().findViewById(R.id.recycler_view), "303") != null;
        }));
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
