/*
 * LifecycleView contract that exposes its RoomModule and loads a rank tag.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.RoomModule;
import app.presenter.LifecycleView;

public interface RoomView extends LifecycleView {

    RoomModule getRoomModule();

    void loadRankTag();
}
