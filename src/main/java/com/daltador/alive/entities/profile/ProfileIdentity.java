package com.daltador.alive.entities.profile;

/**
 * The user identity model.
 */
public interface ProfileIdentity {
    String getId2();

    String getName();

    String getAvatar();
}
