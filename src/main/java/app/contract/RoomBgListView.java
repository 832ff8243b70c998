/*
 * Presenter-held room background list. Pages arrive with a LoadType through two callbacks of the
 * same shape. Count and index are set as ints, and purchases and uses each report a row.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.RoomBgListModule;
import com.daltador.alive.ui.view.live.LoadType;

public interface RoomBgListView extends PresenterHolder {
    void onBackgroundsLoaded(RoomBgListModule roomBgListModule, LoadType loadType);

    void setBackgroundCount(int count);

    void setBackgroundIndex(int index);

    void onBgBought(int position);

    void showBgList(RoomBgListModule module, LoadType type);

    void onBgUsed(int position);
}
