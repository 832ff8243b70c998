/*
 * Declares the profile fields a user exposes, combining ValidatableUser, UserProfile and
 * users.UserInfo. Several methods re-declare inherited ones with @Override.
 */
package com.daltador.alive.entities.profile;

import app.chatlist.UserProfile;

import com.daltador.alive.models.ModelCountry;

import app.content.ChatCellLayouts.Gender;

/**
 * Provides personalized info for users
 */
public interface UserInfo extends ValidatableUser, UserProfile, users.UserInfo {
    @Override
    public boolean isVerifiedUser();

    public String getAbout();

    public String getInterests();

    @Override
    public String getName();

    @Override
    public String getAvatarUrl();

    /**
     * Returns UserInfo rather than a supertype, so a caller of the copy keeps access to all of
     * these fields.
     */
    public UserInfo copy();

    @Override
    public Gender getGender();

    public int getId();

    public String getLearningLanguages();

    public ModelCountry getNationality();

    public String getNativeLanguages();

    public String getCountry();

    // The profile fields ProfileDisplay passes on from its user.
    public int getSuspSrv();

    public String getUserId();

    public String getDisplayName();

    public int getProfileType();

    public int getVerifyFlags();

    public int getVoipRest();

    public int getSuspension();

    public int getFeatures();

    public String getFirstLangLocale();
}
