/*
 * View callbacks that report invite and apply success by position and show a MultiPkInfo list
 * together with a boolean flag.
 */
package app.contract;

import app.presenter.PresenterHolder;

import java.util.List;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;

public interface LiveMultiPKMainView extends PresenterHolder {
    void onInviteSuccess(int position);

    void onApplySuccess(int position);

    void showPkList(List<MultiPkInfo> list, boolean enabled);

}
