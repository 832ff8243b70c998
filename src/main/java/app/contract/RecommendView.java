package app.contract;

import com.daltador.alive.common.retrofit.module.LiveRecommendModule;
import app.presenter.PresenterHolder;

public interface RecommendView extends PresenterHolder  {

    /**
     * Same signature as BaseModuleView.onCheckResult, so a shared implementer answers both with
     * one method.
     */
    void onCheckResult(boolean recommend);

    void onRecommendFailed();

    void onRecommendLoaded(LiveRecommendModule module);

    void showRecommendList(LiveRecommendModule module);

    void updateProfile(boolean selected);

    void onFollowSuccess();
}
