/*
 * Marker view type: a PresenterHolder with no members of its own.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface ListenerView extends PresenterHolder {
}
