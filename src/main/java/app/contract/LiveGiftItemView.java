/*
 * A PresenterHolder notified through onDataChanged, which takes no arguments.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface LiveGiftItemView extends PresenterHolder {

    void onDataChanged();
}
