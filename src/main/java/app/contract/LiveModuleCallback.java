/*
 * A LifecycleView whose one method returns a LiveModule.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.common.retrofit.module.LiveModule;

public interface LiveModuleCallback extends LifecycleView {

    LiveModule getLiveModule();

}
