/*
 * Gives access to the session's playback source, server bridge and account context.
 */
package app.dorbeno;

import com.daltador.alive.entities.profile.UserSessionContext;

public interface ContextHolder {
    PlaybackSource getPlayback();
    ServerBridge getServer();
    UserSessionContext getAccount();
}
