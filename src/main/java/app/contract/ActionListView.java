package app.contract;

import app.presenter.PresenterHolder;

public interface ActionListView extends PresenterHolder {
    /**
     * Clearing, hiding and showing the list are separate calls.
     */
    void clearList();

    void hideList();

    void showList();

    void onTeenUnlocked();

    void onTeenDeleted();

    void onTeenAdded();
}
