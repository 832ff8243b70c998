/*
 * A PresenterHolder shown approve and decline results per position, an approve-all result, and a
 * ClubApplysModule with a LoadType.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.common.retrofit.module.ClubApplysModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;

public interface ClubReviewView extends PresenterHolder {


    /**
     * The position travels with each result, matching the id and position pairs that
     * PositionCallback's approve and decline accept.
     */
    void showApproveResult(EmptyModule module, int position);

    void showDeclineResult(EmptyModule module, int position);

    void showApproveAll(EmptyModule emptyModule);

    void showApplies(ClubApplysModule module, LoadType loadType);
}
