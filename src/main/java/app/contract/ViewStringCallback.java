/*
 * A LifecycleView that loads subscriptions by LoadType and a text string.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

public interface ViewStringCallback extends LifecycleView {

    void loadSubscriptions(LoadType loadType, String text);

}
