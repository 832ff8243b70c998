/*
 * PresenterHolder view that shows a LiveRecommendModule, updates a profile's selected state, and
 * is told when a follow succeeds.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.LiveRecommendModule;
import app.presenter.PresenterHolder;

public interface RecommendView extends PresenterHolder  {

    void showRecommendList(LiveRecommendModule module);

    void updateProfile(boolean selected);

    void onFollowSuccess();
}
