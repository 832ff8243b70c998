/*
 * A PresenterHolder told when a BlockListModule arrives, together with a LoadType, and told a
 * count when items are removed.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BlockListModule;
import com.daltador.alive.ui.view.live.LoadType;

public interface BlockListCallback extends PresenterHolder {

    void onBlockListLoaded(BlockListModule module, LoadType loadType);

    void onItemRemoved(int count);
}
