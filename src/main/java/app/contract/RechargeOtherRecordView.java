/*
 * PresenterHolder view with one callback: a UserOtherRecordsModule page together with the LoadType
 * of the load that produced it.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;
import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.UserOtherRecordsModule;

public interface RechargeOtherRecordView extends PresenterHolder {

    void showOtherRecords(UserOtherRecordsModule invisibleModule, LoadType loadType);
}
