package app.core;

import com.daltador.alive.entities.profile.ProfileSession2;

/**
 * A worker bound to one profile, which MemoCache creates once per profile and keeps.
 */
public interface PendingRequest {
    ProfileSession2 getUser();
}
