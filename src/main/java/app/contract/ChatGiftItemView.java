package app.contract;

import app.presenter.PresenterHolder;

/**
 * A page of the chat gift panel; it redraws its gifts when the gift list changes.
 */
public interface ChatGiftItemView extends PresenterHolder {

    void refreshGifts();
}
