package contract;

import app.presenter.PresenterHolder;

/**
 * The screen that shows the result of an identity check.
 */
public interface ChatListState extends PresenterHolder {
}
