/*
 * Lifecycle-bound contract whose one call searches rooms by keyword under a LoadType.
 */
package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.ui.view.live.LoadType;

public interface RoomNoticeView extends LifecycleView {

    void searchRooms(String keyword, LoadType loadType);
}
