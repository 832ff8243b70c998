package app.profile.view;

import app.presenter.LifecycleView;

/**
 * Single-method contract for loading content.
 */
public interface ContentHideView extends LifecycleView {
    void loadContent();
}
