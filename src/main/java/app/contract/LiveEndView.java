/*
 * Marker view contract that adds nothing to PresenterHolder.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface LiveEndView extends PresenterHolder {
}
