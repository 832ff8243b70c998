/*
 * Marker view type: a PresenterHolder that adds no members of its own.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface DefaultView extends PresenterHolder {
}
