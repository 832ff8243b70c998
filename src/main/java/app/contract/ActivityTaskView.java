/*
 * Presenter-held view that gives its hosting Activity, a VIP confirmation callback and a fee list
 * passed as a plain BaseModule.
 */
package app.contract;

import android.app.Activity;
import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoleFeeListModule;

public interface ActivityTaskView extends PresenterHolder {
    Activity getActivity();

    void onVipConfirmed();

    void showFeeList(BaseModule baseModule);

}
