package app.contract;

import app.presenter.LifecycleView;

public interface RoomFamilyListPresenterContract extends LifecycleView {
    /**
     * The only method beyond the LifecycleView ones.
     */
    void refresh();

    void loadRoomTags();
}
