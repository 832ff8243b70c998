/*
 * Lifecycle-bound view with one call that sets a subscribed flag.
 */
package app.profile.view;

import app.presenter.LifecycleView;

public interface SubscriptionView extends LifecycleView {
    void setSubscribed(boolean subscribed);
}
