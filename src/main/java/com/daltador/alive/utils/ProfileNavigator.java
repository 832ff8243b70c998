/*
 * Builds the intent for a user's profile page. It uses the own-profile variant when the id belongs
 * to the signed-in session and the other-user variant otherwise.
 */
package com.daltador.alive.utils;

import android.content.Context;
import android.content.Intent;

import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;

public abstract class ProfileNavigator {

    public static Intent getProfileIntent(Context context, int id) {
        // Ids are compared as strings, so 42 matches a stored "42". With no session, every id
        // opens the other-user page.
        if (CurrentSession.getCurrentSessionHolder() != null && CurrentSession.getCurrentSessionHolder().getProfile().getUserId().equals(String.valueOf(id))) {
            return ActivityProfile.createIntent(context);
        } else {
            return ActivityProfile.createIntentWithUserId(context, String.valueOf(id));
        }
    }
}
