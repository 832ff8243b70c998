package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import app.presenter.PresenterHolder;

public interface BaseModuleView extends PresenterHolder {

    /**
     * Same signature as onModuleLoaded in TeamView and ModuleErrorView.
     */
    void onModuleLoaded(BaseModule module);

    void onCheckResult(boolean find);

    void onStatus(String status);

    void showProfile(BaseModule module);

    void showSelected(boolean selected);

    void showLocalTime(String string);
}
