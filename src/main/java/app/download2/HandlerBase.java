/*
 * Base for handlers bound to one entry id, keeping that id, the handler connector and the user
 * session context fixed from construction for subclasses.
 */
package app.download2;

import com.daltador.alive.common.installation.HandlersConnector;
import com.daltador.alive.entities.profile.UserSessionContext;

public abstract class HandlerBase {
    protected final int entryId;
    protected final HandlersConnector handlers;
    private final UserSessionContext profile;

    protected HandlerBase(int entryId, HandlersConnector handlers, UserSessionContext profile) {
        this.entryId = entryId;
        this.handlers = handlers;
        this.profile = profile;
    }

    public UserSessionContext getProfile() {
        return profile;
    }
}
