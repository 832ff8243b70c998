/*
 * LifecycleView contract to search clubs by keyword with a LoadType and change follow state for an
 * id at a position.
 */
package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.ui.view.live.LoadType;

public interface LiveMessageCallback extends LifecycleView {

    void searchClubs(LoadType loadType, String keyword);

    void changeFollow(boolean enabled, int id, int position);

}
