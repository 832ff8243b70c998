/*
 * PresenterHolder view whose only member of its own is a refresh call.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface BeautyView extends PresenterHolder {
    void refresh();
}
