/*
 * Holds a user's filter settings as an int of bit flags plus gender, an age range, a list of
 * strings and a timestamp, and converts them to and from JSON. All flag changes go through
 * setFlags. setGender, setAgeRange and setUsersFrom also set or clear a flag that records whether
 * their value is in use. Each toggle method flips one bit, and the matching is-method tests that
 * bit with hasFlags.
 */
package com.daltador.alive.entities.profile;

import android.util.Pair;

import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.ListHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile settings: bit flags, gender, age range and a list of users.
 * Every change of the flags updates the timestamp.
 */
public class ProfileSettings implements ProfileData {
    /**
     * Distinct powers of two, so they combine with | and can be tested one by one. The toggle and
     * is-methods pair each of them with a filter switch listed in ProfileData; for example
     * SHARE_NAME1 (128) is the low trust score bit.
     */
    public static final int LAYER2_SHARE_TO = 256, MY = 1, GENDER_FEMALE = 2, GENDER_MALE = 4, SHARE_AVA = 8, SHARE_NAME = 16
            , DISCOVERY = 32, SHARE_GENDER1 = 64, SHARE_NAME1 = 128, HIDE_USERS_FLAG = 512, HIDE_AGE_FLAG = 1024, ADVANCED_WALL = 2048;
    /**
     * Starts as MY (1), so a new instance has safe rules on and every other switch off.
     */
    private int flags = 1;
    private int gender = 0;
    /**
     * Formatted in the device's default time zone, to the millisecond.
     */
    private String stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
    /**
     * Empty, as a stored record without "usrfrom" reads, for the default an account without a
     * record gets (the chat settings compare it on leaving).
     */
    private List usersFrom = new ArrayList();
    /**
     * 0 means no bound, and setAgeRange turns negative bounds into 0.
     */
    private int ageFrom, ageTo;

    public ProfileSettings() {
    }

    public ProfileSettings(JSONObject profileSettings) {
        if (profileSettings != null) {
            // A missing key keeps the field default, so an empty object gives flags 1 and a fresh
            // stamp.
            flags = profileSettings.optInt("flags", flags);
            gender = profileSettings.optInt("gender", gender);
            stamp = profileSettings.optString("stamp", stamp);
            usersFrom = JsonHelper.toStringList(profileSettings.optJSONArray("usrfrom"));
            // Age bounds default to 0 when absent.
            ageFrom = profileSettings.optInt("afrom", 0);
            ageTo = profileSettings.optInt("ato", 0);
        }
    }

    public ProfileSettings(ProfileData profileSettings) {
        if (profileSettings != null) {
            flags = profileSettings.getFlags();
            gender = profileSettings.getGender();
            stamp = profileSettings.getStamp();
            // The list returned by getUsersFrom is stored as is, whereas copy builds a new
            // ArrayList.
            usersFrom = profileSettings.getUsersFrom();
            ageFrom = profileSettings.getAgeFrom();
            ageTo = profileSettings.getAgeTo();
        }
    }

    private void clearFlags(int flag) {
        // For example, flags 1033 (1|8|1024) with flag 1024 gives 9.
        setFlags(getFlags() & ~flag);
    }

    private void setFlags(int flags) {
        this.flags = flags;
        stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
    }

    private void addFlags(int flag) {
        setFlags(getFlags() | flag);
    }

    /**
     * XOR flips the bit, so two calls restore the flags, although the stamp changes on each call.
     */
    private void toggleFlags(int flag) {
        setFlags(getFlags() ^ flag);
    }

    public void toggleLowTrustScore() {
        toggleFlags(SHARE_NAME1);
    }

    public void toggleNewUser() {
        toggleFlags(SHARE_NAME);
    }

    public void toggleInterestFilter() {
        toggleFlags(ADVANCED_WALL);
    }

    public void toggleNoLanguageMatch() {
        toggleFlags(GENDER_FEMALE);
    }

    @Override
    public boolean isUnverifiedUser() {
        return hasFlags(SHARE_AVA);
    }

    @Override
    public boolean hasHideUsersFlag() {
        return hasFlags(HIDE_USERS_FLAG);
    }

    public void toggleSafeRules() {
        toggleFlags(MY);
    }

    public void toggleUnverifiedUser() {
        toggleFlags(SHARE_AVA);
    }

    /**
     * True only if every bit of mask is set, so hasFlags(0) is always true.
     */
    public boolean hasFlags(int mask) {
        return (getFlags() & mask) == mask;
    }

    public void toggleAllNewChats() {
        toggleFlags(SHARE_GENDER1);
    }

    public void toggleFluentLanguageNotExist() {
        toggleFlags(GENDER_MALE);
    }

    public void toggleGoodTrustScore() {
        toggleFlags(LAYER2_SHARE_TO);
    }

