/*
 * Lifecycle-bound contract with one no-argument room tag load.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface RoomFamilyListPresenterContract extends LifecycleView {

    void loadRoomTags();

}
