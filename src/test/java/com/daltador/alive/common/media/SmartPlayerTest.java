package com.daltador.alive.common.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.daltador.alive.common.help_classes.ContextHelper;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Playing a voice message file: it is prepared and started; a missing file leaves the player idle. */
@RunWith(RobolectricTestRunner.class)
public class SmartPlayerTest {

    @Test
    public void voiceFileIsPreparedAndPlayed() throws Exception {
        File voice = new File(RuntimeEnvironment.getApplication().getFilesDir(), "voice.m4a");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write(new byte[] {0, 1, 2, 3});
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));

        SmartPlayer player = new SmartPlayer();
        player.openSource(voice.getPath(), false);
        assertEquals(EPlayerState.Prepared, player.getState());
        assertEquals(4000, player.getSafeDuration());
        assertEquals(4000, player.getFileDuration(voice.getPath()));

        player.play();
        assertEquals(EPlayerState.Started, player.getState());
        player.stopPlayback();
        assertEquals(EPlayerState.Stopped, player.getState());
    }

    @Test
    public void stoppedVoiceFilePlaysAgain() throws Exception {
        File voice = new File(RuntimeEnvironment.getApplication().getFilesDir(), "again.m4a");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write(new byte[] {0, 1, 2, 3});
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        SmartPlayer player = new SmartPlayer();
        // As on a device, a call the player's state does not allow fails.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        player.openSource(voice.getPath(), false);
        player.play();
        player.stopPlayback();

        player.play();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
    }

    @Test
    public void missingFileLeavesThePlayerIdle() {
        ContextHelper.init(RuntimeEnvironment.getApplication());
        String missing = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.m4a").getPath();
        SmartPlayer player = new SmartPlayer();
        player.openSource(missing, false);

        assertEquals(EPlayerState.Idle, player.getState());
        assertEquals(-1, player.getSafeDuration());
        assertEquals(-1, player.getFileDuration(missing));
        player.play();
        assertEquals(EPlayerState.Idle, player.getState());
    }
}
