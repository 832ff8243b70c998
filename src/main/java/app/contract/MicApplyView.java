/*
 * PresenterHolder view for mic applications: it clears, shows the apply list, takes int apply
 * states, handles a mic action on a user, and is told when the mic is exited.
 */
package app.contract;

import com.daltador.alive.common.entities.UserMsgInfo;
import com.daltador.alive.common.retrofit.module.LiveMicApplyListModule;
import app.presenter.PresenterHolder;

public interface MicApplyView extends PresenterHolder {

    void clear();

    /**
     * Both state callbacks take a bare int; this type declares no state values.
     */
    void onMicApplyStateChanged(int state);

    void showApplyList(LiveMicApplyListModule result);

    void setApplyState(int state);

    void onMicAction(int type, UserMsgInfo userMsgInfo);

    void onExitMic();
}
