package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.adapters.AdapterRoomBg;

/**
 * Action and purchase callbacks are bound per adapter position through
 * AdapterRoomBg.ActionCallback.
 */
public interface RoomBackgroundView extends LifecycleView {
    void bindAction(int position, AdapterRoomBg.ActionCallback actionCallback);

    void bindPurchase(int position, AdapterRoomBg.ActionCallback actionCallback);

    int getId();

    void refresh();

    void loadBgList();

    void useBackground(int position, ActionCallback callback);

    void buyBackground(int id, ActionCallback callback);
}
