/*
 * Package-private helpers that derive display values from a profile for the ongoing-state tasks in
 * this package.
 */
package com.daltador.alive.models.moment;

import com.daltador.alive.entities.profile.ProfileDetails;

import app.content.ChatCellLayouts;

import app.core2.AppConfig;

class ProfileTaskUtil {

    private ProfileTaskUtil() {
    }

    static ChatCellLayouts.Gender getGender(ProfileDetails profile) {
        int gender = profile.getGender();
        // A gender value of 0 becomes null instead of going to fromValue, so callers get no
        // gender.
        if (gender == 0) {
            return null;
        }
        else {
            return ChatCellLayouts.Gender.fromValue(gender);
        }
    }

    static CharSequence getProfileName(ProfileDetails item) {
        return getProfileName(item, null);
    }

    /**
     * With a post id and developer mode on, e.g. name "N" and id "42", the result is "N 42";
     * otherwise just the name.
     */
    static CharSequence getProfileName(ProfileDetails item, String postID) {
        String name = item.getName();

        // The post id is appended only when the local settings ask for it
        if (postID != null && AppConfig.getInstance().getLocalStore().isDeveloperMode()) {
            return name + " " + postID;
        }
        else {
            return name;
        }
    }
}
