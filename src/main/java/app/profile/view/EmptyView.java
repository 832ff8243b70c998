/*
 * Lifecycle-bound view that can hide its content and show an empty state.
 */
package app.profile.view;

import app.presenter.LifecycleView;

public interface EmptyView extends LifecycleView {
    void hideContent();

    void showEmpty();
}
