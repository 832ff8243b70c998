/*
 * View contract extending LifecycleView that a presenter drives with two display calls: one for
 * account data and one for a profile update.
 */
package app.profile.view;

import app.presenter.LifecycleView;

import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.UserProfileData;

public interface AccountView extends LifecycleView {
    void showAccount(UserProfileData userProfileData);

    void showProfile(ProfileUpdate profileUpdate);
}
