/*
 * LifecycleView contract that exposes its current LiveModule and offers next and follow actions.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.LiveModule;
import app.presenter.LifecycleView;

public interface LiveDataView extends LifecycleView {

    LiveModule getData();

    void next();

    void follow();
}
