/*
 * LifecycleView contract that takes a ProfileSource account and loads by LoadType.
 */
package app.contract;

import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.entities.profile.ProfileSource;
import app.presenter.LifecycleView;

public interface TeenListPresenterContract extends LifecycleView {

    void setAccount(ProfileSource account);

    void load(LoadType loadType);

}
