package app.contract;

import android.app.Activity;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;

import java.util.List;

public interface ActivityModuleCallback extends PresenterHolder {
    /**
     * Raw List of modules, so element types are not checked at compile time.
     */
    void onModules(List list);

    void onModuleClick(BaseModule module);

    void onModuleSelected(BaseModule module);

    Activity getActivity();
}
