package com.daltador.alive.common.help_classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings kept across launches: the message notification settings. */
@RunWith(RobolectricTestRunner.class)
public class SaveGlobalHelperTest {

    private SaveGlobalHelper settings;

    @Before
    public void setUp() {
        ContextHelper.init(RuntimeEnvironment.getApplication());
        settings = SaveGlobalHelper.getInstance();
        settings.remove("message_settings");
    }

    @Test
    public void turningVibrationOffIsKept() {
        // What the notification settings screen does when the user flips the switch.
        StatusBarNotificationConfig config = settings.getMessageSettings();
        config.vibrate = false;
        settings.setMessageSettings(config);

        StatusBarNotificationConfig read = settings.getMessageSettings();
        assertFalse(read.vibrate);
        assertTrue(read.ring);
    }

    @Test
    public void fullSettingsComeBackWithTheirEntranceClass() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.ring = false;
        config.ledARGB = 0xFF00FF00;
        config.notificationEntrance = SaveGlobalHelper.class;
        config.notificationColor = 7;
        settings.setMessageSettings(config);

        StatusBarNotificationConfig read = settings.getMessageSettings();
        assertFalse(read.ring);
        assertEquals(0xFF00FF00, read.ledARGB);
        assertEquals(SaveGlobalHelper.class, read.notificationEntrance);
        assertEquals(7, read.notificationColor);
    }

}
