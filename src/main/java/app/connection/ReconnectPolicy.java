package app.connection;

import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * The reconnect policy of one user session; UserSession creates it on first request.
 */
public class ReconnectPolicy {
    private final UserSessionContext session;

    public ReconnectPolicy(UserSessionContext session) {
        this.session = session;
    }
}
