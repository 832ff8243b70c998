package com.daltador.alive.entities.profile;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores bit-flags and other profile parameters.
 */
public interface ProfileData {

    /**
     * In ProfileSettings, each hasFlagN tests the flag whose value is N. hasGenderBit1 and
     * hasGenderBit2 also require DISCOVERY.
     */
    public boolean hasFlag512();

    public boolean hasFlag8();

    public String getStamp();
    public boolean hasFlag128();

    public boolean hasFlag2048();
    public boolean hasFlag64();

    public boolean hasFlag16();

    public int getGender();
    public ProfileData copy();

    public boolean hasFlag1();

    public List getUsersFrom();
    public boolean hasFlag4();
    public boolean hasGenderBit1();
    public boolean hasFlag1024();

    public JSONObject toJson() throws JSONException;

    public boolean hasFlag256();
    public int getAgeTo();

    public boolean hasFlag2();

    public boolean hasGenderBit2();
    public int getAgeFrom();

    public int getFlags();

    /*
     * The trash-filter switches by name (see AccountRestrictions.matchesFilter): 1 safe rules
     * (auto-detected trash, on in a new instance), 2 no language in common, 4 fluent language
     * missing, 8 unverified user, 16 new user (under 48 hours), 64 all new chats, 128 low trust
     * score, 256 good trust score, 2048 no shared interest; gender bit 1 opposite, 2 same gender.
     */
    default boolean isSafeRules() { return hasFlag1(); }
    default boolean isSafeRulesEnabled() { return hasFlag1(); }
    default boolean isNoLanguageMatch() { return hasFlag2(); }
    default boolean isFluentLanguageNotExist() { return hasFlag4(); }
    default boolean isUnverifiedUser() { return hasFlag8(); }
    default boolean isNewUser() { return hasFlag16(); }
    default boolean isNewUserEnabled() { return hasFlag16(); }
    default boolean isAllNewChats() { return hasFlag64(); }
    default boolean isLowTrustScore() { return hasFlag128(); }
    default boolean isLowTsEnabled() { return hasFlag128(); }
    default boolean isGoodTrustScore() { return hasFlag256(); }
    default boolean isInterestFilter() { return hasFlag2048(); }
    default boolean isOppositeGender() { return hasGenderBit1(); }
    default boolean isSameGender() { return hasGenderBit2(); }
}
