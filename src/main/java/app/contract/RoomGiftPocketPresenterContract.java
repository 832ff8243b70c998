/*
 * LifecycleView contract that supplies a raw list of pockets.
 */
package app.contract;

import app.presenter.LifecycleView;

import java.util.List;

public interface RoomGiftPocketPresenterContract extends LifecycleView {
    List getPockets();
}
