/*
 * Gives empty handlers for ProfileView's menu, retry and dismiss callbacks, so subclasses inherit
 * them as no-ops.
 */
package app.ui.views;

import app.chat2.ProfileView;

import com.daltador.alive.entities.profile.ProfileDetails;

public abstract class NoOpEventListener implements ProfileView {

    @Override
    public void onMenuSelected(ProfileDetails profile) {
    }

    @Override
    public void onRetryClicked() {
    }

    @Override
    public void onDismiss() {
    }
}
