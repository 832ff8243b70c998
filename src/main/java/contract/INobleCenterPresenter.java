package contract;

import app.presenter.LifecycleView;

/**
 * Loads the data of the noble center.
 */
public interface INobleCenterPresenter extends LifecycleView {
    void loadUserSelf();
}
