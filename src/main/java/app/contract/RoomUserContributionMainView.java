/*
 * View contract that shows a panel chosen by tag and hides the dialog.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface RoomUserContributionMainView extends PresenterHolder {
    void showPanel(String tag);

    void hideDialog();

}
