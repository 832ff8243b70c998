package app.profile.view;

import app.presenter.LifecycleView;

/**
 * Single-method contract for hiding content.
 */
public interface ContentHideView extends LifecycleView {
    void hideContent();
}
