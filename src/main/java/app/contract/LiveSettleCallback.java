package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;

/**
 * Receives the module without LoadType, unlike SettleViewCallback.showEarnings.
 */
public interface LiveSettleCallback extends PresenterHolder {
    void onSettleLast(LiveSettleLastModule liveSettleLastModule);
}
