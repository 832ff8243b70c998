package contract;

import app.presenter.PresenterHolder;

/**
 * The join-room dialog.
 */
public interface RoomMemberAddView extends PresenterHolder {
    void onSubmitted();
}
