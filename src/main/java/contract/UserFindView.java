package contract;

import app.presenter.PresenterHolder;

/**
 * The user search screen of a live.
 */
public interface UserFindView extends PresenterHolder {
}
