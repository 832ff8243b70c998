package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.entities.RoomInfo;

import contract.RoomCreateView;

/**
 * The room-creation screen as RoomCreatePresenter drives it (RoomCreateView).
 */
public interface CreateRoomView extends PresenterHolder, RoomCreateView {
    void showCover(String url);

    void onRoomCreated(RoomInfo roomInfo);

    /**
     * Unlike the other two methods, this takes a boolean.
     */
    void progress(boolean flag);
}
