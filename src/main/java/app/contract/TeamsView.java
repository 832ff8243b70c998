/*
 * PresenterHolder view with two paged callbacks of the same shape, a BaseModule plus a LoadType,
 * one for items and one for teams.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;
import app.presenter.PresenterHolder;

public interface TeamsView extends PresenterHolder {

    void onItemsLoaded(BaseModule module, LoadType loadType);

    void onTeamsLoaded(BaseModule baseModule, LoadType loadType);
}
