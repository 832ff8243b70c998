/*
 * View callbacks for an error, a generic BaseModule result and a loaded RoomTagModule.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.RoomTagModule;

public interface RoomFamilyListView extends PresenterHolder {
    void onError();

    void showModule(BaseModule baseModule);

    void onTagsLoaded(RoomTagModule module);
}
