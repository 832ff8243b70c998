/*
 * Holds the account, server bridge and playback source given to it, so callers can reach all three
 * through ContextHolder.
 */
package app.dorbeno;

import com.daltador.alive.entities.profile.UserSessionContext;

public class DorbenoMenuController implements ContextHolder {
    private final ServerBridge handler;
    private final PlaybackSource menu;
    private final UserSessionContext profile;

    public DorbenoMenuController(UserSessionContext profile, ServerBridge handler, PlaybackSource menu) {
        this.handler = handler;
        this.menu = menu;
        this.profile = profile;
    }

    @Override
    public PlaybackSource getPlayback() {
        return menu;
    }

    @Override
    public ServerBridge getServer() {
        return handler;
    }

    @Override
    public UserSessionContext getAccount() {
        return profile;
    }
}
