package app.dorbeno;

import com.daltador.alive.entities.profile.ProfileSession2;

/**
 * Gives access to playback, server bridge and the profile session.
 */
public interface ContextHolder {
    PlaybackSource getPlayback();
    ServerBridge getServer();
    ProfileSession2 getAccount();
}
