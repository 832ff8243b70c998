/*
 * Declares no members of its own; it only extends PresenterHolder.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface EmptyModuleView extends PresenterHolder {
}
