package contract;

import app.presenter.PresenterHolder;

/**
 * The room centre.
 */
public interface RoomCenterView extends PresenterHolder {
}
