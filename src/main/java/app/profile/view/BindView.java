/*
 * Callbacks a presenter uses to report binding: a fetched module, a bound-item count, the bind
 * list itself and a final completion signal.
 */
package app.profile.view;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserBindListModule;

public interface BindView extends PresenterHolder {
    void onBindDone();

    void onModuleFetched(BaseModule baseModule);

    void setBindCount(int count);

    void showBindList(UserBindListModule userBindListModule);
}
