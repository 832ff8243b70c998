/*
 * A PresenterHolder shown a RankListModule and told, with no arguments, of errors and received
 * prizes.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RankListModule;

public interface ModuleErrorCallback extends PresenterHolder {

    void onError();

    void showRankList(RankListModule rankListModule);

    void onPrizeReceived();
}
