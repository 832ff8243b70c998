package contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

/**
 * The gift dialog of a moment.
 */
public interface MomentGiftView extends PresenterHolder {
    void showGiftList(BaseModule module);

    void showUserGold(UserSelfModule module);

    void onGiftSent();
}
