package app.contract;

import app.presenter.PresenterHolder;

public interface RoomUserContributionMainView extends PresenterHolder {
    /**
     * Search text arrives as a plain string.
     */
    void onSearch(String str);

    void showEmpty();

    void showPanel(String name);

    void hideDialog();
}
