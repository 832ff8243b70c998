/*
 * Lifecycle-bound contract that exposes the current RoomModule to its callers.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.RoomModule;

import app.presenter.LifecycleView;

public interface RoomUserContributionPresenterContract extends LifecycleView {
    RoomModule getRoomModule();
}
