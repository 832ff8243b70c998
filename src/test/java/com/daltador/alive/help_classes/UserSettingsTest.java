package com.daltador.alive.help_classes;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.content.ChatCellLayouts.ChatInputSourceType;

/** Each user's settings: the input mode chosen per chat, and stored id lists. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingsTest {

    @Test
    public void chatInputModeIsRememberedPerUserAndChat() {
        Context context = RuntimeEnvironment.getApplication();
        UserSettings user42 = new UserSettings(context, "42");
        UserSettings user43 = new UserSettings(context, "43");

        assertEquals(ChatInputSourceType.TEXT, user42.getChatInputControl("chat1"));
        user42.setChatInputControl("chat1", ChatInputSourceType.AUDIO);

        assertEquals(ChatInputSourceType.AUDIO, new UserSettings(context, "42").getChatInputControl("chat1"));
        assertEquals(ChatInputSourceType.TEXT, user42.getChatInputControl("chat2"));
        assertEquals(ChatInputSourceType.TEXT, user43.getChatInputControl("chat1"));
    }

    @Test
    public void storedIdListsComeBackAsLongs() {
        UserSettings settings = new UserSettings(RuntimeEnvironment.getApplication(), "7");
        settings.setPmeqts(Arrays.asList(5L, "x", 9L));
        assertEquals(Arrays.asList(5L, null, 9L), settings.getPmeqts());
    }
}
