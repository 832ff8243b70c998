/*
 * A PresenterHolder marker interface that adds nothing to its parent.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface ControllerHolder extends PresenterHolder {
}
