/*
 * Marker interface that adds nothing to PresenterHolder.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface PlainView extends PresenterHolder {
}
