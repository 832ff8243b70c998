/*
 * Presenter-held view told which noble list entry is available to upgrade to.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.UserNobleListModule;

public interface NobleListView extends PresenterHolder {
    void onUpgradeAvailable(UserNobleListModule.ListBean listBean);
}
