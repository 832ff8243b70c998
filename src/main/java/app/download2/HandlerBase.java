package app.download2;

import com.daltador.alive.common.installation.HandlersConnector;
import com.daltador.alive.entities.profile.Environment2;

/**
 * Shared state for handlers that work on one entry id within one profile environment.
 */
public abstract class HandlerBase {
    protected final int entryId;
    protected final HandlersConnector handlers;
    private final Environment2 profile;

    protected HandlerBase(int entryId, HandlersConnector handlers, Environment2 profile) {
        this.entryId = entryId;
        this.handlers = handlers;
        this.profile = profile;
    }

    public Environment2 getProfile() {
        return profile;
    }
}
