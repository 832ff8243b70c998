package contract;

import app.presenter.PresenterHolder;

/**
 * The consume history of a room.
 */
public interface RoomConsumeHistoryView extends PresenterHolder {
}
