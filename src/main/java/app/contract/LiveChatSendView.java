/*
 * PresenterHolder view that is told when an overall danmu or a noble danmu has been sent.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface LiveChatSendView extends PresenterHolder {

    void onOverallDanmuSent();

    void onNobleDanmuSent();
}
