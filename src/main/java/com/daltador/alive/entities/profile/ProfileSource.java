/*
 * Pairs a user session with that session's full profile details.
 */
package com.daltador.alive.entities.profile;

public interface ProfileSource
{

    UserSessionContext getSession();

    FullProfileDetails getProfile();
}
