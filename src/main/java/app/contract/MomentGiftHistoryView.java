package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.MomentGiftHistoryModule;

public interface MomentGiftHistoryView extends PresenterHolder {
    /**
     * Errors carry no details here.
     */
    void onError();

    void onHistoryModule(BaseModule baseModule, LoadType loadType);

    void showGiftHistory(MomentGiftHistoryModule addressBeans, LoadType loadType);
}
