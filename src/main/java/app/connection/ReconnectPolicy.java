package app.connection;

import com.daltador.alive.entities.profile.ProfileSession2;

/**
 * The reconnect policy of one user session; UserSession creates it on first request.
 */
public class ReconnectPolicy {
    private final ProfileSession2 session;

    public ReconnectPolicy(ProfileSession2 session) {
        this.session = session;
    }
}
