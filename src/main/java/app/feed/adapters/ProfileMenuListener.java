/*
 * Callbacks for profile rows: opening a profile, profile actions by code, menu actions, and
 * showing or hiding the menu.
 */
package app.feed.adapters;

import android.view.View;

import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.models.ModelFindProfile;

import app.chat2.MenuAction;

public interface ProfileMenuListener {
    void hideMenu();

    void onProfileAction(ProfileDetails profileDetails, int action);

    void onProfileMenuAction(MenuAction menuAction, ModelFindProfile modelFindProfile);

    void onProfileOpen(ProfileDetails profileDetails);

    void showMenuDialog(View view);
}
