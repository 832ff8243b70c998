/*
 * Creates files for recording and plays them back, acting as both the playback source and the
 * player. Each getUrl call creates a new empty file under the user directory with a random name
 * and makes it the current file. setListener then plays that file, and stop ends that playback.
 * The timeout comes from a supplier and is read again on each call.
 */
package app.dorbeno;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.media.MediaServerV2;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.hp_interfaces.IntSource;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.audio.AudioPlayers;
import app.audio.ForwardingAudioListener;
import app.media2.MediaSession;

public class PhraseRecorder implements PlaybackSource, Player {
    private File file;
    private final UserSessionContext profile;
    /**
     * Called on each getTimeoutMillis call; its result is cast to IntSource.
     */
    private final Functions.IF timeoutProvider;

    private UserSessionContext getProfile() {
        return profile;
    }

    @Override
    public Player getPlayer() {
        return this;
    }

    private ForwardingAudioListener recordingSession;

    public PhraseRecorder(UserSessionContext profile, Functions.IF timeout) {
        timeoutProvider = timeout;
        this.profile = profile;
    }

    @Override
    public int getTimeoutMillis() {
       IntSource settings = (IntSource) timeoutProvider.call();
       // Null settings give 2 minutes, which is 120000 ms; otherwise getSize is read as seconds,
       // so 30 gives 30000 ms.
       return (int) (settings == null? TimeUnit.MINUTES.toMillis(2) : TimeUnit.SECONDS.toMillis(settings.getSize()));
    }

    @Override
    public void setListener(MediaServerV2.IMediaServerListener l) {
        // Nothing plays until getUrl has made a file and it still exists; the listener is wrapped
        // for RECORD content.
        if (file!= null && file.exists()) {
            recordingSession = new ForwardingAudioListener(MediaSession.ContentType.RECORD, l);
            AudioPlayers.playFile(getProfile(),file, recordingSession);
        }
    }

    @Override
    public String getUrl() {
        File home = profile.getUserDirectories().getDirectory();
        // Each call replaces the current file, so later playback uses the newest path only.
        file = new File(home, UUID.randomUUID().toString());
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (Exception e) {
            // Creation errors are only logged, and the path is still returned.
            ErrorLogger.error(e);
        }
        return file.getAbsolutePath();
    }

    @Override
    public void stop() {
        // Stops only a session started by setListener; before that the call does nothing.
        if (recordingSession != null) {
            AudioPlayers.stopAudioAndNotify(getProfile(), recordingSession);
        }
    }
}
