/*
 * Reports which basic profile field a user has not filled in yet, as a code. 1 means gender is
 * unset (0), 2 means nationality is empty, 3 means country is empty, and 0 means nothing is
 * missing. Fields are checked in that order, so only the first gap is reported. The chat, live and
 * moment variants first ask SaveGlobalHelper about that user's first chat, live or moment, and
 * return 0 when it answers true. getMissingBasicInfo always runs the checks.
 */
package com.daltador.alive.help_classes;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.entities.profile.ProfileSource;

public abstract class ProfileCompletionHelper {
    public static int getMissingProfileInfo(ProfileSource source) {
        // When isFirstChat reports true for this user, no field is checked and 0 is returned.
        if (!SaveGlobalHelper.getInstance().isFirstChat(source.getProfile().getUserId())) {
            if (source.getProfile().getGender() == 0) {
                return 1;
            } else if (TextUtils.isEmpty(source.getProfile().getNationality())) {
                return 2;
            } else if (TextUtils.isEmpty(source.getProfile().getCountry())) {
                return 3;
            }
            return 0;
        } else {
            return 0;
        }
    }

    public static int getMissingProfileInfoForLive(ProfileSource source) {
        // When isFirstLive reports true for this user, the field checks are skipped and 0 is
        // returned.
        if (!SaveGlobalHelper.getInstance().isFirstLive(source.getProfile().getUserId())) {
            if (source.getProfile().getGender() == 0) {
                return 1;
            } else if (TextUtils.isEmpty(source.getProfile().getNationality())) {
                return 2;
            } else if (TextUtils.isEmpty(source.getProfile().getCountry())) {
                return 3;
            }
            return 0;
        } else {
            return 0;
        }
    }

    public static int getMissingProfileInfoForMoment(ProfileSource source) {
        // When isFirstMoment reports true for this user, the field checks are skipped and 0 is
        // returned.
        if (!SaveGlobalHelper.getInstance().isFirstMoment(source.getProfile().getUserId())) {
            if (source.getProfile().getGender() == 0) {
                return 1;
            } else if (TextUtils.isEmpty(source.getProfile().getNationality())) {
                return 2;
            } else if (TextUtils.isEmpty(source.getProfile().getCountry())) {
                return 3;
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Has no first-time gate, so it returns a missing-field code whenever one of the three fields
     * is unset.
     */
    public static int getMissingBasicInfo(ProfileSource source) {
        if (source.getProfile().getGender() == 0) {
            return 1;
        } else if (TextUtils.isEmpty(source.getProfile().getNationality())) {
            return 2;
        } else if (TextUtils.isEmpty(source.getProfile().getCountry())) {
            return 3;
        }
        return 0;
    }
}
