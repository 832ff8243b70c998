/*
 * A PresenterHolder subtype with no methods of its own.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface LiveUserCenterInfoView extends PresenterHolder {
}
