package contract;

import app.contract.UserView;

/**
 * Drives the user info dialog of a room.
 */
public interface RoomUserPresenter extends UserView {
}
