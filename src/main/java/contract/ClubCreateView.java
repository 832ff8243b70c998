package contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import events.CertificationEvent;

/**
 * The club creation form.
 */
public interface ClubCreateView extends PresenterHolder {
    void setResult(CertificationEvent event);

    void setUserData(UserSelfModule module);

    void createResult(EmptyModule module);
}
