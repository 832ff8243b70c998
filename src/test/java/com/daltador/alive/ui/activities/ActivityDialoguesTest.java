package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.daltador.alive.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The older conversation screen, as sharing to a contact opens it: it binds the chat connection
 * (whose sync hands its broadcaster to the media downloads) and waits for the conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityDialoguesTest {

    @Test
    public void opensOnTheConversationsProgress() throws Exception {
        TestApi.start();
        TestApi.signIn(101, "Al");
        ActivityController<ActivityDialogues> controller = Robolectric.buildActivity(ActivityDialogues.class,
                ActivityDialogues.createIntentWithCode(RuntimeEnvironment.getApplication(), "202", 0)).setup();
        ActivityDialogues activity = controller.get();
        assertFalse(activity.isFinishing());
        assertNotNull("the progress page is not shown", activity.getSupportFragmentManager().findFragmentByTag("tabProgress"));
        controller.pause().stop().destroy();
    }
}
