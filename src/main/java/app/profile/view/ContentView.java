/*
 * Lifecycle-bound view contract with two actions: hide its content and reset.
 */
package app.profile.view;

import app.presenter.LifecycleView;

public interface ContentView extends LifecycleView {
    void hideContent();

    void reset();
}
