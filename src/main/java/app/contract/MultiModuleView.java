/*
 * View contract that combines InitLifecycle with PresenterHolder; it reloads by LoadType and
 * receives single or sub live list results or a load failure.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.PresenterHolder;
import com.daltador.alive.help_classes.InitLifecycle;

import java.util.List;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module.HomeSubModule;

public interface MultiModuleView extends InitLifecycle, PresenterHolder {
    void reload(LoadType loadType);

    /**
     * An extra raw List travels alongside the BaseModule item and the LoadType.
     */
    void showSingleList(BaseModule item, LoadType type, List list);

    void onLoadFailed();

    void showSubLiveList(BaseModule item, LoadType type);
}
