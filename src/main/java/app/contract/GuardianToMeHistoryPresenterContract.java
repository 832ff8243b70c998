/*
 * LifecycleView contract with a load driven by LoadType, plus paired subscribe and unsubscribe
 * calls.
 */
package app.contract;

import com.daltador.alive.ui.view.live.LoadType;
import app.presenter.LifecycleView;

public interface GuardianToMeHistoryPresenterContract extends LifecycleView {

    void load(LoadType loadType);

    void subscribe();

    void unsubscribe();
}
