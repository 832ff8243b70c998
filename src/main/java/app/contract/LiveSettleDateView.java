/*
 * View callback that receives a LiveSettleDateModule for settlement date display.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;

import app.presenter.PresenterHolder;

public interface LiveSettleDateView extends PresenterHolder {
    void showSettleDate(LiveSettleDateModule liveSettleDateModule);
}