    public void setAgeRange(Pair ages) {
        // Both members must be Integer values; a negative bound is stored as 0.
        ageFrom = (Integer) ages.first < 0 ? 0 : (int) (Integer) ages.first;
        ageTo = (Integer) ages.second < 0 ? 0 : (int) (Integer) ages.second;
        // For example, (-5, 30) stores 0 and 30 and sets HIDE_AGE_FLAG, while (0, 0) clears that
        // flag.
        if (ageFrom <= 0 && ageTo <= 0) {
            clearFlags(HIDE_AGE_FLAG);
        } else {
            addFlags(HIDE_AGE_FLAG);
        }
    }

    public void setGender(int gender) {
        this.gender = gender;
        // Any nonzero gender sets DISCOVERY, which hasGenderBit1 and hasGenderBit2 both require.
        if (gender == 0) {
            clearFlags(DISCOVERY);
        } else {
            addFlags(DISCOVERY);
        }
    }

    @Override
    public boolean hasHideAgeFlag() {
        return hasFlags(HIDE_AGE_FLAG);
    }

    public void setUsersFrom(List usersFrom) {
        // usersFrom must not be null. A non-empty list sets HIDE_USERS_FLAG, an empty one clears
        // it, and the list is kept by reference rather than copied.
        if (!usersFrom.isEmpty()) {
            addFlags(HIDE_USERS_FLAG);
        } else {
            clearFlags(HIDE_USERS_FLAG);
        }
        this.usersFrom = usersFrom;
    }

    @Override
    public boolean isInterestFilter() {
        return hasFlags(ADVANCED_WALL);
    }

    @Override
    public boolean isLowTrustScore() {
        return hasFlags(SHARE_NAME1);
    }

    @Override
    public boolean isGoodTrustScore() {
        return hasFlags(LAYER2_SHARE_TO);
    }

    @Override
    public boolean isNoLanguageMatch() {
        return hasFlags(GENDER_FEMALE);
    }

    @Override
    public boolean equals(Object input) {
        // Only ProfileSettings instances are compared field by field; any other object falls back
        // to Object.equals.
        if (input instanceof ProfileSettings) {
            return equalsProfile((ProfileSettings) input);
        }
        return super.equals(input);
    }

    public boolean equalsProfile(ProfileSettings ss) {
        // The stamp is compared too, so two instances with the same settings but changed at
        // different times are not equal.
        return ss != null && flags == ss.flags && this.gender == ss.gender
                && this.stamp.equals(ss.stamp)
                && this.ageFrom == ss.ageFrom && this.ageTo == ss.ageTo
                && ListHelper.areEqual(this.usersFrom, ss.usersFrom);
    }

    @Override
    public boolean hasGenderBit1() {
        // For example, gender 3 with DISCOVERY set makes both gender bits true; with DISCOVERY
        // clear, both are false.
        return hasFlags(DISCOVERY) && (getGender() & 1) == 1;
    }

    @Override
    public boolean hasGenderBit2() {
        return hasFlags(DISCOVERY) && (getGender() & 2) == 2;
    }

    @Override
    public boolean isAllNewChats() {
        return hasFlags(SHARE_GENDER1);
    }

    @Override
    public boolean isFluentLanguageNotExist() {
        return hasFlags(GENDER_MALE);
    }

    @Override
    public boolean isNewUser() {
        return hasFlags(SHARE_NAME);
    }

    @Override
    public List getUsersFrom() {
        return usersFrom;
    }

    @Override
    public boolean isSafeRules() {
        return hasFlags(MY);
    }

    @Override
    public int getFlags() {
        return flags;
    }

    @Override
    public int getGender() {
        return gender;
    }

    @Override
    public int getAgeFrom() {
        return ageFrom;
    }

    @Override
    public int getAgeTo() {
        return ageTo;
    }

    @Override
    public ProfileData copy() {
        ProfileSettings copy = new ProfileSettings();
        // Clears the good and low trust score bits (256 and 128), so flags 385 become 1 in the
        // copy. The stamp is kept unchanged, because these fields are assigned directly instead of
        // going through setFlags.
        copy.flags = flags & ~(LAYER2_SHARE_TO | SHARE_NAME1);
        copy.gender = gender;
        copy.stamp = stamp;
        copy.ageFrom = ageFrom;
        copy.ageTo = ageTo;
        // A new list, so adding to or removing from the copy's list leaves this one unchanged.
        copy.usersFrom = new ArrayList(usersFrom);
        return copy;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject data = new JSONObject();
        data.put("flags", getFlags());
        data.put("gender", getGender());
        data.put("stamp", getStamp());
        data.put("afrom", getAgeFrom());
        data.put("ato", getAgeTo());
        // The keys match those the JSON constructor reads.
        data.put("usrfrom", JsonHelper.stringListToJsonArray(getUsersFrom()));
        return data;
    }

    @Override
    public String getStamp() {
        return stamp;
    }

    // ProfileData lists the bits of the trash-filter switches.
    public void toggleLowTs() { toggleLowTrustScore(); }
}
