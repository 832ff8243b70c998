package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** The simple browser: the page the program hands it, and the calls its pages make through the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySimpleBrowserTest {

    @Test
    public void loadsTheHandedPageAndAnswersTheBridge() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Ann");
        String page = "https://h5.test/task/superId?day=1";
        Intent intent = ActivitySimpleBrowser.createIntentWithRule(RuntimeEnvironment.getApplication(), page, "Tasks", "https://h5.test/rule");
        ActivityController<ActivitySimpleBrowser> controller = Robolectric.buildActivity(ActivitySimpleBrowser.class, intent).setup();
        ActivitySimpleBrowser activity = controller.get();

        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webView));
        assertEquals(page, web.getLastLoadedUrl());
        View rule = activity.findViewById(R.id.tvRule);
        assertEquals(View.VISIBLE, rule.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivContact).getVisibility());

        // the page asks to show or hide its record link, and to open a chat
        ActivitySimpleBrowser.JsBridge bridge = (ActivitySimpleBrowser.JsBridge) web.getJavascriptInterface("AndroidCallback");
        assertNotNull("no JS bridge under the name the pages call", bridge);
        bridge.showRecordEntrance("");
        TestApi.await(() -> rule.getVisibility() == View.GONE);
        assertEquals(View.GONE, rule.getVisibility());
        bridge.showRecordEntrance("https://h5.test/records");
        TestApi.await(() -> rule.getVisibility() == View.VISIBLE);
        assertEquals("https://h5.test/records", rule.getTag());

        bridge.chatWithUser("42");
        TestApi.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityChatMessage.class.getName(), chat.getComponent().getClassName());
        assertEquals("42", chat.getStringExtra("UserId"));

        // the record link opens the records in a second simple browser
        rule.performClick();
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivitySimpleBrowser.class.getName(), records.getComponent().getClassName());
        assertTrue(records.getStringExtra("Uri"), records.getStringExtra("Uri").startsWith("https://h5.test/records?p="));
        controller.pause().stop().destroy();
    }
}
