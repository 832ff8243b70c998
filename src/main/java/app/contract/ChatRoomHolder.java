/*
 * An empty PresenterHolder subtype that adds no methods of its own.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface ChatRoomHolder extends PresenterHolder {
}
