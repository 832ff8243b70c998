/*
 * Lifecycle-bound view with one call that shows a user item from a profile source and a name.
 */
package app.profile.view;

import app.presenter.LifecycleView;

import com.daltador.alive.entities.profile.ProfileSource;

public interface UserItemView extends LifecycleView {
    void showUserItem(ProfileSource profileSource, String name);
}
