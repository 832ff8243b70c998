package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

/**
 * updateList takes position, text, count and type as separate values.
 */
public interface ModuleListView extends PresenterHolder {
    void onListLoaded(BaseModule baseModule, int position);

    void onListUpdated(BaseModule baseModule);

    void showList(BaseModule baseModule);

    void updateList(int position, String text, int count, int type);

    void onFollowResult(BaseModule result, int position);

    void showRecommended(ClubRecommendModule module);

    void showUserSelf(UserSelfModule module);
}
