package contract;

import app.presenter.PresenterHolder;

/**
 * The main message list and the dialogs its item actions open.
 */
public interface MessageListMainView extends PresenterHolder {
    void showChatMessageDialog(String accId);

    void showChatTeamDialog(String accId);

    void showNewContactDialog();

    void showLiveNoticeDialog();
}
