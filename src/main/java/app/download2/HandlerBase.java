package app.download2;

import com.daltador.alive.common.installation.HandlersConnector;
import com.daltador.alive.entities.profile.ProfileSession2;

/**
 * Shared state for handlers that work on one entry id within one profile environment.
 */
public abstract class HandlerBase {
    protected final int entryId;
    protected final HandlersConnector handlers;
    private final ProfileSession2 profile;

    protected HandlerBase(int entryId, HandlersConnector handlers, ProfileSession2 profile) {
        this.entryId = entryId;
        this.handlers = handlers;
        this.profile = profile;
    }

    public ProfileSession2 getProfile() {
        return profile;
    }
}
