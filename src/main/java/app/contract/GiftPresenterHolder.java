/*
 * An empty PresenterHolder subtype adding no methods.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface GiftPresenterHolder extends PresenterHolder {
}
