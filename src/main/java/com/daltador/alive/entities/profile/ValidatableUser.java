/*
 * Pairs a validity check with the user profile data it covers.
 */
package com.daltador.alive.entities.profile;

public interface ValidatableUser
{
    boolean isValid();
    UserProfileData getUser();
}
