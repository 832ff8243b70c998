/*
 * An empty PresenterHolder subtype declaring no further methods.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface LiveGiftFirstView extends PresenterHolder {
}
