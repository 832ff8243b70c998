package contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;

/**
 * Lets the host choose a settlement date.
 */
public interface PhraseBookPopup extends PresenterHolder {
    void showDateList(LiveSettleDateModule dateModuleList);
}
