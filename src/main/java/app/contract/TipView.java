/*
 * Presenter-held view showing team data as a BaseModule and common tips from an event. It also
 * reports an error and sets whether video chat is enabled.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;

public interface TipView extends PresenterHolder {
    void onError();

    void showTeamData(BaseModule baseModule);

    void setChatVideoEnabled(boolean visible);

    void showTip(CommonTipEvent commonTipEvent);

}
