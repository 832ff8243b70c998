package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

/**
 * showFamilyCheck takes the apply flag, family name, family id and apply id as separate values.
 */
public interface ModuleListView extends PresenterHolder {
    void showFamilyCheck(int apply, String familyName, int familyId, int applyId);

    void onFollowResult
(BaseModule result, int position);

    void showRecommended(ClubRecommendModule module);

    void showUserSelf(UserSelfModule module);
}
