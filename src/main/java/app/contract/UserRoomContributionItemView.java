/*
 * View callback that receives a loaded rank result as a generic BaseModule.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;

import app.presenter.PresenterHolder;

public interface UserRoomContributionItemView extends PresenterHolder {
    void onRankLoaded(BaseModule baseModule);
}
