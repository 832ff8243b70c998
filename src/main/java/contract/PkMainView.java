package contract;

import app.presenter.PresenterHolder;

/**
 * The PK screen.
 */
public interface PkMainView extends PresenterHolder {
    void onAvatarEvent();
}
