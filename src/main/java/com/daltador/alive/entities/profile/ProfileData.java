package com.daltador.alive.entities.profile;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores bit-flags and other profile parameters.
 */
public interface ProfileData {

    /**
     * In ProfileSettings, each of these tests one flag bit (listed above the defaults below).
     * hasGenderBit1 and hasGenderBit2 also require DISCOVERY.
     */
    public boolean hasHideUsersFlag();

    public boolean isUnverifiedUser();

    public String getStamp();
    public boolean isLowTrustScore();

    public boolean isInterestFilter();
    public boolean isAllNewChats();

    public boolean isNewUser();

    public int getGender();
    public ProfileData copy();

    public boolean isSafeRules();

    public List getUsersFrom();
    public boolean isFluentLanguageNotExist();
    public boolean hasGenderBit1();
    public boolean hasHideAgeFlag();

    public JSONObject toJson() throws JSONException;

    public boolean isGoodTrustScore();
    public int getAgeTo();

    public boolean isNoLanguageMatch();

    public boolean hasGenderBit2();
    public int getAgeFrom();

    public int getFlags();

    /*
     * The bits of the trash-filter switches (see AccountRestrictions.matchesFilter): 1 safe rules
     * (auto-detected trash, on in a new instance), 2 no language in common, 4 fluent language
     * missing, 8 unverified user, 16 new user (under 48 hours), 64 all new chats, 128 low trust
     * score, 256 good trust score, 512 listed countries, 1024 age range, 2048 no shared interest;
     * gender bit 1 opposite, 2 same gender.
     */
    default boolean isSafeRulesEnabled() { return isSafeRules(); }
    default boolean isNewUserEnabled() { return isNewUser(); }
    default boolean isLowTsEnabled() { return isLowTrustScore(); }
    default boolean isOppositeGender() { return hasGenderBit1(); }
    default boolean isSameGender() { return hasGenderBit2(); }
}
