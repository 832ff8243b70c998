/*
 * A PresenterHolder shown a follow result with its position and a ClubRecommendModule with a
 * LoadType.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;

public interface ModuleIndexCallback extends PresenterHolder {


    /**
     * An EmptyModule plus a position, the same shape as the approve and decline results in
     * ClubReviewView.
     */
    void showFollowResult(EmptyModule module, int position);

    void showRecommended(ClubRecommendModule module, LoadType loadType);
}
