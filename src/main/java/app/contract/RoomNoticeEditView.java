/*
 * View held by a presenter that is given a RoomInfo to display.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.entities.RoomInfo;

public interface RoomNoticeEditView extends PresenterHolder {
    void showRoomInfo(RoomInfo roomInfo);
}
