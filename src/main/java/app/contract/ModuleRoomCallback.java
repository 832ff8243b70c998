/*
 * PresenterHolder view for club search results, recommendations and follow outcomes.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.common.retrofit.module.ClubSearchModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;

/**
 * Club search view: follow results carry the row position, search results their LoadType.
 */
public interface ModuleRoomCallback extends PresenterHolder {
    void showFollowResult(EmptyModule emptyModule, int position);

    /**
     * Takes no LoadType, unlike showSearchResult.
     */
    void showRecommended(ClubRecommendModule module);

    void showSearchResult(ClubSearchModule module, LoadType loadtType);
}
