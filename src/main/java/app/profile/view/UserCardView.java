/*
 * Lifecycle-bound user card that shows a profile source with a count, an integer state and an
 * enabled flag, or updates each of these separately.
 */
package app.profile.view;

import app.presenter.LifecycleView;

import com.daltador.alive.entities.profile.ProfileSource;

public interface UserCardView extends LifecycleView {
    void onLoaded();

    void setCount(int count);

    void setState(int state);

    void showName(String name);

    void showUserCard(ProfileSource profileSource, int count, int state, boolean enabled);
}
