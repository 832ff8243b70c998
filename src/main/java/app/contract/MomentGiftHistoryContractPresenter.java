package app.contract;

import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.LifecycleView;

public interface MomentGiftHistoryContractPresenter extends LifecycleView {
    /**
     * Page number first, then LoadType.
     */
    void onLoadPage(int page, LoadType loadType);

    void loadGiftHistory(int momentId, LoadType loadType);
}
