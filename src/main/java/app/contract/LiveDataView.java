package app.contract;

import com.daltador.alive.common.retrofit.module.LiveModule;
import app.presenter.LifecycleView;

public interface LiveDataView extends LifecycleView {

    LiveModule getData();

    /**
     * refreshData and clearData take no arguments, so they act on the implementer's own state.
     */
    void refreshData();

    void clearData();

    void follow();

    void next();
}
