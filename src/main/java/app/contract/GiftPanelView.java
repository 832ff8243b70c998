/*
 * Presenter-held view told which ChatItem has been selected.
 */
package app.contract;

import app.model.ChatItem;
import app.presenter.PresenterHolder;

public interface GiftPanelView extends PresenterHolder {
    void onItemSelected(ChatItem chatItem);
}
