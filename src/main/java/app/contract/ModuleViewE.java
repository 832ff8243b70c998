/*
 * PresenterHolder view with one callback that receives a BaseModule response.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import app.presenter.PresenterHolder;

public interface ModuleViewE extends PresenterHolder {

    void onResponse(BaseModule module);
}
