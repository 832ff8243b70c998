package storage;

import com.daltador.alive.entities.profile.ProfileSession2;

/**
 * The storage service of one user session; it belongs to the session that made it.
 */
public class StorageService {
    private final ProfileSession2 session;

    public StorageService(ProfileSession2 session) {
        this.session = session;
    }

    public ProfileSession2 getSession() {
        return session;
    }
}
