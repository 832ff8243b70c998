/*
 * Callbacks for a profile's status change at a list position and for menu choices.
 */
package app.chat2;

import com.daltador.alive.entities.profile.ProfileDetails;

public interface ProfileDetailsListener {
    void onStatusChanged(ProfileDetails profileDetails, int position);

    void onMenuSelected(ProfileDetails profileDetails);
}
