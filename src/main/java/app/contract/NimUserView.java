package app.contract;

import com.daltador.alive.common.retrofit.NimUserInfoChangeEvent;
import app.presenter.PresenterHolder;

import java.util.List;

public interface NimUserView extends PresenterHolder {

    /**
     * Both list callbacks take raw Lists, so elements need casting.
     */
    void onUsersUpdated(List result);

    void onUserInfoChanged(NimUserInfoChangeEvent event);

    void onUsersLoaded(List result);
}
