/*
 * PresenterHolder view for chat-item gifts: selection and visibility per uid, item updates by
 * position, tab selection, refresh and release.
 */
package app.contract;

import app.model.ChatItem;
import app.presenter.PresenterHolder;

public interface GiftCallback extends PresenterHolder {
    void onGiftSelected(int uid, ChatItem item);

    void onGiftState(int uid, boolean isShow);

    void onGiftRefresh();

    void updateItem(int position, ChatItem extraData);

    void selectTab(int position, boolean enabled);

    void release();
}
