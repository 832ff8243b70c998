/*
 * An empty PresenterHolder subtype with nothing added.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface TagPresenterHolder extends PresenterHolder {
}
