/*
 * Lifecycle-bound view that exposes a LiveRoomState.
 */
package app.contract;

import app.beauty2.LiveRoomState;
import app.presenter.LifecycleView;

public interface WalletView extends LifecycleView {
    LiveRoomState getRoomState();
}
