/*
 * LifecycleView contract for the admin list: paged loads by LoadType, a position-and-total range,
 * and removal by uid at a row position.
 */
package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.ui.view.live.LoadType;

public interface LiveAdminListPresenterContract extends LifecycleView {
    void onLoad(LoadType loadType);

    void onRange(int pos, int total);

    void removeAdmin(int uid, int position);

    void loadAdminList(LoadType loadType);
}
