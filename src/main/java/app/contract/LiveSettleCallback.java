package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;

/**
 * Receives the module without LoadType, unlike SettleViewCallback.onSettleLoad.
 */
public interface LiveSettleCallback extends PresenterHolder {
    void onSettle(LiveSettleLastModule module);

    void onSettleLast(LiveSettleLastModule liveSettleLastModule);
}
