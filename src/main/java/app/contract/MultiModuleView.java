package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.PresenterHolder;
import com.daltador.alive.help_classes.InitLifecycle;

import java.util.List;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module.HomeSubModule;

/**
 * Implementers must satisfy both InitLifecycle and PresenterHolder.
 */
public interface MultiModuleView extends InitLifecycle, PresenterHolder {
    void load(LoadType loadType);

    void onMultiModule(BaseModule baseModule, LoadType loadType);

    /**
     * The trailing raw List is unchecked, so caller and implementer must agree on its elements.
     */
    void onMultiResult(BaseModule baseModule, LoadType loadType, List list);

    void refresh();

    void reload(LoadType loadType);

    void showSingleList(HomeSingleModule item, LoadType type, Object object);

    void onLoadFailed();

    void showSubLiveList(HomeSubModule item, LoadType type);
}
