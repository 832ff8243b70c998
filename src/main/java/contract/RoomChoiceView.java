package contract;

import app.presenter.PresenterHolder;

/**
 * The room choice screen.
 */
public interface RoomChoiceView extends PresenterHolder {
}
