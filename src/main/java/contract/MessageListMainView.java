package contract;

import app.presenter.PresenterHolder;

/**
 * The main message list and its item actions.
 */
public interface MessageListMainView extends PresenterHolder {
    void onActionClear();

    void onActionOpen(String id);

    void onActionMarkRead();

    void onActionRemove(String id);
}
