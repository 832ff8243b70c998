package contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.ClubAddModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import events.CertificationEvent;

/**
 * The club application form.
 */
public interface ClubApplyView extends PresenterHolder {
    void setResult(CertificationEvent event);

    void setUserData(UserSelfModule module);

    void applyResult(ClubAddModule module);
}
