/*
 * A PresenterHolder asked through refreshGifts, which takes no arguments.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface LoadCallback extends PresenterHolder {

    void refreshGifts();
}
