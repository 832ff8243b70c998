/*
 * Lifecycle-bound view for one profile item, given its position on its own or together with the
 * profile update.
 */
package app.profile.view;

import app.presenter.LifecycleView;

import com.daltador.alive.entities.profile.ProfileUpdate;

public interface ProfileItemView extends LifecycleView {
    void setPosition(int position);

    void showProfileItem(ProfileUpdate profileUpdate, int position);
}
