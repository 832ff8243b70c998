/*
 * Picks which club screen to open from the viewer's id, the club owner's id and two club ids, then
 * starts it. When the caller is an Activity, the screen opens with a scene transition.
 */
package com.daltador.alive.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;

import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.ui.activities.ActivityClubAnchor;
import com.daltador.alive.ui.activities.ActivityClubMember;
import com.daltador.alive.ui.activities.ActivityClubsLeader;

public abstract class ClubRouter {

    /**
     * Null intents are ignored. A scene transition needs an Activity window. Any other context has
     * no task of its own, so its intent gets FLAG_ACTIVITY_NEW_TASK instead.
     */
    private static void startIntentWithTransition(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
    /**
     * Opens the leader, anchor or member page of a club.
     * @param context Context or Activity
     */
    public static void openClubPage(Context context, int userId, String ownerId, int myClubId, int otherClubId) {
        // The owner check compares text, so userId 42 matches ownerId "42" but not "042", and a
        // null ownerId simply fails the match.
        if (String.valueOf(userId).equals(ownerId)) {
            startIntentWithTransition(context, ActivityClubsLeader.createIntent(context));
        } else if (myClubId == otherClubId) {
            // Inside the same club, a role value of 1 from PowerConfig opens the anchor page, and
            // any other role opens the member page.
            if (PowerConfig.getInstance().getUserRole() == 1) {
                startIntentWithTransition(context, ActivityClubAnchor.createIntent(context, myClubId));
            } else {
                startIntentWithTransition(context, ActivityClubMember.createIntent(context, myClubId));
            }
        } else {
            startIntentWithTransition(context, ActivityClubMember.createIntent(context, myClubId));
        }
    }
}
