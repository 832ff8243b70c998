/*
 * LifecycleView contract with one team load driven by LoadType.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

public interface TeamsPresenterContract extends LifecycleView {

    void loadTeams(LoadType loadType);
}
