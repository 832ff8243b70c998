/*
 * Lifecycle-bound contract for room backgrounds: it exposes an id, loads the list, and uses or
 * buys a background by id, reporting back through an ActionCallback.
 */
package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.adapters.AdapterRoomBg;

public interface RoomBackgroundView extends LifecycleView {

    int getId();

    void loadBgList();

    void useBackground(int bgId, AdapterRoomBg.ActionCallback action);

    void buyBackground(int bgId, AdapterRoomBg.ActionCallback callback);

}
