package app.contract;

import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.LifecycleView;

public interface GiftHistoryContractPresenter extends LifecycleView {
    /**
     * Loading and profile handling are separate calls.
     */
    void load(LoadType loadType);

    void onProfile(ProfileSource profileSource);

    void loadList(LoadType loadType);

    void loadAccount(ProfileSource account);
}
