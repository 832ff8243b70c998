package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.entities.profile.ProfileDisplay;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.fragments.DialogueFragment;
import com.daltador.alive.ui.fragments.DialoguesBaseFragment;

import java.time.Duration;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The older conversation screen, as sharing to a contact opens it: it binds the chat connection
 * (whose sync hands its broadcaster to the media downloads) and, once the session's chat list has
 * the contact's profile (stored by the chat sync), shows the conversation with the contact, whose
 * input panel, once resumed, may open the keyboard.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityDialoguesTest {

    @Test
    public void opensTheConversationWithTheContact() throws Exception {
        TestApi.start();
        TestApi.signIn(101, "Al");
        // as the chat sync fetches a member's profile (CommandProcessor's profile command)
        TestApi.answer("centralasia.service.example/account/social/v4/profile", new JSONObject().put("users", new JSONArray()
                .put(new JSONObject().put("publicBase", new JSONObject().put("userID", "202").put("firstName", "Bo").toString()))).toString());
        CurrentSession.getEnvironment().getProfileServices().getAccountService().getProfilesMappedAsync(Collections.singletonList("202"));

        ActivityController<ActivityDialogues> controller = Robolectric.buildActivity(ActivityDialogues.class,
                ActivityDialogues.createIntentWithCode(RuntimeEnvironment.getApplication(), "202", 0)).setup();
        ActivityDialogues activity = controller.get();
        assertFalse(activity.isFinishing());
        assertNotNull("the progress page is not shown", activity.getSupportFragmentManager().findFragmentByTag("tabProgress"));
        assertTrue("the conversation does not open", TestApi.await(() -> activity.getDialogue() != null
                && activity.getSupportFragmentManager().findFragmentByTag("tabConversations") instanceof DialoguesBaseFragment));
        assertEquals("202", activity.getDialogue().getContext().getUserId());
        assertEquals("Bo", ((TextView) activity.findViewById(R.id.txtHeader)).getText().toString());
        // once the chat's input panel has resumed (200 ms on), it may open the keyboard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Fragment chat = activity.getSupportFragmentManager().findFragmentByTag("tabConversations").getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof DialogueFragment).findFirst().get();
        assertTrue(((ControlKeyboardDetector) chat.getView().findViewById(R.id.keyboardDetector)).showKeyboard());
        controller.pause().stop().destroy();
    }

    @Test
    public void aProfileUpdateTitlesTheHeaderWithTheName() throws Exception {
        TestApi.start();
        TestApi.signIn(101, "Al");
        TestApi.answer("centralasia.service.example/account/social/v4/profile", new JSONObject().put("users", new JSONArray()
                .put(new JSONObject().put("publicBase", new JSONObject().put("userID", "202").put("firstName", "Bo").put("avatarUrl", "http://a/b.png").toString()))).toString());
        CurrentSession.getEnvironment().getProfileServices().getAccountService().getProfilesMappedAsync(Collections.singletonList("202"));
        ActivityController<ActivityDialogues> controller = Robolectric.buildActivity(ActivityDialogues.class,
                ActivityDialogues.createIntentWithCode(RuntimeEnvironment.getApplication(), "202", 0)).setup();
        ActivityDialogues activity = controller.get();
        assertTrue(TestApi.await(() -> activity.getDialogue() != null
                && activity.getSupportFragmentManager().findFragmentByTag("tabConversations") instanceof DialoguesBaseFragment));
        activity.onItemSelected(new ProfileDisplay(CurrentSession.getEnvironment(), activity.getDialogue().getContext().getUserProfile()));
        assertEquals("Bo", ((TextView) activity.findViewById(R.id.txtHeader)).getText().toString());
        controller.pause().stop().destroy();
    }
}
