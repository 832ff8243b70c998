/*
 * Callbacks for a list of admins: one removes the entry at a position, the other shows a loaded
 * page with its LoadType.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BlockListModule;
import com.daltador.alive.ui.view.live.LoadType;

public interface BlockListView extends PresenterHolder {
    void removeAdmin(int position);
    void showAdminList(BlockListModule blockListModule, LoadType loadType);
}
