package app.core;

import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * A worker bound to one profile, which MemoCache creates once per profile and keeps.
 */
public interface PendingRequest {
    UserSessionContext getUser();
}
