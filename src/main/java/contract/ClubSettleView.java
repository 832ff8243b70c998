package contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;

/**
 * Shows the settlement list of a club.
 */
public interface ClubSettleView extends PresenterHolder {
    void onDataLoaded(BaseModule response);
}
