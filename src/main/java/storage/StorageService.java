package storage;

import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * The storage service of one user session; it belongs to the session that made it.
 */
public class StorageService {
    private final UserSessionContext session;

    public StorageService(UserSessionContext session) {
        this.session = session;
    }

    public UserSessionContext getSession() {
        return session;
    }
}
