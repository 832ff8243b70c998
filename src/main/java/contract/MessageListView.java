package contract;

import app.presenter.PresenterHolder;

/**
 * The message list dialog and the dialogs it opens.
 */
public interface MessageListView extends PresenterHolder {
    void showChatMessageDialog(String accId);

    void showChatTeamDialog(String accId);

    void showNewContactDialog();

    void showLiveNoticeDialog();
}
