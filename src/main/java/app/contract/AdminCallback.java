package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.LiveAdminListModule;
import com.daltador.alive.ui.view.live.LoadType;

/**
 * The list arrives with a LoadType; a removed administrator comes with its row position.
 */
public interface AdminCallback extends PresenterHolder {
    void showAdminList(LiveAdminListModule module, LoadType loadType);

    void onAdminRemoved(int position);
}
