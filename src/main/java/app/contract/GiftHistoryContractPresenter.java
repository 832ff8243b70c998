/*
 * Lifecycle-bound contract that loads a gift list by LoadType and loads an account from a
 * ProfileSource.
 */
package app.contract;

import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.LifecycleView;

public interface GiftHistoryContractPresenter extends LifecycleView {

    void loadList(LoadType loadType);

    void loadAccount(ProfileSource account);

}
