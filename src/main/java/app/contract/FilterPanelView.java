/*
 * Marker interface that adds no methods to PresenterHolder, so implementers only satisfy that
 * contract.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface FilterPanelView extends PresenterHolder {
}
