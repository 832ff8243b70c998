/*
 * A PresenterHolder marker interface declaring nothing further.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface GiftPanelView2 extends PresenterHolder {
}
