/*
 * PresenterHolder view that shows pages of the block list by LoadType and drops one blocked user
 * by index.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BlockListModule;
import com.daltador.alive.ui.view.live.LoadType;

public interface BlockedUserListView extends PresenterHolder {
    void showBlockList(BlockListModule result, LoadType loadType);

    void removeBlockedUser(int index);
}
